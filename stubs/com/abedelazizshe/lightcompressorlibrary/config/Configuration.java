// Stand-in for LightCompressor (com.abedelazizshe.lightcompressorlibrary), which no registry serves.
package com.abedelazizshe.lightcompressorlibrary.config;

import com.abedelazizshe.lightcompressorlibrary.VideoQuality;

import java.util.List;

/**
 * Settings of one compression. Without a transcoder only videoNames, the output file names (one
 * per input video), is used.
 */
public class Configuration {

    public final List<String> videoNames;

    public Configuration(VideoQuality quality, boolean isMinBitrateCheckEnabled, Integer videoBitrateInMbps,
                         boolean disableAudio, VideoResizer resizer, List<String> videoNames) {
        this.videoNames = videoNames;
    }
}
