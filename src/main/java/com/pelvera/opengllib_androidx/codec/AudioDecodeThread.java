/*
 * Decodes the first audio track of a media source on a dedicated thread and hands decoded buffers
 * to an AudioPlayer. setDatasource must run first to build the extractor, decoder and player; play
 * and seekTo then start or wake the thread. Each loop pass applies any pending seek, queues one
 * input sample, and drains at most one output buffer. That buffer is paced through the time
 * observer and then pauses the loop until the next play or seekTo. Callers and the decoder thread
 * share the cancel flag, pending seek, pause flag and last timestamp.
 */
package com.pelvera.opengllib_androidx.codec;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.util.Log;

import com.pelvera.opengllib_androidx.model.ByteBufferData;
import com.pelvera.opengllib_androidx.model.MediaInfo;
import com.pelvera.opengllib_androidx.utils.CodecUtil;
import com.pelvera.opengllib_androidx.utils.MediaUtils;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public class AudioDecodeThread extends  Thread{
    private static final String TAG = "Audio-Decode";
    /**
     * 10,000 µs, so each dequeue of an input or output buffer waits at most 10 ms.
     */
    private static final long TIMEOUT_US = 10000;
    private final AtomicBoolean mCancel = new AtomicBoolean(false);
    /**
     * Seek target in milliseconds; -1 means no seek is pending.
     */
    private final AtomicLong pendingSeekMs = new AtomicLong(-1);
    private final MediaCodec.BufferInfo audioBufferInfo = new MediaCodec.BufferInfo();
    /**
     * Reused for every output buffer, so the player sees the same object refilled each time.
     */
    private final ByteBufferData data = new ByteBufferData();
    private long audioDuration;
    private volatile boolean isPause;
    private volatile boolean isRunning;
    /**
     * Presentation time of the last decoded buffer, in milliseconds.
     */
    private volatile long curPtsTime;
    private final boolean loop;
    private MediaExtractor audioExtractor;
    private MediaCodec audioCodec;
    private ITimeObserver mITimeObserver;
    private AudioPlayer mAudioPlayer;

    public AudioDecodeThread(boolean isLoop,ITimeObserver update){
        this.loop = isLoop;
        this.mITimeObserver = update;
    }


    /**
     * Returns true only when an audio track exists and the decoder started. The player is
     * initialised from the container's sample rate and channel count, and the decoder is
     * configured with no surface.
     */
    public boolean setDatasource(String dataSource){
        Log.e(TAG,"setDatasource filePath:"+dataSource);
        MediaInfo mediaInfo = MediaUtils.getMediaInfo(dataSource);
        if (mediaInfo == null) return false;
        audioDuration = mediaInfo.getDuration();
        audioExtractor = new MediaExtractor();
        try {
            audioExtractor.setDataSource(dataSource);
            //audio
            int index = getTrackIndex(audioExtractor, "audio/");
            //extractor.getTrackFormat(index):配置信息
            if (index >= 0) {
                MediaFormat extractorFormat = audioExtractor.getTrackFormat(index);
                audioExtractor.selectTrack(index);
                mAudioPlayer = new AudioPlayer();
                int channels = extractorFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                int sampleRate = extractorFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                mAudioPlayer.init(sampleRate,channels);
                audioCodec = MediaCodec.createDecoderByType(extractorFormat.getString(MediaFormat.KEY_MIME));
                audioCodec.configure(extractorFormat,null,null,0);
                audioCodec.start();
                return true;
            }
            // No track MIME starts with "audio/", so the extractor is dropped and false is
            // returned.
            audioExtractor.release();
            audioExtractor = null;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "video decoder start fail");
            // Also clears the time observer, so pacing is disabled afterwards.
            releaseDecode();
        }
        return false;
    }

    public long getDuration() {
        return audioDuration;
    }


    @Override
    public synchronized  void start() {
        isPause = false;
        if (isRunning) return;
        isRunning = true;
        super.start();
    }

    /**
     * The cancel flag is set first so a running loop exits and frees the decoder on its own
     * thread. Only a thread that never started is cleaned up here.
     */
    public  void release(){
        mCancel.set(true);
        synchronized (this) {
            if (isRunning) return;
            releaseDecode();
        }
    }

    /**
     * Each resource is released in its own try, so one failure does not leave the others open.
     */
    private void releaseDecode() {
        if (audioCodec != null) {
            try {
                audioCodec.stop();
                audioCodec.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        audioCodec = null;
        if (audioExtractor != null) {
            try {
                audioExtractor.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        audioExtractor = null;
        if (mAudioPlayer!=null){
            try {
                mAudioPlayer.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mAudioPlayer = null;
        mITimeObserver = null;

    }

    public synchronized  void play(long curTime){
        if (audioCodec == null||audioExtractor == null){
            Log.e(TAG,"data source is not init");
            return;
        }
        // A caller clock behind the last decoded buffer does not advance decoding; with curPtsTime
        // 1200 and curTime 1000 the call returns.
        if (curTime < curPtsTime) return;
        start();
    }

    public void seekTo(long time){
        if (audioCodec == null||audioExtractor == null){
            Log.e(TAG,"data source is not init");
            return;
        }
        try {
            // Clamps to 0..audioDuration ms; the decode thread converts it to microseconds for the
            // extractor. For example, 2500 ms seeks to 2,500,000 µs.
            pendingSeekMs.set(Math.min(audioDuration, Math.max(0, time)));
            // Clears the pause flag so the loop takes the pending seek on its next pass.
            start();
            Log.e(TAG,"seekTo: "+time);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Prefers the player's own progress and falls back to the last decoded timestamp.
     */
    public long getProgress() {
        if (mAudioPlayer != null) {
            return mAudioPlayer.getProgress();
        }
        return curPtsTime;
    }

    @Override
    public void run() {
        if (audioCodec == null) {
            Log.e(TAG, "audio decoder is unexpectedly null");
            return;
        }
        boolean extractorDone = false;
        while (!mCancel.get()) {
            // While paused the loop spins here without decoding until start clears the flag.
            if (isPause) continue;
            try {
                // getAndSet consumes each seek exactly once, even if several arrive between
                // passes.
                long seekMs = pendingSeekMs.getAndSet(-1);
                if (seekMs >= 0) {
                    // Converts ms to µs; mode 0 is SEEK_TO_PREVIOUS_SYNC. The flush discards
                    // buffers queued before the seek.
                    audioExtractor.seekTo(seekMs * 1000, 0);
                    audioCodec.flush();
                    extractorDone = false;
                }
                if (!extractorDone) {
                    extractorDone = decodeMediaData(audioExtractor, audioCodec);
                }
                int status = audioCodec.dequeueOutputBuffer(audioBufferInfo, TIMEOUT_US);
                if (status >= 0) {
                    // µs to ms: 2,345,678 µs becomes 2345 ms.
                    curPtsTime = audioBufferInfo.presentationTimeUs / 1000;
                    if (mAudioPlayer!=null){
                        data.data = CodecUtil.getOutputBuffer(audioCodec,status);
                        data.length = audioBufferInfo.size;
                        data.offset = audioBufferInfo.offset;
                        data.timeUs = audioBufferInfo.presentationTimeUs;
                        data.flag = audioBufferInfo.flags;
                        mAudioPlayer.processAudioData(data);
                    }
                    // The player consumes the buffer and pacing completes before the buffer is
                    // returned to the codec.
                    decodeDelay(audioBufferInfo);
                    audioCodec.releaseOutputBuffer(status, false);
                    // Only a real output buffer pauses the loop; timeouts and format changes keep
                    // it feeding input.
                    isPause = true;
                    if ((audioBufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        // With looping on, the extractor rewinds and input feeding restarts.
                        // Without it, extractorDone stays true and no more input is queued until
                        // a seek.
                        if (loop) {
                            extractorDone = false;
                            audioExtractor.seekTo(0, 0);
                        }
                        // After end of stream the decoder takes no new input until flushed, so
                        // this runs whether or not looping rewound the extractor.
                        audioCodec.flush();
                    }
                } else if (status == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    // The decoder's output rate and channels can differ from the container's
                    // values, so the player is reconfigured from them.
                    MediaFormat format = audioCodec.getOutputFormat();
                    if (mAudioPlayer!=null){
                        int sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                        int channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                        mAudioPlayer.onAudioFormatChanged(sampleRate,channels);
                    }
                }
            } catch (Exception e) {
                // Errors end only the current pass; the loop keeps running until cancelled.
                e.printStackTrace();
            }
        }
        // Runs on the decoder thread once cancelled, which is why release skips cleanup while the
        // thread is running.
        releaseDecode();
    }

    /**
     * Returns the first track whose MIME starts with the prefix, or -1 when none does.
     */
    private int getTrackIndex(MediaExtractor extractor, String typePrefix) {
        int index = -1;
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            MediaFormat format = extractor.getTrackFormat(i);
            String mime = format.getString(MediaFormat.KEY_MIME);
            if (mime.startsWith(typePrefix)) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Shares the instance lock with play, start and release. It returns true only when the
     * end-of-stream marker was queued. If no input buffer frees up within 10 ms it returns false,
     * and the next pass retries.
     */
    private synchronized  boolean decodeMediaData(MediaExtractor extractor, MediaCodec decoder) {
        boolean extractorDone = false;
        int index = decoder.dequeueInputBuffer(TIMEOUT_US);
        if (index >= 0) {
            ByteBuffer byteBuffer = CodecUtil.getInputBuffer(decoder, index);
            int size = extractor.readSampleData(byteBuffer, 0);
            if (size < 0) {
                // A negative size means the extractor has no samples left, so an empty buffer
                // carrying the end-of-stream flag is queued.
                decoder.queueInputBuffer(index, 0, 0, extractor.getSampleTime(), MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                extractorDone = true;
                Log.e(TAG, "end of stream");
            } else {
                long presentationTimeUs = extractor.getSampleTime();
                decoder.queueInputBuffer(index, 0, size, presentationTimeUs, extractor.getSampleFlags());
                // Moves to the next sample only after the current one is queued.
                extractor.advance();
            }
        }
        return extractorDone;
    }

    // Busy-waits until the time observer accepts this presentation time or the thread is cancelled
    private  void decodeDelay(MediaCodec.BufferInfo info) {
        // Returns at once when no observer is set, for example after releaseDecode. The observer
        // receives microseconds.
        if (mITimeObserver == null) return;
        while (!mCancel.get()){
            if (mITimeObserver.update(info.presentationTimeUs)) return;
        }
    }

    /**
     * 设置音量
     */
    public  void setVolume(float volume ){
        if (mAudioPlayer!=null){
            mAudioPlayer.setVolume(volume);
        }
    }
}
