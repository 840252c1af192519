/*
 * Handles video files on the device: it registers a file in MediaStore so the gallery lists it,
 * reads width, height, duration and rotation, grabs frames as bitmaps or saved files, downloads
 * remote videos and shrinks local ones. Downloads and compressions are both cached in
 * SharedPreferences, keyed by source URL or path. A second request for the same source returns the
 * earlier file while that file still exists and is readable. compress hands compressSync to an
 * Observable, and compressSync blocks its calling thread on a latch until the compressor reports
 * success or failure. The storage and download helpers, and the context field, come from
 * FileManager.
 */
package com.taldetor.base.util;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Pair;

import com.abedelazizshe.lightcompressorlibrary.CompressionListener;
import com.abedelazizshe.lightcompressorlibrary.VideoCompressor;
import com.abedelazizshe.lightcompressorlibrary.VideoQuality;
import com.abedelazizshe.lightcompressorlibrary.config.Configuration;
import com.abedelazizshe.lightcompressorlibrary.config.StorageConfiguration;
import com.abedelazizshe.lightcompressorlibrary.config.VideoResizer;
import com.taldetor.base.reactivex.DefaultDisposableObserver;
import com.taldetor.base.reactivex.ReactivexCompat;

import io.reactivex.Observable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The constructor passes the Application to FileManager, which supplies the context used here for
 * the content resolver, broadcasts and preferences.
 */
@Singleton
public class VideoManager extends FileManager{

    @Inject
    public VideoManager(Application context) {
        super(context);
    }

    /**
     * Default output folder for compress and compressSync: the "video" subdirectory of
     * FileManager's storage disk directory.
     */
    public String getVideoDirPath() {
        return getStorageDiskFileDir("video").getAbsolutePath();
    }

    /**
     * 保存视频至系统相册
     * @param file
     */
    public void saveVideoToSystemAlbum(File file) {
        ContentResolver contentResolver = context.getContentResolver();
        // One timestamp in milliseconds fills the taken column; modified and added get it in
        // seconds.
        ContentValues values = getVideoContentValues(file, System.currentTimeMillis());
        // The inserted row points at the existing file through the _data column, and no bytes are
        // copied. The scan broadcast then asks the media scanner to process the same path.
        contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        // notify system
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }

    /**
     * 获取视频参数
     * @param paramFile
     * @param paramLong
     */
    public ContentValues getVideoContentValues(File paramFile, long paramLong) {
        // Columns are filled by their raw MediaStore names. For example, paramLong 12345 gives
        // datetaken 12345, and date_modified and date_added 12, because integer division drops the
        // milliseconds.
        ContentValues localContentValues = new ContentValues();
        localContentValues.put("title", paramFile.getName());
        localContentValues.put("_display_name", paramFile.getName());
        localContentValues.put("mime_type", getVideoMimeType(paramFile.getAbsolutePath()));
        localContentValues.put("datetaken", Long.valueOf(paramLong));
        localContentValues.put("date_modified", Long.valueOf(paramLong / 1000));
        localContentValues.put("date_added", Long.valueOf(paramLong / 1000));
        localContentValues.put("_data", paramFile.getAbsolutePath());
        localContentValues.put("_size", Long.valueOf(paramFile.length()));
        // Duration comes from preparing a MediaPlayer on the file. If preparation throws
        // IOException, the row simply has no duration column. The player is released in both
        // cases.
        MediaPlayer localMediaPlayer = new MediaPlayer();
        try {
            localMediaPlayer.setDataSource(paramFile.getAbsolutePath());
            localMediaPlayer.prepare();
            localContentValues.put("duration", Integer.valueOf(localMediaPlayer.getDuration()));
        } catch (IOException localIOException) {
            localIOException.printStackTrace();
        } finally {
            localMediaPlayer.release();
        }
        return localContentValues;
    }

    /**
     * The MIME type is chosen only by the end of the lower-cased path. "clip.3GP" gives
     * video/3gpp, while "clip.mp4", "clip.mpeg4" and any other ending, such as ".mov", give
     * video/mp4.
     */
    private static String getVideoMimeType(String paramString) {
        String str = paramString.toLowerCase();
        if ((str.endsWith("mp4")) || (str.endsWith("mpeg4"))) {
            return "video/mp4";
        }
        if (str.endsWith("3gp")) {
            return "video/3gpp";
        }
        return "video/mp4";
    }

    /**
     * For a rotation of 90 or 270 degrees, width and height are swapped so the values describe the
     * picture as shown. A 1920x1080 stream tagged 90 returns width 1080 and height 1920. Duration
     * is the retriever's millisecond string parsed to a long. Any exception, for example from a
     * bad path, returns (0, 0, 0, 0). The retriever is closed by try-with-resources.
     */
    public IField.Four<Integer, Integer, Long, Integer> getVideoWidthHeightDurationRotation(String videoPath) {
        try (MediaMetadataRetriever retr = new MediaMetadataRetriever()) {
            retr.setDataSource(videoPath);
            String height = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String width = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String duration = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            String rotation = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            if ("90".equalsIgnoreCase(rotation) || "270".equalsIgnoreCase(rotation)) {
                // 交换宽高
                String temp = height;
                height = width;
                width = temp;
            }
            return new IField.Four<>(StringUtil.parseInteger(width), StringUtil.parseInteger(height), StringUtil.parseLong(duration), StringUtil.parseInteger(rotation));
        } catch (Exception ex) {
            ex.printStackTrace();
            return new IField.Four<>(0, 0, 0L, 0);
        }
    }

    /**
     * Takes the retriever's default frame from a local path, or from an http, https or widevine
     * source using an empty header map. Any runtime failure leaves the bitmap null, and the method
     * returns null. MINI_KIND caps the longer side at 512 and keeps the aspect ratio: 1920x1080
     * gives a scale of 0.2667, so 512x288. MICRO_KIND center-crops to 96x96 and recycles the full
     * frame. Any other kind returns the frame unscaled.
     */
    public Bitmap createVideoThumbnail(String filePath, int kind) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();

        try {
            if (filePath.startsWith("http://")
                    || filePath.startsWith("https://")
                    || filePath.startsWith("widevine://")) {
                Map<String, String> headers = new HashMap<String, String>();
                retriever.setDataSource(filePath, headers);
            } else {
                retriever.setDataSource(filePath);
            }
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException ex) {
            // Assume this is a corrupt video file
            ex.printStackTrace();
        } catch (RuntimeException ex) {
            // Assume this is a corrupt video file.
            ex.printStackTrace();
        } finally {
            try {
                // Release runs in finally so the retriever's native resources are freed whether or
                // not a frame was read. An error during release is only logged.
                retriever.release();
            } catch (Exception ex) {
                // Ignore failures while cleaning up.
                ex.printStackTrace();
            }
        }

        if (bitmap == null) return null;

        if (kind == MediaStore.Images.Thumbnails.MINI_KIND) {
            // Scale down the bitmap if it's too large.
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int max = Math.max(width, height);
            if (max > 512) {
                float scale = 512f / max;
                int w = Math.round(scale * width);
                int h = Math.round(scale * height);
                bitmap = Bitmap.createScaledBitmap(bitmap, w, h, true);
            }
        } else if (kind == MediaStore.Images.Thumbnails.MICRO_KIND) {
            bitmap = ThumbnailUtils.extractThumbnail(bitmap,
                    96, 96,
                    ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }
        return bitmap;
    }

    /**
     * Same as the two-argument overload, except that the frame is taken near time. getFrameAtTime
     * reads that value in microseconds and, by default, picks the closest sync frame.
     */
    public Bitmap createVideoThumbnail(String filePath, int kind, long time) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();

        try {
            if (filePath.startsWith("http://")
                    || filePath.startsWith("https://")
                    || filePath.startsWith("widevine://")) {
                Map<String, String> headers = new HashMap<String, String>();
                retriever.setDataSource(filePath, headers);
            } else {
                retriever.setDataSource(filePath);
            }
            bitmap = retriever.getFrameAtTime(time);
        } catch (IllegalArgumentException ex) {
            // Assume this is a corrupt video file
            ex.printStackTrace();
        } catch (RuntimeException ex) {
            // Assume this is a corrupt video file.
            ex.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception ex) {
                // Ignore failures while cleaning up.
                ex.printStackTrace();
            }
        }

        if (bitmap == null) return null;

        if (kind == MediaStore.Images.Thumbnails.MINI_KIND) {
            // Scale down the bitmap if it's too large.
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int max = Math.max(width, height);
            if (max > 512) {
                float scale = 512f / max;
                int w = Math.round(scale * width);
                int h = Math.round(scale * height);
                bitmap = Bitmap.createScaledBitmap(bitmap, w, h, true);
            }
        } else if (kind == MediaStore.Images.Thumbnails.MICRO_KIND) {
            bitmap = ThumbnailUtils.extractThumbnail(bitmap,
                    96, 96,
                    ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }
        return bitmap;
    }

    /**
     * Writes one frame to a new file in FileManager's "image" directory, named by
     * getFileName("thumbnail", "jpg"). If the retriever's default frame is null, the MINI_KIND
     * thumbnail is tried next, which opens its own retriever and caps the size at 512. The method
     * returns null when no frame is found or anything throws.
     */
    public File getVideoFirstFrame(String videoPath) {
        try (MediaMetadataRetriever retr = new MediaMetadataRetriever()) {
            retr.setDataSource(videoPath);
            File result = new File(getDiskFileDir("image"), getFileName("thumbnail", "jpg"));
            Bitmap bitmap = retr.getFrameAtTime();
            if (bitmap == null) bitmap = createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND);
            if (bitmap == null) return null;
            saveBitmap(bitmap, result.getAbsolutePath());
            return result;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * 下载视频文件
     * @param url
     */
    public File downLoadVideoFile(String url, IListener.Two<Integer, Integer> progressListener, IListener.Zero downFailListener) {
        // Only strings starting with "http" are downloaded. Empty or other input returns null
        // without calling either listener.
        if (TextUtils.isEmpty(url) || !url.startsWith("http")) return null;
        // The "videoRecord" preferences map each URL to the local path of an earlier download.
        // That path is reused only if the file still exists and can be read.
        SharedPreferences sp = context.getSharedPreferences("videoRecord", Context.MODE_PRIVATE);
        String path = sp.getString(url, "");
        if (!TextUtils.isEmpty(path) && new File(path).exists() && new File(path).canRead()) {
            return new File(path);
        } else {
            // Otherwise the file is downloaded again into the "video" folder through FileManager.
            // A null result returns null and leaves the stored mapping unchanged, while a success
            // overwrites it.
            File file = downLoadFile(url, "video", progressListener, downFailListener);
            if (file == null) return null;
            sp.edit().putString(url, file.getAbsolutePath()).apply();
            return file;
        }
    }

    /**
     * Sends output to getVideoDirPath().
     */
    public void compress(String videoPath, int exceptWidth, int exceptHeight, IListener.One<File> successListener, IListener.Zero failListener, IListener.One<Float> progressListener) {
        compress(videoPath, exceptWidth, exceptHeight, getVideoDirPath(), successListener, failListener, progressListener);
    }

    /**
     * An empty, missing or unreadable source calls failListener at once. The cache key is the
     * source path alone, so a later call with different limits or a different targetPath still
     * gets the first output. A cached output that still exists goes to successListener in the
     * calling thread, without any compression.
     */
    public void compress(String videoPath, int exceptWidth, int exceptHeight, String targetPath, IListener.One<File> successListener, IListener.Zero failListener, IListener.One<Float> progressListener) {
        if (TextUtils.isEmpty(videoPath) || !new File(videoPath).exists() || !new File(videoPath).canRead()) {
            failListener.onListen();
            return;
        }
        SharedPreferences sp = context.getSharedPreferences("compressRecord", Context.MODE_PRIVATE);
        String path = sp.getString(videoPath, "");
        if (!TextUtils.isEmpty(path) && new File(path).exists() && new File(path).canRead()) {
            successListener.onListen(new File(path));
        } else {
            Observable
                    .just(videoPath)
                    .map(obj -> {
                        // The Pair carries the source path next to the result. The result may be
                        // null after a failure or interruption, or it may be the source file
                        // itself when no resize was needed.
                        File file = compressSync(obj, exceptWidth, exceptHeight, targetPath, progressListener);
                        return new Pair<>(obj, file);
                    })
                    .compose(ReactivexCompat.observableThreadSchedule())
                    .subscribe(new DefaultDisposableObserver<Pair<String, File>>() {
                        @Override
                        public void onNext(Pair<String, File> value) {
                            super.onNext(value);
                            // A non-null file is cached before successListener runs. When
                            // compressSync skipped work, this maps the source path to itself.
                            if (value.second == null) {
                                failListener.onListen();
                            } else {
                                sp.edit().putString(videoPath, value.second.getAbsolutePath()).apply();
                                successListener.onListen(value.second);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // An exception thrown inside map arrives here and is reported only as
                            // a plain failure, with no details.
                            super.onError(e);
                            failListener.onListen();
                        }
                    });
        }
    }

    /**
     * Sends output to getVideoDirPath().
     */
    public File compressSync(String videoPath, int exceptWidth, int exceptHeight, IListener.One<Float> progressListener) {
        return compressSync(videoPath, exceptWidth, exceptHeight, getVideoDirPath(), progressListener);
    }

    /**
     * The source is returned unchanged when the limits' orientation differs from the video's, or
     * when both sides already fit. A landscape video (width > height) with portrait or square
     * limits is skipped; a portrait or square video with landscape limits is too. For 1280x720
     * with limits 1920x1080, the source is returned; with 960x540, compression goes ahead. When
     * metadata fails (0x0), non-negative limits always return the source.
     */
    public File compressSync(String videoPath, int exceptWidth, int exceptHeight, String targetDir, IListener.One<Float> progressListener) {
        IField.Four<Integer, Integer, Long, Integer> wh = getVideoWidthHeightDurationRotation(videoPath);
        if (wh.first > wh.second) {
            if (exceptWidth <= exceptHeight) return new File(videoPath);
            if (wh.first <= exceptWidth && wh.second <= exceptHeight) return new File(videoPath);
        } else {
            if (exceptWidth > exceptHeight) return new File(videoPath);
            if (wh.first <= exceptWidth && wh.second <= exceptHeight) return new File(videoPath);
        }
        // There is one source and one output name, "compress_" plus the original name. The
        // StorageConfiguration below puts that name under targetDir and ignores the output file
        // the library proposes.
        List<Uri> sourceUris = new ArrayList<>();
        List<String> fileNames = new ArrayList<>();
        File source = new File(videoPath);
        sourceUris.add(Uri.fromFile(source));
        fileNames.add("compress_" + source.getName());
        // The one-element array lets the anonymous listener pass the result back. The latch, with
        // a count of 1, holds this method until onSuccess or onFailure counts it down.
        final File[] target = {null};
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        // Compression uses VideoQuality.LOW and a resizer limited to exceptWidth x exceptHeight,
        // with fileNames giving the output name.
        VideoCompressor.start(
                context,
                sourceUris,
                new StorageConfiguration() {
                    @Override
                    public File createFileToSave(Context context, File output, String newFileName, boolean isPlayable) {
                        File file = new File(targetDir, newFileName);
                        return file;
                    }
                },
                new Configuration(
                        VideoQuality.LOW,
                        true,
                        null,
                        false,
                        VideoResizer.limitSize(exceptWidth, exceptHeight),
                        fileNames
                ),
                new CompressionListener() {
                    @Override
                    public void onStart(int index) {

                    }

                    @Override
                    public void onSuccess(int index, long size, String path) {
                        // The path reported by the compressor becomes the return value once the
                        // latch opens.
                        target[0] = new File(path);
                        countDownLatch.countDown();
                    }

                    @Override
                    public void onFailure(int index, String failureMessage) {
                        // Failure opens the latch with target[0] still null, so the method returns
                        // null.
                        countDownLatch.countDown();

                    }

                    @Override
                    public void onProgress(int index, float percent) {
                        // Each progress percent from the compressor is passed on unchanged. A null
                        // listener is allowed.
                        if (progressListener != null) progressListener.onListen(percent);
                    }

                    // Cancellation leaves the latch untouched. Only onSuccess and onFailure
                    // release the waiting thread.
                    @Override
                    public void onCancelled(int index) {

                    }
                }
        );
        try {
            // If the wait is interrupted, the method returns null instead of a partial result.
            countDownLatch.await();
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
        return target[0];
    }
}
