// Stand-in for the com.zrh.video compressor, which no registry serves.
// It has no video transcoder: the input is copied unchanged to the output file, and the callback
// is told so (onProgress, then onComplete with the copy; onError when the copy fails).
package com.zrh.video;

import java.io.File;
import java.io.IOException;

public class VideoCompressUtils {

    /**
     * onError code: the input is missing or unreadable.
     */
    public static final int ERROR_INPUT = 1;
    /**
     * onError code: writing the output failed.
     */
    public static final int ERROR_OUTPUT = 2;

    /**
     * Writes outputDir/fileName on its own thread and calls the callback there. Returns 0.
     */
    public static int compress(File input, File outputDir, String fileName, VideoCompressCallback callback) {
        new Thread(() -> {
            if (!input.isFile() || !input.canRead()) {
                callback.onError(ERROR_INPUT, "Cannot read " + input);
                return;
            }
            File output = new File(outputDir, fileName);
            try {
                VideoController.copy(input, output, callback::onProgress);
            } catch (IOException e) {
                callback.onError(ERROR_OUTPUT, "Cannot write " + output + ": " + e.getMessage());
                return;
            }
            callback.onComplete(output);
        }).start();
        return 0;
    }
}
