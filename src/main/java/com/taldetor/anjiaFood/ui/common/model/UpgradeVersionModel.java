/*
 * Holds the result of an app upgrade check as plain fields, mostly strings, filled through setters
 * and read back through getters. Two fields act as flags: force and showSpecialLogin are kept as
 * raw strings, and isForceUpgrade and getShowSpecialLogin turn them into booleans. Each boolean is
 * true only when the stored text is "1" under a case-insensitive compare, so null or any other
 * text gives false. No method checks or links the fields to one another. serverVersionCode is a
 * boxed Integer that nothing sets by default, so a caller reading it must allow for null.
 */
package com.taldetor.anjiaFood.ui.common.model;

public class UpgradeVersionModel {
    /**
     * 升级包地址
     */
    private String upgradeInfoUrl;
    /**
     * 是否为渠道包
     */
    private String appStore;

    /**
     * 版本号
     */
    private String version;
    /**
     * 服务端的版本号
     */
    private Integer serverVersionCode;
    /**
     * 0正常升级
     * 1强制升级
     */
    private String force;
    /**
     * 升级内容
     */
    private String updateContent;

    /**
     * 升级地址
     */
    private String updateUrl;

    /**
     * 提前放出的apk升级包
     */
    private String advanceDown;

    /**
     * 是否展示口令登录
     */
    private String showSpecialLogin;

    /**
     * 是否忽略条件
     */
    private String isIgnoreCondition;

    public String getUpgradeInfoUrl() {
        return upgradeInfoUrl;
    }

    public void setUpgradeInfoUrl(String upgradeInfoUrl) {
        this.upgradeInfoUrl = upgradeInfoUrl;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getForce() {
        return force;
    }

    public void setForce(String force) {
        this.force = force;
    }

    public Integer getServerVersionCode() {
        return serverVersionCode;
    }

    public void setServerVersionCode(Integer serverVersionCode) {
        this.serverVersionCode = serverVersionCode;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public String getAdvanceDown() {
        return advanceDown;
    }

    public void setAdvanceDown(String advanceDown) {
        this.advanceDown = advanceDown;
    }

    public String getAppStore() {
        return appStore;
    }

    public void setAppStore(String appStore) {
        this.appStore = appStore;
    }

    /**
     * Returns the raw showSpecialLogin text, unlike getShowSpecialLogin, which returns its boolean
     * reading of the same field.
     */
    public String getShowPassWorld(){return this.showSpecialLogin;}
    public void setShowSpecialLogin(String showSpecialLogin){this.showSpecialLogin = showSpecialLogin;}

    /**
     * True only for "1"; "0", null, "true" and an empty string all give false.
     */
    public boolean isForceUpgrade(){
        return "1".equalsIgnoreCase(force);
    }

    /**
     * Boolean reading of showSpecialLogin; the setter takes a String, so this getter and the
     * setter do not share a type.
     */
    public boolean getShowSpecialLogin(){
        return "1".equalsIgnoreCase(showSpecialLogin);
    }

    public String getIsIgnoreCondition() {
        return isIgnoreCondition;
    }

    public void setIsIgnoreCondition(String isIgnoreCondition) {
        this.isIgnoreCondition = isIgnoreCondition;
    }
}
