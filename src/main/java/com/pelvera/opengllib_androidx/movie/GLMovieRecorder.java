/*
 * Renders an animation through EGLRender into the input surface of an H.264 MediaCodec encoder,
 * then muxes the encoded video, plus an optional audio track from a separate AudioRecordThread,
 * into an MPEG-4 file. Callers call configOutput, and optionally setMusic, before startRecord.
 * startRecord runs the whole encode on a dedicated HandlerThread and posts progress and the final
 * result to the main thread. Each loop pass drains pending encoder output, draws the frame for the
 * current elapsed time, stamps it with a presentation time derived from the frame index and swaps
 * it into the encoder. A CyclicBarrier, also passed to the audio thread, is awaited at muxer start
 * and before muxer release. destroy stops the loop and releases the renderer on the worker thread.
 */
package com.pelvera.opengllib_androidx.movie;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.pelvera.opengllib_androidx.codec.AudioRecordThread;
import com.pelvera.opengllib_androidx.model.AnimateDataModel;
import com.pelvera.opengllib_androidx.render.EGLRender;
import com.pelvera.opengllib_androidx.utils.CodecUtil;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.BrokenBarrierException;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.atomic.AtomicBoolean;

public class GLMovieRecorder {
    private static final String TAG = "GLMovieRecorder";

    /**
     * When true, the encoder format and drain steps are logged at debug level.
     */
    private final boolean VERBOSE = true;
    private static final String MIME_TYPE = "video/avc";

    /**
     * -1 marks width, height and bit rate as unset until configOutput; prepareEncoder may scale
     * width and height down for one encoder.
     */
    private int mWidth = -1;
    private int mHeight = -1;
    private int mBitRate = -1;
    private int mFrameRate = 30;
    private int mIFrameInterval = 1;
    private String mOutputPath;
    private String mAudioPath;

    private MediaCodec.BufferInfo mBufferInfo;
    private MediaCodec mEncoder;
    /**
     * Muxer track of the video stream; it is reset to -1 for each recording and assigned when the
     * encoder first reports its output format.
     */
    private int mTrackIndex;
    /**
     * Set only after mMuxer.start(); sample writes before then throw, and releaseEncoder skips
     * stop() while it is false.
     */
    private boolean mMuxerStarted;
    /**
     * Listener callbacks are posted here so they run on the main thread, never on the record
     * thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Started in the constructor and quit by destroy; every recording and the final render release
     * run on this one thread, in posting order.
     */
    private final HandlerThread mRecordThread = new HandlerThread("GLMovieRecorder");
    private CodecInputSurface mInputSurface;
    private final Context mContext;
    private final EGLRender render;
    private MediaMuxer mMuxer;

    /**
     * Starts true and is only cleared by destroy, never reset, so once a recorder is destroyed any
     * frame loop exits at its next check.
     */
    private final AtomicBoolean isWorking = new AtomicBoolean(true);
    private boolean mInited;

    /**
     * Animation time in milliseconds that is passed to render.drawFrame; it advances by frameSpace
     * per frame.
     */
    private int elapsedTime;
    private final Gson mGson = new Gson();
    private AnimateDataModel mAnimateDataModel;
    /**
     * Filled at the end of each startRecordImpl; it stays null when no music path was set.
     */
    private Exception mAudioRecordException;
    /**
     * Party count is 1 without audio, so await returns at once, and 2 with audio, so the video
     * side blocks until the audio thread arrives too.
     */
    private CyclicBarrier mCyclicBarrier;

    public GLMovieRecorder(Context context) {
        this.mContext = context;
        render = new EGLRender(context);
        mRecordThread.start();
    }

    public void setMusic(String musicPath) {
        this.mAudioPath = musicPath;
    }

    public void configOutput(int width, int height, int bitRate, int frameRate,
                             int iFrameInterval, String path, AnimateDataModel animateDataModel) {
        mWidth = width;
        mHeight = height;
        mBitRate = bitRate;
        this.mFrameRate = frameRate;
        mIFrameInterval = iFrameInterval;
        // Serialising and parsing back through Gson gives the recorder its own copy of the model,
        // so later edits to the caller's object do not reach the renderers.
        String jsonText = mGson.toJson(animateDataModel);
        mAnimateDataModel = mGson.fromJson(jsonText, AnimateDataModel.class);
        mOutputPath = path;

        mInited = true;
    }

    public void startRecord(OnRecordListener listener) {
        if (!mInited) {
            // startRecord fails fast on the caller's thread if configOutput has never run.
            throw new RuntimeException("please configOutput first.");
        }
        // A new Handler on the shared looper, so repeated startRecord calls queue up and run one
        // after another.
        Handler workHandler = new Handler(mRecordThread.getLooper());
        workHandler.post(() -> {
            boolean ok = false;
            try {
                startRecordImpl(listener);
                ok = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (listener != null) {
                // Success needs startRecordImpl to return normally and the output file to exist.
                // Exceptions from startRecordImpl are printed, not passed on.
                final boolean success = ok;
                mHandler.post(() -> listener.onRecordFinish(success && new File(mOutputPath).exists()));
            }
        });
    }

    /**
     * Runs the full encode on the calling thread. A setup failure releases the encoder and is
     * rethrown as is, while any failure during the frame loop is wrapped in RuntimeException.
     * Encoder, surface and muxer are released in finally, and the audio thread is joined before
     * its exception is stored.
     */
    public void startRecordImpl(OnRecordListener recordListener) throws IOException {
        // A one-party barrier is in place before setup, so the await inside releaseEncoder cannot
        // block if prepareEncoder or genarateData throws.
        mCyclicBarrier = new CyclicBarrier(1);
        try {
            prepareEncoder();
            // The encoder surface's EGL context is made current on this thread before genarateData
            // creates and sizes the renderers.
            mInputSurface.makeCurrent();
            genarateData();
        } catch (IOException | RuntimeException e) {
            releaseEncoder();
            throw e;
        }
        // Read only after genarateData has handed the model to the render; the loop and the audio
        // thread both use it as the end time.
        int totalDuration = render.getTotalDuration();

        Exception exception = null;

        AudioRecordThread audioRecordThread;
        boolean existAudio = !TextUtils.isEmpty(mAudioPath);
        if (existAudio) {
            // Two parties: the video side and the audio thread must both reach each barrier point.
            mCyclicBarrier = new CyclicBarrier(2);
            audioRecordThread = new AudioRecordThread(mContext, mAudioPath, mMuxer, mCyclicBarrier, totalDuration);
            audioRecordThread.start();
        } else {
            mCyclicBarrier = new CyclicBarrier(1);
            audioRecordThread = null;
        }

        elapsedTime = 0;
        // Integer milliseconds per frame, truncated: 30 fps gives 33. After 30 frames elapsedTime
        // is 990, while the presentation time of frame 30 is exactly 1 s.
        int frameSpace = (int) (1000f / mFrameRate);
        int loopTimes = 0;
        try {
            while (isWorking.get()) {
                // A non-blocking drain, timeout 0, moves any output that is ready into the muxer
                // before the next frame is submitted.
                drainEncoder(false, 0);
                render.drawFrame(elapsedTime);
                // Timestamps come from the frame count, not the wall clock, so the file plays at
                // mFrameRate however slowly frames are rendered.
                mInputSurface.setPresentationTime(computePresentationTimeNsec(loopTimes));
                mInputSurface.swapBuffers();

                long startTime = System.currentTimeMillis();

                loopTimes++;
                elapsedTime += frameSpace;
                if (recordListener != null) {
                    mHandler.post(() -> recordListener.onRecordProgress(elapsedTime, totalDuration));
                }
                // Example: totalDuration 1000 and frameSpace 33 draw frames at 0, 33 … 990. After
                // the frame at 990, elapsedTime becomes 1023 and the loop ends, for 31 frames in
                // all.
                if (elapsedTime > totalDuration) {
                    break;
                }
            }
            // Sends end-of-stream and keeps draining until the encoder emits its end-of-stream
            // buffer.
            drainEncoder(true, 0);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "Encode Error", e);
            throw new RuntimeException("Encode Error", e);
        } finally {
            // releaseEncoder runs before the join, because its barrier await is where the video
            // side meets the audio thread.
            releaseEncoder();
            if (audioRecordThread != null) {
                try {
                    audioRecordThread.join();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            mAudioRecordException = audioRecordThread != null ? audioRecordThread.getException() : exception;
        }
    }

    /**
     * Forwards the time straight to the render; nothing is returned to the caller.
     */
    public void getFrameByTime(int time) {
        if (render == null) {
            return;
        }
        render.getFrameByTime(time);
    }


    /** 数据初始化 */
    public void genarateData(){
        // Order matters: the renderers are built from the model, then created, then sized to the
        // output size that prepareEncoder may have reduced.
        render.setRenders(mAnimateDataModel);
        render.create();
        render.setSize(mWidth, mHeight);
    }

    /**
     * Generates the presentation time for frame N, in nanoseconds.
     */
    private long computePresentationTimeNsec(int frameIndex) {
        final long ONE_BILLION = 1000000000;
        // Multiplying in long before dividing keeps precision; frame 45 at 30 fps gives 45 *
        // 1,000,000,000 / 30 = 1,500,000,000 ns.
        return frameIndex * ONE_BILLION / mFrameRate;
    }

    /**
     * Only meaningful after startRecordImpl has finished; it is null when no audio thread ran.
     */
    public Exception getAudioRecordException() {
        return mAudioRecordException;
    }

    private int getEven(int i) {
        // Rounds an odd size up by one, for example 1081 to 1082, so the encoder always gets even
        // dimensions.
        return i % 2 != 0 ? i + 1 : i;
    }

    private void prepareEncoder() throws IOException {
        mBufferInfo = new MediaCodec.BufferInfo();
        mEncoder = MediaCodec.createEncoderByType(MIME_TYPE);
        Log.e(TAG, "encoder name:" + mEncoder.getName());
        //Fix OMX.MTK.VIDEO.ENCODER.AVC can't support max resolution 1920 X 1920
        if (mEncoder.getName().equals("OMX.MTK.VIDEO.ENCODER.AVC")) {
            // Only the longer side is clamped, and the aspect ratio is kept: 3840x2160 becomes
            // 1920x1080. Square sizes above 1920 are left unchanged.
            if (mWidth > mHeight && mWidth > 1920) {
                mHeight = (int) (mHeight / (mWidth / 1920.0f));
                mWidth = 1920;
                Log.e(TAG, "The encoder limited max size,set size to " + mWidth + " X " + mHeight);
            } else if (mHeight > mWidth && mHeight > 1920) {
                mWidth = (int) (mWidth / (mHeight / 1920.0f));
                mHeight = 1920;
                Log.e(TAG, "The encoder limited max size,set size to " + mWidth + " X " + mHeight);
            }
        }
        MediaFormat format = MediaFormat.createVideoFormat(MIME_TYPE, getEven(mWidth), getEven(mHeight));

        // Surface color format: frames arrive through the surface from createInputSurface, not
        // through input buffers.
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT,
                MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        format.setInteger(MediaFormat.KEY_BIT_RATE, mBitRate);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, mFrameRate);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, mIFrameInterval);
        if (VERBOSE) {
            Log.d(TAG, "format: " + format);
        }

        mEncoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        // MediaCodec requires the input surface to be created after configure and before start.
        mInputSurface = new CodecInputSurface(mEncoder.createInputSurface());
        mEncoder.start();

        String outputPath = mOutputPath;
        Log.d(TAG, "output file is " + outputPath);

        try {
            mMuxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        } catch (IOException ioe) {
            // Wrapped as RuntimeException so the catch in startRecordImpl still releases the
            // already started encoder.
            throw new RuntimeException("MediaMuxer creation failed", ioe);
        }

        // Reset per recording; the real track index arrives with INFO_OUTPUT_FORMAT_CHANGED.
        mTrackIndex = -1;
        mMuxerStarted = false;
    }

    /** 释放OpenGL和编码器相关资源 */
    private void releaseEncoder() {
        if (VERBOSE) Log.d(TAG, "releasing encoder objects");
        if (mEncoder != null) {
            mEncoder.stop();
            mEncoder.release();
            mEncoder = null;
        }
        if (mInputSurface != null) {
            mInputSurface.release();
            mInputSurface = null;
        }
        if (mMuxer != null) {
            try {
                mCyclicBarrier.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (BrokenBarrierException e) {
                e.printStackTrace();
            }
            // A muxer that never got a track, or never started, is only released, since stop() is
            // valid only after start().
            if (mMuxerStarted) {
                mMuxer.stop();
            }
            mMuxer.release();
            mMuxer = null;
        }
    }

    private void drainEncoder(boolean endOfStream, int timeoutUs) {
        drainEncoderApi21(endOfStream, timeoutUs);
    }

    /**
     * 提取合成数据
     */
    private void drainEncoderApi21(boolean endOfStream, int timeoutUs) {
        if (endOfStream) {
            if (VERBOSE) Log.d(TAG, "sending EOS to encoder");
            // Valid only for surface input; after this call the encoder flushes its remaining
            // frames and ends with an end-of-stream buffer.
            mEncoder.signalEndOfInputStream();
        }
        while (true) {
            int encoderStatus = mEncoder.dequeueOutputBuffer(mBufferInfo, timeoutUs);
            if (encoderStatus == MediaCodec.INFO_TRY_AGAIN_LATER) {
                // During normal frames an empty queue ends the drain; at end of stream the loop
                // keeps polling until the end-of-stream flag arrives.
                if (!endOfStream) {
                    break;
                } else {
                    if (VERBOSE) Log.d(TAG, "no output available, spinning to await EOS");
                }
            } else if (encoderStatus == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {

            } else if (encoderStatus == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // The video track can be added only once per muxer, so a second format change
                // throws.
                if (mMuxerStarted) {
                    throw new RuntimeException("format changed twice");
                }
                MediaFormat newFormat = mEncoder.getOutputFormat();
                Log.d(TAG, "encoder output format changed: " + newFormat);
                // MediaMuxer accepts addTrack only before start(), so the first await holds off
                // start() until the audio side reaches the barrier. The second await releases both
                // sides only after the muxer has started.
                mTrackIndex = mMuxer.addTrack(newFormat);
                try {
                    mCyclicBarrier.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (BrokenBarrierException e) {
                    e.printStackTrace();
                }
                mMuxer.start();
                try {
                    mCyclicBarrier.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (BrokenBarrierException e) {
                    e.printStackTrace();
                }
                mMuxerStarted = true;
            } else if (encoderStatus < 0) {
                // Other negative status codes are logged and skipped; the loop polls again.
                Log.w(TAG, "unexpected result from encoder.dequeueOutputBuffer: " +
                        encoderStatus);
            } else {
                ByteBuffer encodedData = CodecUtil.getOutputBuffer(mEncoder, encoderStatus);
                if (encodedData == null) {
                    throw new RuntimeException("encoderOutputBuffer " + encoderStatus +
                            " was null");
                }
                // Codec config data is already in the output format given to addTrack, so its size
                // is zeroed and the write is skipped.
                if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    if (VERBOSE) Log.d(TAG, "ignoring BUFFER_FLAG_CODEC_CONFIG");
                    mBufferInfo.size = 0;
                }

                if (mBufferInfo.size != 0) {
                    if (!mMuxerStarted) {
                        throw new RuntimeException("muxer hasn't started");
                    }

                    // Limits the buffer to the valid bytes the codec reported before the sample is
                    // written.
                    encodedData.position(mBufferInfo.offset);
                    encodedData.limit(mBufferInfo.offset + mBufferInfo.size);
                    mMuxer.writeSampleData(mTrackIndex, encodedData, mBufferInfo);
                }
                // Every dequeued buffer goes back to the codec, whether it was written or skipped.
                mEncoder.releaseOutputBuffer(encoderStatus, true);
                if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    if (!endOfStream) {
                        Log.w(TAG, "reached end of stream unexpectedly");
                    }
                    break;
                }
            }
        }
    }

    /**
     * Both callbacks run on the main thread; progress values are in the same milliseconds as
     * elapsedTime and totalDuration.
     */
    public interface OnRecordListener {
        void onRecordFinish(boolean ok);

        void onRecordProgress(int elapsedTime, int duration);
    }

    /**
     * Clears isWorking so a running loop stops at its next check. The render is released on the
     * record thread, where it was created, unless the looper is gone or the post fails; then it is
     * released on the caller's thread. quitSafely still runs tasks already due, including that
     * release.
     */
    public void destroy() {
        isWorking.set(false);
        Looper looper = mRecordThread.getLooper();
        if (looper == null || !new Handler(looper).post(render::release)) {
            render.release();
        }
        mRecordThread.quitSafely();
    }
}
