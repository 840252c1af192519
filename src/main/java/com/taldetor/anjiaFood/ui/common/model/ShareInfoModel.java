/*
 * Carries the content of one share (URL, app id and path, title, text, image) plus case and
 * behaviour fields, and decides from shareType which content must be present for the share to
 * count as usable. It travels only as a Parcelable: unlike its neighbours it is not Serializable
 * and has no Gson annotations. writeToParcel writes the twelve fields in declaration order, with
 * shareType as a plain int. The Parcel constructor and readFromParcel read them back in that same
 * order, so adding a field means touching all three.
 */
package com.taldetor.anjiaFood.ui.common.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class ShareInfoModel implements Parcelable {

    private String shareAppId;
    private String shareAppPath;
    private String shareContent;
    private String shareImage;
    private String shareTitle;
    /**
     * Chooses which content field isEffective checks. Being a primitive, an unset value reads as
     * 0, the case that requires shareUrl.
     */
    private int shareType;
    private String needDelPic;
    private String shareWay;
    private String shareUrl;
    private String behaviorShareVisitingType;

    private String caseType;
    private String caseId;

    public String getShareAppId() {
        return shareAppId;
    }

    public void setShareAppId(String shareAppId) {
        this.shareAppId = shareAppId;
    }

    public String getShareAppPath() {
        return shareAppPath;
    }

    public void setShareAppPath(String shareAppPath) {
        this.shareAppPath = shareAppPath;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareImage() {
        return shareImage;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getNeedDelPic() {
        return needDelPic;
    }

    public void setNeedDelPic(String needDelPic) {
        this.needDelPic = needDelPic;
    }


    /**
     * 0 分享给微信好友，1 分享给朋友圈
     */
    public String getShareWay() {
        return shareWay;
    }

    public void setShareWay(String shareWay) {
        this.shareWay = shareWay;
    }

    public String getBehaviorShareVisitingType() {
        return behaviorShareVisitingType;
    }

    public void setBehaviorShareVisitingType(String behaviorShareVisitingType) {
        this.behaviorShareVisitingType = behaviorShareVisitingType;
    }


    public String getCaseType() {
        return caseType;
    }

    public void setCaseType(String caseType) {
        this.caseType = caseType;
    }

    public String getCaseId() {
        return caseId;
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    /**
     * True only when shareWay is "1", ignoring case. A null shareWay gives false because
     * equalsIgnoreCase returns false for null.
     */
    public boolean isFriendSocial() {
        return "1".equalsIgnoreCase(shareWay);
    }

    /**
     * 分享对象是否有效
     */
    public boolean isEffective() {
        // Each shareType needs its own content: 0 needs a non-empty shareUrl, 1 a shareAppId, 2 a
        // title or a content text, and 3 a shareImage. Any other shareType yields false. For
        // example, shareType 2 with an empty title and content "hello" passes, while shareType 1
        // with only shareUrl set fails. TextUtils.isEmpty treats null and "" alike.
        return (shareType == 0 && !TextUtils.isEmpty(shareUrl))
                || (shareType == 1 && !TextUtils.isEmpty(shareAppId))
                || (shareType == 2 && (!TextUtils.isEmpty(shareTitle) || !TextUtils.isEmpty(shareContent)))
                || (shareType == 3 && !TextUtils.isEmpty(shareImage));
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.shareAppId);
        dest.writeString(this.shareAppPath);
        dest.writeString(this.shareContent);
        dest.writeString(this.shareImage);
        dest.writeString(this.shareTitle);
        // shareType is written as an int, so every reader must use readInt at this sixth position.
        dest.writeInt(this.shareType);
        dest.writeString(this.needDelPic);
        dest.writeString(this.shareWay);
        dest.writeString(this.shareUrl);
        dest.writeString(this.behaviorShareVisitingType);
        dest.writeString(this.caseType);
        dest.writeString(this.caseId);

    }

    /**
     * Overwrites every field of this instance from a Parcel. Its twelve reads must match
     * writeToParcel one for one.
     */
    public void readFromParcel(Parcel source) {
        this.shareAppId = source.readString();
        this.shareAppPath = source.readString();
        this.shareContent = source.readString();
        this.shareImage = source.readString();
        this.shareTitle = source.readString();
        this.shareType = source.readInt();
        this.needDelPic = source.readString();
        this.shareWay = source.readString();
        this.shareUrl = source.readString();
        this.behaviorShareVisitingType = source.readString();
        this.caseType = source.readString();
        this.caseId = source.readString();

    }

    public ShareInfoModel() {
    }

    protected ShareInfoModel(Parcel in) {
        this.shareAppId = in.readString();
        this.shareAppPath = in.readString();
        this.shareContent = in.readString();
        this.shareImage = in.readString();
        this.shareTitle = in.readString();
        this.shareType = in.readInt();
        this.needDelPic = in.readString();
        this.shareWay = in.readString();
        this.shareUrl = in.readString();
        this.behaviorShareVisitingType = in.readString();
        this.caseType = in.readString();
        this.caseId = in.readString();

    }

    /**
     * Android uses this to rebuild instances; it delegates to the protected Parcel constructor.
     */
    public static final Creator<ShareInfoModel> CREATOR = new Creator<ShareInfoModel>() {
        @Override
        public ShareInfoModel createFromParcel(Parcel source) {
            return new ShareInfoModel(source);
        }

        @Override
        public ShareInfoModel[] newArray(int size) {
            return new ShareInfoModel[size];
        }
    };


}
