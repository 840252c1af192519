// Stand-in for the FFmpeg kit (com.pelvera.ffmpeg), a native engine that no registry serves.
// There is no FFmpeg engine here, so no command is run: each call reports onBegin and then onEnd
// with a nonzero result code and a message saying so.
package com.pelvera.ffmpeg.main.utils;

import android.text.TextUtils;

public class FFmpegKit {

    /**
     * Result code given to onEnd: no engine ran the command.
     */
    public static final int RESULT_NO_ENGINE = 1;

    public static void execute(String[] commands, OnHandleListener listener) {
        notRun("ffmpeg", commands, listener);
    }

    public static void executeProbe(String[] commands, OnHandleListener listener) {
        notRun("ffprobe", commands, listener);
    }

    private static void notRun(String tool, String[] commands, OnHandleListener listener) {
        listener.onBegin();
        listener.onEnd(RESULT_NO_ENGINE, "No FFmpeg engine is present; " + tool + " command not run: "
                + TextUtils.join(" ", commands));
    }

    /**
     * Called in this order: onBegin, any onMsg and onProgress, then onEnd with the result code
     * (0 on success) and the result text.
     */
    public interface OnHandleListener {
        void onBegin();

        void onMsg(String msg);

        void onProgress(int progress, int duration);

        void onEnd(int resultCode, String resultMsg);
    }
}
