/*
 * Holds a token, appKet and an expiry time, where the expiry is stored in seconds.
 */
package com.taldetor.anjiaFood.util.tts.model;

public class TokenModel {

    private String token;
    private String appKet;
    private long expireTime;//秒

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAppKet() {
        return appKet;
    }

    public void setAppKet(String appKet) {
        this.appKet = appKet;
    }

    /**
     * Converts to milliseconds, e.g. 7200 stored gives 7200000, while the setter takes seconds, so
     * a value read here must not be passed back to setExpireTime.
     */
    public long getExpireTime() {
        return expireTime * 1000;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }
}
