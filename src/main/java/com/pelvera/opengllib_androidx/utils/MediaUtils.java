/*
 * Reads video metadata into a MediaInfo and copies a file into a directory. getMediaInfo reports
 * width and height as displayed, swapping them for 90- or 270-degree rotation, and returns null on
 * any failure. copyFile creates the destination directory and file as needed. It returns the copy,
 * or null when the copy fails.
 */
package com.pelvera.opengllib_androidx.utils;

import android.media.MediaMetadataRetriever;

import com.pelvera.opengllib_androidx.model.MediaInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class MediaUtils {
    public static MediaInfo getMediaInfo(String path) {
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                String w = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                String h = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                String s = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                String r = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                // A rotated stream's stored width and height are swapped to match the upright
                // picture, so 1920×1080 with rotation 90 becomes 1080×1920.
                if ("90".equalsIgnoreCase(r) || "270".equalsIgnoreCase(r)) {
                    String tmp = w;
                    w = h;
                    h = tmp;
                }

                // Missing metadata makes a parse throw, which the outer catch turns into a null
                // result.
                return new MediaInfo(Integer.parseInt(w), Integer.parseInt(h), Integer.parseInt(s), Float.parseFloat(r));
            } finally {
                // Released in finally so the retriever is freed on both the return path and the
                // exception path.
                retriever.release();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }

    }

    public static File copyFile(File src, String dest) {
        File dirFile = new File(dest);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }

        File dstFile = new File(dest, src.getName());
        if (!dstFile.exists()) {
            try {
                dstFile.createNewFile();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // File.equals compares paths, so copying a file into its own directory returns here.
        // Without this, a FileOutputStream would truncate the data that is about to be read.
        if (dstFile.equals(src)){
            return dstFile;
        }

        try (FileOutputStream output = new FileOutputStream(dstFile);
             FileInputStream intput = new FileInputStream(src)) {
            // Copies in 1 KB chunks until read signals end of stream with -1.
            byte[] b = new byte[1024];
            int n;
            while ((n = intput.read(b, 0, b.length)) != -1) {
                output.write(b, 0, n);
            }
            output.flush();
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
        return dstFile;
    }
}
