// Stand-in for LightCompressor (com.abedelazizshe.lightcompressorlibrary), which no registry serves.
package com.abedelazizshe.lightcompressorlibrary.config;

/**
 * How the output is scaled; limitSize keeps it within maxWidth x maxHeight.
 */
public class VideoResizer {

    private VideoResizer() {
    }

    public static VideoResizer limitSize(double maxWidth, double maxHeight) {
        return new VideoResizer();
    }
}
