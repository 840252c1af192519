/*
 * Lets a listener know when audio playback starts and when it ends.
 */
package com.taldetor.anjiaFood.util.tts.util;

/**
 * Audio 播放接口类
 */
public interface AudioPlayerCallback {
    void playStart();
    void playOver();
}
