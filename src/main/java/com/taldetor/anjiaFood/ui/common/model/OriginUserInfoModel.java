/*
 * Groups a client key, a token, a user auth string and a cached UserInfoModel as a plain bean with
 * no validation and no Parcel or Serializable support.
 */
package com.taldetor.anjiaFood.ui.common.model;

public class OriginUserInfoModel {
    /**
     * Fields have package access, so code in this package can bypass the accessors.
     */
    String clientKey;
    String token;
    String userAuth;
    UserInfoModel userCacheInfo;

    public String getClientKey() {
        return clientKey;
    }

    public void setClientKey(String clientKey) {
        this.clientKey = clientKey;
    }

    public String getUserAuth() {
        return userAuth;
    }

    public void setUserAuth(String userAuth) {
        this.userAuth = userAuth;
    }

    public UserInfoModel getUserCacheInfo() {
        return userCacheInfo;
    }

    public void setUserCacheInfo(UserInfoModel userCacheInfo) {
        this.userCacheInfo = userCacheInfo;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
