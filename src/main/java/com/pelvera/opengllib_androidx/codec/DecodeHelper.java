/*
 * Wraps a video decode thread and an optional audio decode thread that read the same file, and
 * passes each control call on to whichever of them set up successfully. setDatasource must run
 * first: it builds the video thread, then the audio thread. Each public method reads a field into
 * a local once, so release setting that field to null between the check and the use cannot break
 * the call. The helper is also the video thread's callback, through process.
 */
package com.pelvera.opengllib_androidx.codec;

import android.view.Surface;

import com.pelvera.opengllib_androidx.model.FileAnimateModel;

/**
 * 解码助手，可能包含视频的，也可能包含音频。分为两个进行解码
 */

public class DecodeHelper implements ITextureProcessor {
    //usual
    private VideoDecodeThread mVideoDecodeThread;//null if setup failed or released

    //audio
    private AudioDecodeThread mAudioDecodeThread;//null if setup failed or released

    //control
    private volatile boolean isFrameAvailable;

    //-----------------

    //set

    /**
     * 初始化视频解码，按需初始化音频解码
     * @return 至少有一个解码线程创建成功时返回true
     */
    public synchronized boolean setDatasource(FileAnimateModel fileModel, Surface outSurfaceTexture, boolean isDecodeAudio) {
        //视频解码
        initVideoDecode(fileModel.isLoop(), outSurfaceTexture, fileModel.getFilePath());

        //音频解码
        if(isDecodeAudio){
            // Audio is set up after video because initAudioDecode passes mVideoDecodeThread, which
            // is still null here if video setup failed.
            initAudioDecode(fileModel.isLoop(), fileModel.getFilePath());
        }

        // If video fails but audio succeeds, this still returns true, and the width, height and
        // rotation getters then report 0.
        return mVideoDecodeThread != null || mAudioDecodeThread != null;
    }

    private synchronized void initVideoDecode(boolean isloop, Surface outSurfaceTexture, String path){
        //视频解码
        mVideoDecodeThread = new VideoDecodeThread(isloop, this);
        // A thread whose setup fails is dropped before it is started, so every later call skips
        // it.
        if(!mVideoDecodeThread.setDatasource(outSurfaceTexture, path)){
            mVideoDecodeThread = null;
        }
    }

    private synchronized void initAudioDecode(boolean isloop, String path){
        // The video thread is passed as it stands, including null when video setup failed.
        mAudioDecodeThread = new AudioDecodeThread(isloop, mVideoDecodeThread);
        if(!mAudioDecodeThread.setDatasource(path)){
            mAudioDecodeThread = null;
        }
    }

    public int getVideoWidth(){
        VideoDecodeThread videoThread = mVideoDecodeThread;
        return videoThread == null ? 0 : videoThread.getVideoWidth();
    }

    public int getVideoHeight(){
        VideoDecodeThread videoThread = mVideoDecodeThread;
        return videoThread == null ? 0 : videoThread.getVideoHeight();
    }

    public float getVideoRotation(){
        VideoDecodeThread videoThread = mVideoDecodeThread;
        return videoThread == null ? 0 : videoThread.getVideoRotation();
    }

    //control

    public void start(){
        VideoDecodeThread videoThread = mVideoDecodeThread;
        if(videoThread != null){
            videoThread.start();
        }

        AudioDecodeThread audioThread = mAudioDecodeThread;
        if(audioThread != null){
            audioThread.start();
        }
    }

    /**
     * The same position goes to both threads, video first.
     */
    public void play(long position){
        VideoDecodeThread videoThread = mVideoDecodeThread;
        if(videoThread != null){
            videoThread.play(position);
        }

        AudioDecodeThread audioThread = mAudioDecodeThread;
        if(audioThread != null){
            audioThread.play(position);
        }
    }

    public void seekTo(long time){
        VideoDecodeThread videoThread = mVideoDecodeThread;
        if(videoThread != null){
            videoThread.seekTo(time);
        }

        AudioDecodeThread audioThread = mAudioDecodeThread;
        if(audioThread != null){
            audioThread.seekTo(time);
        }
    }

    /**
     * 由VideoDecodeThread回调，标记有新帧可用
     */
    @Override
    public int process() {
        // Sets the flag under the helper's lock; the return value is always 0.
        synchronized (this){
            isFrameAvailable = true;
        }
        return 0;
    }

    @Override
    public void release() {
        //release
        VideoDecodeThread videoThread = mVideoDecodeThread;
        if(videoThread != null){
            videoThread.release();
        }
        // Clearing the field after release turns later control calls into no-ops instead of calls
        // on a released thread.
        mVideoDecodeThread = null;

        AudioDecodeThread audioThread = mAudioDecodeThread;
        if(audioThread != null){
            audioThread.release();
        }
        mAudioDecodeThread = null;
    }

    //get

    public long getProgress() {
        // Progress comes from video when it exists, from audio only when there is no video, and is
        // 0 when neither exists.
        VideoDecodeThread videoThread = mVideoDecodeThread;
        if(videoThread != null){
            return videoThread.getProgress();
        }
        AudioDecodeThread audioThread = mAudioDecodeThread;
        if(audioThread != null){
            return audioThread.getProgress();
        }

        return 0;
    }


    //others
    public void setVolume(float volume) {
        // Volume reaches only the audio thread; without one, the call does nothing.
        AudioDecodeThread audioThread = mAudioDecodeThread;
        if(audioThread != null){
            audioThread.setVolume(volume);
        }
    }
}
