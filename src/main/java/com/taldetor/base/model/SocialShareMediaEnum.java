/*
 * Lists share targets for share menus, pairing each constant with a Umeng SHARE_MEDIA channel, a
 * display label, an icon drawable and a custom share type that stays 0 unless the four-argument
 * constructor sets it. Several constants reuse one channel, such as MORE for BROKER and
 * WorkCircle, or WEIXIN for four entries, so the media value alone does not tell them apart and
 * callers compare constants or customerShareType instead. Static factories return preset groups of
 * constants for particular screens. Each constant also carries mutable visiting type, case id and
 * case type fields that are filled in through setters.
 */
package com.taldetor.base.model;

import com.taldetor.anjiaFood.R;
import com.taldetor.base.model.annotation.BehaviorShareVisitingType;
import com.umeng.socialize.bean.SHARE_MEDIA;

public enum  SocialShareMediaEnum {

    WIXIN(com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN, "微信", R.drawable.icon_platform_weixin),

    WEIXIN_FAVORITE(com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN_CIRCLE, "朋友圈", R.drawable.icon_platform_weixin_favorite),

    QQ(com.umeng.socialize.bean.SHARE_MEDIA.QQ, "QQ", R.drawable.icon_platform_qq),

    QZONE(com.umeng.socialize.bean.SHARE_MEDIA.QZONE, "QQ空间", R.drawable.icon_platform_qzone),

    BROKER(com.umeng.socialize.bean.SHARE_MEDIA.MORE, "经纪人", R.drawable.icon_platform_broker),

    ALIPLAY(com.umeng.socialize.bean.SHARE_MEDIA.ALIPAY, "支付宝", R.drawable.icon_platform_alipay),

    /**
     * QRCODE is bound to SHARE_MEDIA.TWITTER, and the two weidian entries below are bound to LINE,
     * so any code dispatching on the media value receives those channels for them.
     */
    QRCODE(com.umeng.socialize.bean.SHARE_MEDIA.TWITTER, "生成个人海报", R.drawable.icon_posters),

    /**
     * WorkCircle is one of two constants built with an explicit customerShareType, here 1; the
     * other is SHARE_ANJIA with 2.
     */
    WorkCircle(com.umeng.socialize.bean.SHARE_MEDIA.MORE, "工作圈", R.drawable.icon_work_circle, 1),

    QRCODE_WEIDIAN(com.umeng.socialize.bean.SHARE_MEDIA.LINE, "二维码", R.drawable.icon_qrcode_weidian),

    PERSON_BUSINESS_CRAD_WEIDIAN(com.umeng.socialize.bean.SHARE_MEDIA.LINE, "个人名片", R.drawable.icon_person_card_orange),

    SHARE_YJK(com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN, "悠居客分享", R.drawable.icon_video_share_yjk),

    SHARE_JZHF(com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN, "精装好房分享", R.drawable.icon_video_share_jzhf),

    SHARE_ANJIA(com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN, "安家GO分享", R.drawable.icon_video_share_anjia, 2),

    ;

    private com.umeng.socialize.bean.SHARE_MEDIA media;

    private String name;

    private int icon;

    /**
     * 自定义分享类型  1：工作圈  2：安家GO分享
     */
    private int customerShareType;

    /**
     * This field and the next two start as null and are written through setters. Because each enum
     * constant exists once per process, a value stored on it is seen by every later reader of that
     * constant until it is replaced.
     */
    @BehaviorShareVisitingType
    private String behaviorShareVisitingType;

    private String caseId;

    private String caseType;

    /**
     * Used by the constants that pass no fourth argument, which leaves customerShareType at its
     * default of 0.
     */
    SocialShareMediaEnum(com.umeng.socialize.bean.SHARE_MEDIA media, String name, int icon) {
        this.media = media;
        this.name = name;
        this.icon = icon;
    }

    SocialShareMediaEnum(SHARE_MEDIA media, String name, int icon, int customerShareType) {
        this.media = media;
        this.name = name;
        this.icon = icon;
        this.customerShareType = customerShareType;
    }

    /**
     * Each factory allocates a new array on every call, so a caller may reorder or overwrite its
     * result without affecting other callers.
     */
    public static SocialShareMediaEnum[] getShareNoBroker() {
        return new SocialShareMediaEnum[]{WIXIN, WEIXIN_FAVORITE};
    }

    public static SocialShareMediaEnum[] getHouseShareNoBroker() {
        return new SocialShareMediaEnum[]{QQ, QZONE};
    }

    public static SocialShareMediaEnum[] getShareNoBrokerAndWorkCircle() {
        return new SocialShareMediaEnum[]{WIXIN, WEIXIN_FAVORITE, WorkCircle};
    }

    public static SocialShareMediaEnum[] getHouseShareNoBrokerAndWorkCircle() {
        return new SocialShareMediaEnum[]{WorkCircle};
    }

    public static SocialShareMediaEnum[] getShareNormal() {
        return new SocialShareMediaEnum[]{WIXIN, WEIXIN_FAVORITE, BROKER};
    }

    public static SocialShareMediaEnum[] getHouseShareNormal() {
        return new SocialShareMediaEnum[]{BROKER};
    }

    public static SocialShareMediaEnum[] getShareNormalAndWorkCircle() {
        return new SocialShareMediaEnum[]{WIXIN, WEIXIN_FAVORITE, BROKER, WorkCircle};
    }

    public static SocialShareMediaEnum[] getHouseShareNormalAndWorkCircle() {
        return new SocialShareMediaEnum[]{BROKER, WorkCircle};
    }

    /**
     * Returns the same two constants, in the same order, as getShareNoBroker.
     */
    public static SocialShareMediaEnum[] getShareWithWiXin() {
        return new SocialShareMediaEnum[]{WIXIN, WEIXIN_FAVORITE};
    }

    /**
     * Returns a one-element array holding only WIXIN.
     */
    public static SocialShareMediaEnum[] getShareWithWiXinQQ() {
        return new SocialShareMediaEnum[]{WIXIN};
    }

    public static SocialShareMediaEnum[] getShareAll() {
        return new SocialShareMediaEnum[]{WIXIN, WEIXIN_FAVORITE, BROKER, QRCODE};
    }

    public static SocialShareMediaEnum[] getShareSmallStore() {
        return new SocialShareMediaEnum[]{WIXIN, WEIXIN_FAVORITE, QRCODE};
    }

    public static SocialShareMediaEnum[] getShareLearningCentre() {
        return new SocialShareMediaEnum[]{BROKER, WorkCircle};
    }

    /**
     * Returns the same contents in the same order as getShareNormal.
     */
    public static SocialShareMediaEnum[] getShareSmallShareNoCode() {
        return new SocialShareMediaEnum[]{WIXIN, WEIXIN_FAVORITE, BROKER};
    }

    public static SocialShareMediaEnum[] getShareWXAgent() {
        return new SocialShareMediaEnum[]{WIXIN, BROKER};
    }

    public static SocialShareMediaEnum[] getShareSmallStoreUni() {
        return new SocialShareMediaEnum[]{QRCODE_WEIDIAN, WIXIN, WEIXIN_FAVORITE, QRCODE};
    }

    /**
     * Returns the same list as getShareSmallStoreUni with PERSON_BUSINESS_CRAD_WEIDIAN added at
     * the front.
     */
    public static SocialShareMediaEnum[] getShareSmallStoreUni2() {
        return new SocialShareMediaEnum[]{PERSON_BUSINESS_CRAD_WEIDIAN, QRCODE_WEIDIAN, WIXIN, WEIXIN_FAVORITE, QRCODE};
    }

    /**
     * Chooses by businessType: 1 gives SHARE_YJK then SHARE_ANJIA, 2 gives SHARE_JZHF then
     * SHARE_ANJIA, and any other value returns null, so callers must check for null before using
     * the array.
     */
    public static SocialShareMediaEnum[] getShareHouseVideo(int businessType) {
        SocialShareMediaEnum[] platforms = null;
        if (businessType == 1) {
            platforms = new SocialShareMediaEnum[]{SHARE_YJK, SHARE_ANJIA};
        }else if (businessType == 2) {
            platforms = new SocialShareMediaEnum[]{SHARE_JZHF, SHARE_ANJIA};
        }
        return platforms;
    }


    public com.umeng.socialize.bean.SHARE_MEDIA getMedia() {
        return media;
    }


    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public int getCustomerShareType() {
        return customerShareType;
    }

    public String getBehaviorShareVisitingType() {
        return behaviorShareVisitingType;
    }

    public void setBehaviorShareVisitingType(@BehaviorShareVisitingType String behaviorShareVisitingType) {
        this.behaviorShareVisitingType = behaviorShareVisitingType;
    }

    public String getCaseId() {
        return caseId;
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    public String getCaseType() {
        return caseType;
    }

    public void setCaseType(String caseType) {
        this.caseType = caseType;
    }
}
