/*
 * Thin static pass-throughs that return a MediaCodec's input or output ByteBuffer for a given
 * buffer index.
 */
package com.pelvera.opengllib_androidx.utils;

import android.media.MediaCodec;

import java.nio.ByteBuffer;

public class CodecUtil {
    public static ByteBuffer getInputBuffer(MediaCodec codec, int index) {
        return codec.getInputBuffer(index);
    }

    public static ByteBuffer getOutputBuffer(MediaCodec codec, int index) {
        return codec.getOutputBuffer(index);
    }
}
