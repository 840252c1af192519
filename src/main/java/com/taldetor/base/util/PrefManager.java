/*
 * Keeps app settings and the logged-in user in the injected SharedPreferences. Simple values go
 * through get/set pairs whose writes are queued with apply(). Objects (the user, the WeChat
 * authorization) are stored as Gson JSON strings under their own keys. The user is also cached in
 * memory: getUserInfo parses the stored JSON on its first call only, and saveUserInfo updates the
 * preference and the cache together, so the login check and every token or id getter read the
 * cache. Both user methods are synchronized on this instance, so a load and a save never
 * interleave.
 */
package com.taldetor.base.util;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.taldetor.anjiaFood.ui.common.model.UserInfoModel;
import com.taldetor.base.model.WXAuthorizationModel;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 用户与应用状态的本地存储，保存在注入的 SharedPreferences 中；对象以 Gson 转为 JSON 保存
 * <p>
 * The tokens and ids that requests carry (client keys, sop user and company ids) are read from
 * the user info that Flutter saves after login, so logging out (saveUserInfo(null)) clears them
 * all at once.
 */
@Singleton
public class PrefManager {

    /**
     * Preference keys. Stored values live under these exact strings, so renaming one makes values
     * saved by earlier runs unreadable.
     */
    private static final String PREF_IMEI = "PREF_IMEI";
    private static final String PREF_LOGIN_MOBILE = "PREF_LOGIN_MOBILE";
    private static final String PREF_LOGIN_PASSWORD = "PREF_LOGIN_PASSWORD";
    private static final String PREF_USER_INFO = "PREF_USER_INFO";
    private static final String PREF_AGREE_PRIVACY = "PREF_AGREE_PRIVACY";
    private static final String PREF_FONT_SIZE = "PREF_FONT_SIZE";
    private static final String PREF_APP_LINK = "PREF_APP_LINK";
    private static final String PREF_OPENID = "PREF_OPENID";
    private static final String PREF_UNIONID = "PREF_UNIONID";
    private static final String PREF_WX_AUTHORIZATION = "PREF_WX_AUTHORIZATION";
    private static final String PREF_HAS_NEW_VERSION = "PREF_HAS_NEW_VERSION";
    private static final String PREF_GUIDE_INSTALL_TIME = "PREF_GUIDE_INSTALL_TIME";
    private static final String PREF_SHOW_UPDATE_POPUPWINDOW = "PREF_SHOW_UPDATE_POPUPWINDOW";
    private static final String PREF_ADM_SYS_WEB_JS_VERSION = "PREF_ADM_SYS_WEB_JS_VERSION";

    private final SharedPreferences mSharedPreferences;
    private final Gson mGson;
    /**
     * Parsed once, because the network interceptor reads it for every request.
     */
    private volatile UserInfoModel mUserInfo;
    /**
     * Separates "not read yet" from "read, no user": mUserInfo is null in both cases, so without
     * this flag a logged-out state would re-read the preferences on every call.
     */
    private volatile boolean mUserInfoLoaded;

    @Inject
    public PrefManager(SharedPreferences sharedPreferences, Gson gson) {
        mSharedPreferences = sharedPreferences;
        mGson = gson;
    }

    /********************* 隐私政策 ***********************/
    public boolean hasAgreePrivacy() {
        // Defaults to false, so a fresh install counts as not having agreed.
        return mSharedPreferences.getBoolean(PREF_AGREE_PRIVACY, false);
    }

    public void setAgreePrivacy(boolean agreePrivacy) {
        mSharedPreferences.edit().putBoolean(PREF_AGREE_PRIVACY, agreePrivacy).apply();
    }

    /********************* 设备 ***********************/
    public String getIMEI() {
        // Returns "" rather than null when nothing has been saved.
        return mSharedPreferences.getString(PREF_IMEI, "");
    }

    public void setIMEI(String imei) {
        mSharedPreferences.edit().putString(PREF_IMEI, imei).apply();
    }

    /**
     * 字体缩放倍数，0 表示未设置（跟随默认 1 倍）
     */
    public float getFontSize() {
        return mSharedPreferences.getFloat(PREF_FONT_SIZE, 0F);
    }

    /********************* 登录用户 ***********************/
    public String getLoginMobile() {
        return mSharedPreferences.getString(PREF_LOGIN_MOBILE, "");
    }

    public void setLoginMobile(String loginMobile) {
        mSharedPreferences.edit().putString(PREF_LOGIN_MOBILE, loginMobile).apply();
    }

    public void setLoginPassword(String loginPassword) {
        mSharedPreferences.edit().putString(PREF_LOGIN_PASSWORD, loginPassword).apply();
    }

    /**
     * @param userInfo null clears the saved user, which logs the user out
     */
    public synchronized void saveUserInfo(UserInfoModel userInfo) {
        if (userInfo == null) {
            // The key is removed rather than set to an empty value, so a later uncached read also
            // finds no JSON and returns null.
            mSharedPreferences.edit().remove(PREF_USER_INFO).apply();
        } else {
            mSharedPreferences.edit().putString(PREF_USER_INFO, mGson.toJson(userInfo)).apply();
        }
        // The cache is updated after queuing the write. Because apply() persists asynchronously,
        // callers in this process rely on the cache, not the file, to see the new user at once.
        mUserInfo = userInfo;
        mUserInfoLoaded = true;
    }

    /**
     * null when no user is logged in
     */
    public synchronized UserInfoModel getUserInfo() {
        if (!mUserInfoLoaded) {
            String json = mSharedPreferences.getString(PREF_USER_INFO, null);
            // Null and "" both mean no user. Malformed JSON makes Gson throw before the flag is
            // set, so the next call tries to parse again.
            mUserInfo = TextUtils.isEmpty(json) ? null : mGson.fromJson(json, UserInfoModel.class);
            mUserInfoLoaded = true;
        }
        return mUserInfo;
    }

    public boolean hadLogin() {
        // Triggers the one-time load if nothing has read the user yet.
        return getUserInfo() != null;
    }

    /**
     * 经纪通token
     */
    public String getClientKey() {
        UserInfoModel userInfo = getUserInfo();
        // A logged-out state gives "" rather than null, so callers can concatenate or compare the
        // value without a null check.
        return userInfo == null ? "" : userInfo.getClientKey();
    }

    /**
     * 安居通token（用户token）
     */
    public String getAppClientKey() {
        UserInfoModel userInfo = getUserInfo();
        return userInfo == null ? "" : userInfo.getToken();
    }

    /**
     * sop用户id, "" when logged out or unknown
     */
    public String getSopUserId() {
        UserInfoModel userInfo = getUserInfo();
        // A null id also gives "". Any other id is turned into text with String.valueOf, so an id
        // of 1024 becomes "1024".
        return userInfo == null || userInfo.getSopUserId() == null ? "" : String.valueOf(userInfo.getSopUserId());
    }

    /**
     * 公司id, "" when logged out or unknown
     */
    public String getSopCompId() {
        UserInfoModel userInfo = getUserInfo();
        // CTYunManager turns this "" into "0" when it builds upload keys.
        return userInfo == null || userInfo.getCompId() == null ? "" : String.valueOf(userInfo.getCompId());
    }

    /********************* 微信授权 ***********************/
    public void setOpenid(String openid) {
        mSharedPreferences.edit().putString(PREF_OPENID, openid).apply();
    }

    public void setUnionid(String unionid) {
        mSharedPreferences.edit().putString(PREF_UNIONID, unionid).apply();
    }

    /**
     * @param model null clears the saved authorization
     */
    public void saveWXAuthorizationModel(WXAuthorizationModel model) {
        if (model == null) {
            // Unlike the user, the authorization has no in-memory cache; each write goes straight
            // to the preferences.
            mSharedPreferences.edit().remove(PREF_WX_AUTHORIZATION).apply();
        } else {
            mSharedPreferences.edit().putString(PREF_WX_AUTHORIZATION, mGson.toJson(model)).apply();
        }
    }

    /********************* 外部链接 ***********************/
    /**
     * 启动应用的链接，由 Flutter 端读取后处理
     */
    public String getAppLink() {
        return mSharedPreferences.getString(PREF_APP_LINK, "");
    }

    public void saveAppLink(String appLink) {
        mSharedPreferences.edit().putString(PREF_APP_LINK, appLink).apply();
    }

    /********************* 版本升级 ***********************/
    public void setHasNewVersion(boolean hasNewVersion) {
        mSharedPreferences.edit().putBoolean(PREF_HAS_NEW_VERSION, hasNewVersion).apply();
    }

    /**
     * 上次提示安装新版本的时间（毫秒字符串）
     */
    public String getGuideInstallTime() {
        return mSharedPreferences.getString(PREF_GUIDE_INSTALL_TIME, "");
    }

    /**
     * Setter of {@link #getGuideInstallTime()}; the name is spelled this way by its callers.
     */
    public void setGuideInstallTim(String guideInstallTime) {
        mSharedPreferences.edit().putString(PREF_GUIDE_INSTALL_TIME, guideInstallTime).apply();
    }

    /**
     * 上次弹出升级弹窗的时间（毫秒字符串）
     */
    public String getShowUpdatePopupwindow() {
        return mSharedPreferences.getString(PREF_SHOW_UPDATE_POPUPWINDOW, "");
    }

    public void setShowUpdatePopupwindow(String showUpdatePopupwindow) {
        mSharedPreferences.edit().putString(PREF_SHOW_UPDATE_POPUPWINDOW, showUpdatePopupwindow).apply();
    }

    /********************* 网页 ***********************/
    /**
     * 管理系统网页的 js 版本号，"" 表示不追加版本参数
     */
    public String getAdmSysWebJsVersion() {
        // Returns "" when the key was never written.
        return mSharedPreferences.getString(PREF_ADM_SYS_WEB_JS_VERSION, "");
    }
}
