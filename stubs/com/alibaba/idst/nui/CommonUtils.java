// Stand-in for the Alibaba NUI speech SDK (com.alibaba.idst.nui, shipped only as a vendor AAR).
package com.alibaba.idst.nui;

import android.content.Context;

import java.io.File;

public class CommonUtils {
    /**
     * The engine's work directory, where its resources are copied.
     */
    public static String getModelPath(Context context) {
        return new File(context.getFilesDir(), "nui").getAbsolutePath();
    }

    /**
     * The stand-in ships no voice resources, so there is nothing to copy: it only makes sure the
     * work directory exists.
     */
    public static boolean copyAssetsData(Context context) {
        File dir = new File(getModelPath(context));
        return dir.isDirectory() || dir.mkdirs();
    }
}
