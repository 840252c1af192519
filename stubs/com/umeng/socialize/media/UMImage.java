// Stand-in for the Umeng share SDK (com.umeng.umsdk:share-core/share-wx, not served by any registry).
// Pictures are not handed on by this stand-in (it passes text only), so no image data is kept.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public class UMImage extends BaseMediaObject {
    public CompressStyle compressStyle = CompressStyle.SCALE;

    public UMImage(Context context, byte[] data) {
        super(null);
    }

    public UMImage(Context context, int resId) {
        super(null);
    }

    public UMImage(Context context, Bitmap bitmap) {
        super(null);
    }

    public UMImage(Context context, File file) {
        super(null);
    }

    public enum CompressStyle {
        SCALE, QUALITY
    }
}
