/*
 * Decodes the video track of a file onto a Surface on its own thread, rendering one frame each
 * time play or seekTo lets it run. setDatasource must come first: it reads size, duration and
 * rotation, opens a MediaExtractor on the first video track, and starts a MediaCodec that renders
 * to the given Surface. start, play and seekTo clear the pause flag. The run loop then feeds
 * samples, renders the next output frame, records its time in milliseconds, calls the texture
 * processor and pauses again. release sets the cancel flag and interrupts; codec and extractor are
 * freed by the loop on exit, or directly if the thread never ran.
 */
package com.pelvera.opengllib_androidx.codec;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.util.Log;
import android.view.Surface;

import com.pelvera.opengllib_androidx.model.MediaInfo;
import com.pelvera.opengllib_androidx.utils.CodecUtil;
import com.pelvera.opengllib_androidx.utils.MediaUtils;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

public class VideoDecodeThread extends Thread implements ITimeObserver {

    private static final String TAG = "Video-Decode";
    /**
     * Timeout for both input and output dequeues: 10 * 1000 µs is 10 ms.
     */
    private static final long TIMEOUT_US = 10 * 1000;

    // 是否循环回放
    private final boolean loop;

    // 是否取消解码
    private final AtomicBoolean mCancel = new AtomicBoolean(false);

    private MediaExtractor videoExtractor;
    private MediaCodec videoCodec;
    private final MediaCodec.BufferInfo videoBufferInfo = new MediaCodec.BufferInfo();

    /**
     * Set after each rendered frame so the loop waits for the next play or seek; cleared by start.
     */
    private volatile boolean isPause;
    /**
     * Set on the first start and never cleared, so super.start runs at most once.
     */
    private volatile boolean isRunning;
    /**
     * Cleared once an end-of-stream input buffer is queued; set again by seekTo or a loop restart.
     */
    private volatile boolean hasMoreData = true;

    private ITextureProcessor mITextureProcessor;

    private int mVideoWidth, mVideoHeight;
    private long mVideoDuration;
    private float mVideoRotation;

    private volatile Long audioPtsTime;
    private volatile long curPtsTime;

    public VideoDecodeThread(boolean loop, ITextureProcessor mITextureProcessor) {
        this.loop = loop;
        this.mITextureProcessor = mITextureProcessor;
    }

    /**
     * Returns false when media info cannot be read, the file has no video/ track, or setup throws;
     * on a throw, codec and extractor are released and the texture processor is dropped.
     */
    public synchronized boolean setDatasource(Surface surface, String filePath) {
        Log.e(TAG, "setDatasource filePath:" + filePath);

        MediaInfo mediaInfo = MediaUtils.getMediaInfo(filePath);
        if(mediaInfo == null){
            return false;
        }

        mVideoWidth = mediaInfo.getVideoWidth();
        mVideoHeight = mediaInfo.getVideoHeight();
        mVideoDuration = mediaInfo.getDuration();
        mVideoRotation = mediaInfo.getRotation();

        videoExtractor = new MediaExtractor();
        try {
            videoExtractor.setDataSource(filePath);

            int videoTrackIndex = getTrackIndex(videoExtractor, "video/");
            if (videoTrackIndex >= 0) {
                MediaFormat videoFormat = videoExtractor.getTrackFormat(videoTrackIndex);
                videoExtractor.selectTrack(videoTrackIndex);

                String mime = videoFormat.getString(MediaFormat.KEY_MIME);
                videoCodec = MediaCodec.createDecoderByType(mime);
                videoCodec.configure(videoFormat, surface, null, 0);
                videoCodec.start();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "video decoder start fail");
            releaseDecode();
        }
        return false;
    }

    public int getVideoWidth(){
        return mVideoWidth;
    }

    public int getVideoHeight(){
        return mVideoHeight;
    }

    public long getDuration(){
        return mVideoDuration;
    }

    public float getVideoRotation(){
        return mVideoRotation;
    }

    @Override
    public synchronized void start() {
        isPause = false;
        if (isRunning) return;
        isRunning = true;
        super.start();
    }

    public synchronized void release() {
        mCancel.set(true);
        try {
            interrupt();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If the thread never started, no loop will run its cleanup, so resources are freed here.
        if (!isRunning) releaseDecode();
    }

    private synchronized void releaseDecode() {
        if (videoCodec != null) {
            try {
                videoCodec.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                videoCodec.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        videoCodec = null;

        if (videoExtractor != null) {
            try {
                videoExtractor.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        videoExtractor = null;
        mITextureProcessor= null;
    }

    public synchronized void play(long progress) {
        if (videoCodec == null || videoExtractor == null) {
            Log.e(TAG, "data source is not init");
            return;
        }

        // A request behind the last rendered frame is ignored; with curPtsTime at 1533, play(1000)
        // does nothing and play(1600) renders the next frame.
        if(progress < curPtsTime){
            return;
        }

        start();
    }

    public synchronized void seekTo(long progress) {
        if (videoCodec == null || videoExtractor == null) {
            Log.e(TAG, "data source is not init");
            return;
        }
        try {
            // Clamps to [0, duration] ms and converts to µs: progress 5000 with a 3000 ms duration
            // seeks to 3,000,000 µs, and -20 seeks to 0. The flush drops buffers from the old
            // position.
            videoExtractor.seekTo(Math.min(mVideoDuration, Math.max(0, progress)) * 1000, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
            videoCodec.flush();
            hasMoreData = true;
            start();

            Log.e(TAG, "seekTo: " + progress);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public long getProgress() {
        return curPtsTime;
    }

    @Override
    public void run() {
        if (videoCodec == null) {
            Log.e(TAG, "video decoder is unexpectedly null");
            return;
        }

        hasMoreData = true;

        while (!mCancel.get()) {

            // Spins without sleeping while paused, until start clears the flag or release cancels.
            if (isPause) continue;

            try {

                // 获取数据
                if (hasMoreData) {
                    // Queues at most one sample per pass; a true result means end of stream was
                    // queued, so no more input is read.
                    hasMoreData = !decodeMediaData(videoExtractor, videoCodec);
                }

                // The interrupt comes from release; codec and extractor are freed on this thread
                // before leaving.
                if (isInterrupted()) {
                    releaseDecode();
                    return;
                }

                // 解码数据
                int index = videoCodec.dequeueOutputBuffer(videoBufferInfo, TIMEOUT_US);

                if (isInterrupted()) {
                    releaseDecode();
                    return;
                }

                if (index >= 0) {

                    // 计算pts
                    long presentationTimeUs = videoBufferInfo.presentationTimeUs;
                    // Microseconds to milliseconds: 1,533,333 µs becomes 1533.
                    curPtsTime = presentationTimeUs / 1000;
                    decodeDelay(videoBufferInfo);

                    // true renders the buffer to the Surface given at configure.
                    videoCodec.releaseOutputBuffer(index, true);

                    if (isInterrupted()) {
                        releaseDecode();
                        return;
                    }

                    // Read once into a local because releaseDecode can null the field.
                    ITextureProcessor processor = mITextureProcessor;
                    if(processor != null){
                        processor.process();
                    }

                    isPause = true;

                    if ((videoBufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        if (loop) {
                            hasMoreData = true;
                            videoExtractor.seekTo(0, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
                        }
                        // Flushed at end of stream whether or not it loops; without loop,
                        // hasMoreData stays false, so later passes only poll output until a
                        // seekTo.
                        videoCodec.flush();
                    }
                } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    videoCodec.getOutputFormat();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Reached when mCancel is seen before any interrupt check.
        releaseDecode();
    }


    // 音视频同步的延时处理，目前为空实现
    private void decodeDelay(MediaCodec.BufferInfo videoBufferInfo) {

    }

    /**
     * Returns the first track whose MIME starts with the prefix, or -1 when none matches.
     */
    private int getTrackIndex(MediaExtractor mediaExtractor, String mimePrefix) {
        for (int i = 0; i < mediaExtractor.getTrackCount(); i++) {
            MediaFormat format = mediaExtractor.getTrackFormat(i);
            String mime = format.getString(MediaFormat.KEY_MIME);
            if (mime.startsWith(mimePrefix))
                return i;
        }
        return -1;
    }

    // 提供要解码的数据到codec
    private synchronized boolean decodeMediaData(MediaExtractor extractor, MediaCodec codec) {
        boolean isEnd = false;
        int index = codec.dequeueInputBuffer(TIMEOUT_US);
        if (index >= 0) {

            ByteBuffer buffer = CodecUtil.getInputBuffer(codec, index);
            int ret = extractor.readSampleData(buffer, 0);

            if (ret < 0) {
                isEnd = true;
                codec.queueInputBuffer(index, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                Log.e(TAG, "end of stream");
            } else {
                codec.queueInputBuffer(index, 0, ret, extractor.getSampleTime(), 0);
                extractor.advance();
            }
        }
        return isEnd;
    }

    @Override
    public boolean update(long ptsTime) {
        audioPtsTime = ptsTime;
        return true;
    }
}
