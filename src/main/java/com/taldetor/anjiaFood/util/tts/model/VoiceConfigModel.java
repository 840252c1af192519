/*
 * Pacing settings for VoiceManager: an on/off flag, the gap in seconds before the next message,
 * and a count cap per window of frequency seconds. A freshly built instance is what VoiceManager
 * uses when the config fetch fails.
 */
package com.taldetor.anjiaFood.util.tts.model;

public class VoiceConfigModel {

    //是否开启配置 1：开启
    private String openVoiceConfig = "1";
    // 消息播放间隔 对应app配置的xx秒之后自动读下一条消息
    private int readNext = 1;
    // 消息播放频次 对应app配置的每xx秒，播放xx条
    private int frequency = 60;
    /**
     * The cap on plays per frequency window; the default Integer.MAX_VALUE means there is no cap.
     */
    private int readCount = Integer.MAX_VALUE;

    public String getOpenVoiceConfig() {
        return openVoiceConfig;
    }

    public void setOpenVoiceConfig(String openVoiceConfig) {
        this.openVoiceConfig = openVoiceConfig;
    }

    public int getReadNext() {
        return readNext;
    }

    public void setReadNext(int readNext) {
        this.readNext = readNext;
    }

    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }
}
