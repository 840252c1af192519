/*
 * Shrinks videos that are large or have a high size-to-duration ratio, writing the output to the
 * downloads cache directory. onVideoCompressed decides whether to compress and runs
 * VideoCompressUtils. When that reports error code 4 it retries with VideoController, and each
 * output passes through VideoCutUtils.changeHeaderText before CompressedListener hears the result.
 * compressVideo wraps that flow in a latch to make a blocking call. It records each
 * source-to-result pair in the compressRecord preferences, so a repeat request returns the earlier
 * file.
 */
package com.taldetor.base.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.TextUtils;

import com.taldetor.anjiaFood.util.VideoCutUtils;
import com.taldetor.anjiaFood.util.VideoDecoder;
import com.zrh.video.VideoCompressCallback;
import com.zrh.video.VideoCompressUtils;
import com.zrh.video.VideoController;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 压缩视频工具类
 */
@Singleton
public class VideoCompressedUtils {
    private static final String TAG = "VideoCompressedUtils";

    @Inject
    FileManager mFileManager;
    @Inject
    BuglyExceptionUtils mBuglyExceptionUtils;
    @Inject
    VideoCutUtils mVideoCutUtils;

    @Inject
    public VideoCompressedUtils() {
    }

    /**
     * 同步阻塞视频压缩
     */
    public File compressVideo(Context activity, String videoPath, IListener.One<Float> progressListener) {
        // Null, empty, missing, unreadable or directory sources return null rather than a file.
        if (TextUtils.isEmpty(videoPath)) {
            return null;
        }

        File videoCompressedFile1 = new File(videoPath);

        if (!videoCompressedFile1.exists() || !videoCompressedFile1.canRead() || videoCompressedFile1.isDirectory()) {
            return null;
        }

        // The cache is keyed by the exact source path string. A stored result is reused only while
        // that file still exists and can be read.
        SharedPreferences sharedPreferences = activity.getSharedPreferences("compressRecord", Context.MODE_PRIVATE);
        String tempPath = sharedPreferences.getString(videoPath, "");

        if (!TextUtils.isEmpty(tempPath) && new File(tempPath).exists() && new File(tempPath).canRead())
            return new File(tempPath);
        // This starts as the source path. An interrupted wait returns the original file without
        // recording it.
        final String[] filePath = {videoPath};
        // If no compression is needed, onVideoCompressed calls onResult before await is reached,
        // and await then returns at once. Otherwise the calling thread stays blocked for the whole
        // compression.
        CountDownLatch countDownLatch = new CountDownLatch(1);
        onVideoCompressed(activity, videoPath, new CompressedListener() {
            @Override
            public void onResult(String path, boolean isOriginal) {
                filePath[0] = path;
                countDownLatch.countDown();
            }

            @Override
            public void onProgress(float progress) {
                if (progressListener != null) {
                    progressListener.onListen(progress);
                }
            }

            @Override
            public void needCompressed(boolean need) {

            }

            @Override
            public void startCompressed() {

            }
        });
        try {
            countDownLatch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return new File(videoPath);
        }

        // Whatever path came back is recorded, including the source path itself when compression
        // was skipped or failed. Later calls for that source therefore return it without trying
        // again.
        sharedPreferences.edit().putString(videoPath, filePath[0]).apply();

        return new File(filePath[0]);
    }

    /**
     * 异步压缩视频
     *
     * @param activity
     * @param videoPath
     * @param result
     */
    public void onVideoCompressed(Context activity, String videoPath, CompressedListener result) {
        // An empty path is handed straight back with false.
        if (TextUtils.isEmpty(videoPath) && result != null) {
            result.onResult(videoPath, false);
            return;
        }

        // The size is in the unit FileSizeUtils uses for 3, and the duration is the decoder's
        // length divided by a million.
        double videoSize = FileSizeUtils.getFileOrFilesSize(videoPath, 3);
        long videoDuration = new VideoDecoder().getVideoLength(videoPath) / 1000L / 1000L;

        // Example: a size of 5000 over a duration of 50 gives 100, which is above 83.33, so the
        // video is compressed. 5000 over 100 gives 50, so the file is returned as it is. A
        // duration of 0 or less leaves only the test against 10000.
        if (videoSize >= 10000
                || (videoDuration > 0 && videoSize / videoDuration > 83.33333333333333)) {

            if (result != null) result.needCompressed(true);

            File outputDir = mFileManager.getDiskCacheDir(Environment.DIRECTORY_DOWNLOADS);

            // The name carries a random suffix, so runs within the same second differ.
            String outputFile = "out" +
                    "_VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss", DateTimeHelper.getLocale(activity)).format(new Date())
                    + "_" + UUID.randomUUID() + ".mp4";

            VideoCompressUtils.compress(new File(videoPath), outputDir, outputFile, new VideoCompressCallback() {
                @Override
                public void onComplete(File file) {
                    String compressedFinishPath = file.getAbsolutePath();

                    // An output that measures 0 falls back to the source path and is logged. It
                    // still goes through changeHeaderText and is reported with true.
                    if ((int) FileSizeUtils.getFileOrFilesSize(compressedFinishPath, 3) == 0) {
                        compressedFinishPath = videoPath;
                        mBuglyExceptionUtils.collectCustomException(new Exception("视频压缩成功1，但是文件大小为0"));
                    }

                    mVideoCutUtils.changeHeaderText(compressedFinishPath, new VideoCutUtils.CutVideoMp4ToM3u8Listener() {
                        @Override
                        public void onProgress(int step, int total) {
                        }

                        @Override
                        public void onEnd(int resultCode, String resultMsg) {
                            // The path reported is resultMsg from changeHeaderText, not
                            // compressedFinishPath. true marks a result from the primary
                            // compressor.
                            if (result != null) result.onResult(resultMsg, true);
                        }
                    });

                }

                @Override
                public void onProgress(float v) {
                    if (result != null) {
                        // Example: a value of 2.5 triggers startCompressed and 10 goes to
                        // onProgress. Values of 3 or less never reach onProgress.
                        if (v > 3) {
                            result.onProgress(v);
                        } else {
                            result.startCompressed();
                        }
                    }

                }

                @Override
                public void onError(int i, String msg) {

                    // 错误码 4 时改用 VideoController 重新压缩
                    if (4 == i) {
                        // convertVideo returns its outcome directly, so the retry runs on its own
                        // thread instead of inside this callback.
                        new Thread(() -> {
                            String outPutFilePath = outputDir + File.separator + "out" +
                                    "_VID_" +
                                    new SimpleDateFormat("yyyyMMdd_HHmmss", DateTimeHelper.getLocale()).format(new Date())
                                    + "_" + UUID.randomUUID() + ".mp4";

                            boolean compressSuccess = VideoController.getInstance().convertVideo(videoPath, outPutFilePath, 3, new VideoController.CompressProgressListener() {
                                @Override
                                public void onProgress(float percent) {
                                    if (result != null) result.onProgress(percent);
                                }
                            });

                            int compressSize = (int) FileSizeUtils.getFileOrFilesSize(outPutFilePath, 3);

                            // A failed conversion or an empty output reports the source path with
                            // false. Only the case where convertVideo claimed success is logged.
                            if (!compressSuccess || compressSize <= 0) {
                                if (result != null) result.onResult(videoPath, false);
                                if (compressSuccess) {
                                    mBuglyExceptionUtils.collectCustomException(new Exception("视频压缩成功2，但是文件大小为" + compressSize));
                                }
                            } else {

                                mVideoCutUtils.changeHeaderText(outPutFilePath, new VideoCutUtils.CutVideoMp4ToM3u8Listener() {
                                    @Override
                                    public void onProgress(int step, int total) {
                                    }

                                    @Override
                                    public void onEnd(int resultCode, String resultMsg) {
                                        // Output from the fallback is reported with false even
                                        // when conversion succeeded, and the path is resultMsg
                                        // from changeHeaderText.
                                        if (result != null) result.onResult(resultMsg, false);
                                    }
                                });

                            }
                        }).start();
                    } else {
                        // Any other error code reports the source path with false and makes no
                        // retry.
                        if (result != null) result.onResult(videoPath, false);
                    }


                }
            });
        } else {
            // Files under both thresholds are left as they are, and the source path comes back
            // with true.
            if (result != null) result.onResult(videoPath, true);
        }
    }

    /**
     * onResult gives the path to use. Its flag is true for output from the primary compressor or
     * an untouched file, and false for empty input, errors and fallback output. needCompressed is
     * only called with true, before compression starts.
     */
    public interface CompressedListener {
        void onResult(String targetPath, boolean success);

        void onProgress(float progress);

        void needCompressed(boolean need);

        void startCompressed();
    }
}
