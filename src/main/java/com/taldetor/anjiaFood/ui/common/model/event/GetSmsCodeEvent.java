/*
 * Event object posted to ask a waiting screen to request an SMS code. type picks the screen,
 * ticket and randstr carry the verification result, and the flag marks events sent without that
 * verification.
 */
package com.taldetor.anjiaFood.ui.common.model.event;

/**
 * 获取短信验证码事件（EventBus）
 * 操作有效性验证通过后发出，带上验证票据；type区分等待验证的界面
 */
public class GetSmsCodeEvent {
    /**
     * A primitive int with no explicit default, so a receiver cannot tell an unset type from type
     * 0.
     */
    private int type;
    private String ticket;
    private String randstr;
    /**
     * true 表示不是由操作有效性验证发出的事件，不带票据
     */
    private boolean notActionEffectiveVerify;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public String getRandstr() {
        return randstr;
    }

    public void setRandstr(String randstr) {
        this.randstr = randstr;
    }

    public boolean isNotActionEffectiveVerify() {
        return notActionEffectiveVerify;
    }

    public void setNotActionEffectiveVerify(boolean notActionEffectiveVerify) {
        this.notActionEffectiveVerify = notActionEffectiveVerify;
    }
}
