// Stand-in for the Umeng share SDK (com.umeng.umsdk:share-core/share-wx, not served by any registry).
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class UMImage extends BaseMediaObject {
    /**
     * This stub never reads compressStyle, so setting it changes nothing, unlike the real SDK,
     * which compresses the picture by size or by quality as chosen here.
     */
    public CompressStyle compressStyle = CompressStyle.SCALE;
    private byte[] mData;
    private int mResId;
    private Bitmap mBitmap;
    private File mFile;

    public UMImage(Context context, byte[] data) {
        super(null);
        mData = data;
    }

    public UMImage(Context context, int resId) {
        super(null);
        mResId = resId;
    }

    public UMImage(Context context, Bitmap bitmap) {
        super(null);
        mBitmap = bitmap;
    }

    public UMImage(Context context, File file) {
        super(null);
        mFile = file;
    }

    /**
     * The picture as encoded bytes: as given, read from the file, or a bitmap (a given one or the
     * resource) as JPEG.
     */
    public byte[] asBinImage(Context context) throws IOException {
        if (mData != null) {
            return mData;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (mFile != null) {
            try (InputStream in = new FileInputStream(mFile)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
        } else {
            Bitmap bitmap = mBitmap != null ? mBitmap : BitmapFactory.decodeResource(context.getResources(), mResId);
            if (bitmap == null) {
                throw new IOException("no picture in resource " + mResId);
            }
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return out.toByteArray();
    }

    public enum CompressStyle {
        SCALE, QUALITY
    }
}
