package com.pelvera.opengllib_androidx;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static int mglsv_frameRate = 0x7F040383;
    }

    public static final class id {
        private id() {
        }

        public static int iv_header = 0x7F09011B;
        public static int tv_name = 0x7F090293;
        public static int tv_phone = 0x7F090297;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int icon_default_avatar = 0x7F0800A9;
    }

    public static final class layout {
        private layout() {
        }

        public static int layout_introduce_info = 0x7F0C004E;
    }

    public static final class styleable {
        private styleable() {
        }

        public static int[] MovieGlSurfaceView = {0x7F040383};

        public static int MovieGlSurfaceView_mglsv_frameRate = 0;
    }

}
