/*
 * Reads a video's duration from its container metadata with MediaExtractor, without decoding any
 * frames.
 */
package com.taldetor.anjiaFood.util;

import android.media.MediaExtractor;
import android.media.MediaFormat;

/**
 * 视频解析
 */
public class VideoDecoder {

    /**
     * 获取视频时长
     *
     * @return 视频轨道的时长，单位微秒；无法读取时为0
     */
    public long getVideoLength(String path) {
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(path);
            // Tracks are scanned in order, and the first video track that declares a duration
            // wins. Audio tracks, and video tracks without KEY_DURATION, are skipped.
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith("video/") && format.containsKey(MediaFormat.KEY_DURATION)) {
                    return format.getLong(MediaFormat.KEY_DURATION);
                }
            }
        } catch (Exception e) {
            // A bad path or an unreadable file ends up here and returns 0, the same result as a
            // file with no usable video track.
            e.printStackTrace();
        } finally {
            // The extractor is released on every path, including the early return inside the loop.
            extractor.release();
        }
        return 0;
    }
}
