/*
 * Plain holder for the result of a QR scan: three integer codes, an app source code and a router
 * URL. An unset int field reads as 0 and an unset URL reads as null.
 */
package com.taldetor.anjiaFood.ui.common.model;

public class CommonQrScanModel {
    private int bizType;
    private int caseId;
    private int caseType;
    private int appSource;
    private String androidRouterUrl;


    public int getBizType() {
        return bizType;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public int getCaseId() {
        return caseId;
    }

    public void setCaseId(int caseId) {
        this.caseId = caseId;
    }

    public int getCaseType() {
        return caseType;
    }

    public void setCaseType(int caseType) {
        this.caseType = caseType;
    }

    public int getAppSource() {
        return appSource;
    }

    public void setAppSource(int appSource) {
        this.appSource = appSource;
    }

    /**
     * True only when appSource is exactly 2; an object whose appSource was never set holds 0 and
     * so returns false.
     */
    public boolean isEffective(){
        return appSource == 2;
    }

    public String getAndroidRouterUrl() {
        return androidRouterUrl;
    }

    public void setAndroidRouterUrl(String androidRouterUrl) {
        this.androidRouterUrl = androidRouterUrl;
    }
}
