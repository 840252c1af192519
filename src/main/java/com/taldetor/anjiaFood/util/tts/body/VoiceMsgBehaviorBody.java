/*
 * Data holder for a message-behaviour request with a message id, a success value and a silence
 * value; silence starts at 0, and success starts null until set.
 */
package com.taldetor.anjiaFood.util.tts.body;

public class VoiceMsgBehaviorBody {

    private String msgId;
    private Integer success;
    private Integer silence = 0;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public Integer getSuccess() {
        return success;
    }

    public void setSuccess(Integer success) {
        this.success = success;
    }

    public Integer getSilence() {
        return silence;
    }

    public void setSilence(Integer silence) {
        this.silence = silence;
    }
}
