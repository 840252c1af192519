// Stand-in for the com.zrh.video compressor, which no registry serves.
// It has no video transcoder: convertVideo copies the source unchanged to the destination.
package com.zrh.video;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class VideoController {

    private static final VideoController INSTANCE = new VideoController();

    public static VideoController getInstance() {
        return INSTANCE;
    }

    /**
     * Runs on the calling thread until done; true when dest was written.
     */
    public boolean convertVideo(String src, String dest, int quality, CompressProgressListener listener) {
        try {
            copy(new File(src), new File(dest), listener);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Copies input to output, reporting progress from 0 to 100.
     */
    static void copy(File input, File output, CompressProgressListener listener) throws IOException {
        try (InputStream in = new FileInputStream(input); OutputStream out = new FileOutputStream(output)) {
            long total = Math.max(1, input.length());
            long copied = 0;
            byte[] buffer = new byte[64 * 1024];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                copied += n;
                listener.onProgress(copied * 100F / total);
            }
        }
    }

    public interface CompressProgressListener {
        void onProgress(float percent);
    }
}
