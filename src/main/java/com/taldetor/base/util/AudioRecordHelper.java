/*
 * Records microphone audio to a file with MediaRecorder and plays audio files back with
 * MediaPlayer on a worker thread. startRecord builds and prepares a recorder through initRecord,
 * starts it and notifies the listener. stopRecord stops, releases and drops the recorder, so the
 * next start builds a fresh one. startPlayAudio joins any earlier playback thread before it
 * launches a new one. The isPlayAudio flag is shared by callers, that thread and stopPlayAudio,
 * and it makes startPlayAudio refuse to overlap playback.
 */
package com.taldetor.base.util;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.SoundPool;

import java.io.IOException;

/**
 * 录音助手
 */
public class AudioRecordHelper {

    /**
     * Non-null only between initRecord and stopRecord; while one exists, a further startRecord
     * reuses it and the new path and format are not applied.
     */
    private MediaRecorder recorder;

    private RecordChangeListener mRecordChangeListener;

    private PlayRecordThread mPlayRecordThread;

    private String audioPath;

    /**
     * Start offset in milliseconds for the next playback; stopPlayAudio resets it to 0.
     */
    private int seekTime;

    /**
     * Set before the playback thread starts and cleared by stopPlayAudio or by a failed prepare;
     * startPlayAudio ignores calls while it is true.
     */
    private boolean isPlayAudio;

    private boolean isStart;

    private SoundPool mSoundPool;

    private int audioLoadId;

    private int audioStreamId;

    public void startRecord(String path) {
        startRecord(path, false);
    }

    public void startRecord(String path, boolean isMP3Format) {
        initRecord(path, isMP3Format);
        if (recorder != null) {
            try {
                recorder.start();
                // This is set only after start succeeds.
                isStart = true;
                if (mRecordChangeListener != null) {
                    mRecordChangeListener.onStart(path);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Does nothing when a recorder already exists. Source comes before format, and format before
     * encoder and output, ahead of prepare, as MediaRecorder requires. A prepare failure is only
     * logged, so the later start throws and startRecord logs that too.
     */
    private void initRecord(String path, boolean isMP3Format) {
        if (recorder == null) {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            if (isMP3Format) {
                recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            } else {
                recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            }
            // 32000 means 32,000 samples per second fed to the AAC encoder.
            recorder.setAudioSamplingRate(32000);
            recorder.setOutputFile(path);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            try {
                recorder.prepare();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    class PlayRecordThread extends Thread {
        @Override
        public void run() {
            super.run();
            isPlayAudio = true;
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
                // Completion runs stopPlayAudio, which releases the player and clears the flag so
                // a later startPlayAudio can begin.
                mediaPlayer.setOnCompletionListener(mp -> stopPlayAudio());
            }
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            try {
                mediaPlayer.setDataSource(audioPath);
                mediaPlayer.prepare();
                mediaPlayer.seekTo(seekTime);
                mediaPlayer.start();
            } catch (IOException e) {
                e.printStackTrace();
                mediaPlayer.release();
                mediaPlayer = null;
                isPlayAudio = false;
            }
        }
    }

    private MediaPlayer mediaPlayer;

    /**
     * Synchronized so callers of this method run one at a time. The join waits only until the
     * previous thread's run returns, which happens once playback has been started, not when the
     * audio ends.
     */
    public synchronized void startPlayAudio(String audioPath, int seekTime) {
        if (isPlayAudio) {
            return;
        }
        this.seekTime = seekTime;
        if (mPlayRecordThread != null) {
            try {
                mPlayRecordThread.join();
                mPlayRecordThread = null;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        this.audioPath = audioPath;
        // Set here as well as in run so the flag is already true before the new thread gets
        // scheduled.
        isPlayAudio = true;
        mPlayRecordThread = new PlayRecordThread();
        mPlayRecordThread.start();
    }

    public void setRecordChangeListener(RecordChangeListener recordChangeListener) {
        this.mRecordChangeListener = recordChangeListener;
    }

    public void stopRecord() {
        isStart = false;
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Release sits in its own try block so it still runs when stop throws, for example
            // after a start that failed.
            try {
                recorder.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            recorder = null;
            if (mRecordChangeListener != null) {
                mRecordChangeListener.onStop();
            }
        }
    }

    public void stopPlayAudio() {
        seekTime = 0;
        // Joining first lets the thread finish setting up the player before it is released below.
        if (mPlayRecordThread != null) {
            try {
                mPlayRecordThread.join();
                mPlayRecordThread = null;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        isPlayAudio = false;
    }

    public boolean isStart() {
        return isStart;
    }

    public boolean isAudioPlaying() {
        return isPlayAudio;
    }

    public interface RecordChangeListener {

        void onStart(String path);

        void onStop();
    }
}
