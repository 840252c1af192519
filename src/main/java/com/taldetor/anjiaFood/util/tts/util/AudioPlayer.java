/*
 * Plays streamed speech PCM. Callers queue chunks with setAudioData, call play, and signal the end
 * with isFinishSend(true). One background thread drains the queue into a streaming AudioTrack and
 * exits once the end has been signalled and the queue is empty. play, pause, setSampleRate and the
 * loop's exit check share mLock, and the flags are volatile so the loop can read them outside the
 * lock. playStart fires when a thread is started, and playOver fires when it ends, whether it
 * finished or was interrupted.
 */
package com.taldetor.anjiaFood.util.tts.util;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.util.Log;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * 语音合成音频播放器
 * 合成引擎分段回调的PCM数据（单声道、16位）经setAudioData放入队列，由播放线程依次写入AudioTrack；
 * isFinishSend(true)表示本次合成的数据已全部送达，队列播完后结束播放并回调playOver
 */
public class AudioPlayer {

    private static final String TAG = "AudioPlayer";

    private final AudioPlayerCallback mCallback;
    private final LinkedBlockingQueue<byte[]> mAudioQueue = new LinkedBlockingQueue<>();
    private final Object mLock = new Object();

    /**
     * The default is 16000 Hz. setSampleRate releases the current track when the rate changes, so
     * the next play builds a new track at the new rate.
     */
    private int mSampleRate = 16000;
    private volatile AudioTrack mAudioTrack;
    private volatile boolean mPaused;
    private volatile boolean mFinishSend;
    /**
     * Non-null while a loop thread is running. play starts a thread only when this is null, so
     * repeated play calls never start a second one.
     */
    private Thread mPlayThread;

    public AudioPlayer(AudioPlayerCallback callback) {
        mCallback = callback;
    }

    /**
     * 开始播放；暂停后调用则继续播放
     */
    public void play() {
        synchronized (mLock) {
            // 新的一次播放（不是从暂停中恢复）等待新的数据
            if (!mPaused) {
                // After a finished playback mFinishSend is still true. Without this reset, a new
                // playback would stop the first time the queue ran empty.
                mFinishSend = false;
            }
            mPaused = false;
            // The track is built lazily here, so a track released by setSampleRate is created
            // again on the next play.
            getAudioTrack().play();
            if (mPlayThread == null) {
                mPlayThread = new Thread(this::playLoop, TAG);
                mPlayThread.start();
                if (mCallback != null) {
                    mCallback.playStart();
                }
            }
        }
    }

    /**
     * 暂停播放，未播放的数据保留
     */
    public void pause() {
        synchronized (mLock) {
            mPaused = true;
            if (mAudioTrack != null) {
                mAudioTrack.pause();
            }
        }
    }

    /**
     * 数据是否已全部送达
     */
    public void isFinishSend(boolean isFinish) {
        mFinishSend = isFinish;
    }

    /**
     * 加入一段待播放的PCM数据
     */
    public void setAudioData(byte[] data) {
        mAudioQueue.offer(data);
    }

    /**
     * 设置采样率，需与合成引擎输出的采样率一致
     */
    public void setSampleRate(int sampleRate) {
        synchronized (mLock) {
            if (mSampleRate == sampleRate) {
                return;
            }
            mSampleRate = sampleRate;
            if (mAudioTrack != null) {
                mAudioTrack.release();
                mAudioTrack = null;
            }
        }
    }

    private AudioTrack getAudioTrack() {
        if (mAudioTrack == null) {
            int bufferSize = AudioTrack.getMinBufferSize(mSampleRate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
            mAudioTrack = new AudioTrack(
                    new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                            .build(),
                    new AudioFormat.Builder()
                            .setSampleRate(mSampleRate)
                            .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                            .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                            .build(),
                    Math.max(bufferSize, mSampleRate / 5),
                    AudioTrack.MODE_STREAM,
                    AudioManager.AUDIO_SESSION_ID_GENERATE);
        }
        return mAudioTrack;
    }

    private void playLoop() {
        try {
            while (true) {
                if (mPaused) {
                    // While paused, the loop only sleeps in 20 ms steps and leaves queued data
                    // untouched until play clears mPaused.
                    Thread.sleep(20);
                    continue;
                }
                // Polling with a 20 ms timeout, rather than blocking, lets the loop recheck the
                // pause and finish flags at regular intervals.
                byte[] data = mAudioQueue.poll(20, TimeUnit.MILLISECONDS);
                if (data != null) {
                    // mAudioTrack is read once into a local because setSampleRate may release it
                    // and set it to null at the same time. A chunk that arrives while there is no
                    // track is not written.
                    AudioTrack audioTrack = mAudioTrack;
                    if (audioTrack != null) {
                        audioTrack.write(data, 0, data.length);
                    }
                    continue;
                }
                synchronized (mLock) {
                    // The check runs under mLock so that play cannot change mPaused or mFinishSend
                    // between the check and clearing mPlayThread. The queue is checked again
                    // because data may have arrived after the poll timed out.
                    if (mFinishSend && !mPaused && mAudioQueue.isEmpty()) {
                        // 写入的数据播完后停止
                        if (mAudioTrack != null) {
                            // In stream mode, stop lets the data already written finish playing
                            // instead of cutting it off.
                            mAudioTrack.stop();
                        }
                        mPlayThread = null;
                        break;
                    }
                }
            }
        } catch (InterruptedException e) {
            Log.w(TAG, "play interrupted");
            // The thread reference is cleared so a later play can start a fresh loop. playOver
            // still fires after an interruption.
            synchronized (mLock) {
                mPlayThread = null;
            }
        }
        if (mCallback != null) {
            mCallback.playOver();
        }
    }
}
