/*
 * Holds the state of one file upload and moves it between Android components as a Parcelable. The
 * state is a local path and a returned url, an owner's card number and name, result flags and
 * codes, a second path/url pair and a video size. writeToParcel writes the ten fields in a fixed
 * order, and the Parcel constructor reads them back in that same order, so the two must always be
 * changed together. The remaining methods are plain getters and setters with no checks.
 */
package com.taldetor.upload.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 这是一个文件的类
 */

public class UploadFileModel implements Parcelable {
    private String url;             // url地址
    private String path;    // 本地地址
    private String userIdCardNo;    // 身份证id
    private String userName;        // 户主姓名

    private boolean isUplodBySdk;   //sdk上传
    /**
     * An int result code rather than a flag; isSuccess() treats 0 as success, so a stored 1 reads
     * as failure.
     */
    private int isSuccess;          //上传是否成功

    private String tyPath;          //图片、视频本地地址
    private String tyUrl;           //图片、视频阿里云地址


    private boolean cTYUploadSuccess;    //电信云服务上传是否成功
    private int videoSize;               //视频大小

    public UploadFileModel() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Booleans come back from a byte,
     * where 1 gives true and 0 gives false, and a null string written with writeString reads back
     * as null.
     */
    protected UploadFileModel(Parcel in) {
        url = in.readString();
        path = in.readString();
        userIdCardNo = in.readString();
        userName = in.readString();
        isUplodBySdk = in.readByte() != 0;
        isSuccess = in.readInt();
        tyPath = in.readString();
        tyUrl = in.readString();
        cTYUploadSuccess=in.readByte()!= 0;
        videoSize=in.readInt();
    }

    /**
     * Android uses this to rebuild instances from a Parcel, which requires the field to stay
     * public, static and named CREATOR.
     */
    public static final Creator<UploadFileModel> CREATOR = new Creator<UploadFileModel>() {
        @Override
        public UploadFileModel createFromParcel(Parcel in) {
            return new UploadFileModel(in);
        }

        @Override
        public UploadFileModel[] newArray(int size) {
            return new UploadFileModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(path);
        dest.writeString(userIdCardNo);
        dest.writeString(userName);
        dest.writeByte((byte) (isUplodBySdk ? 1 : 0));
        dest.writeInt(isSuccess);
        dest.writeString(tyPath);
        dest.writeString(tyUrl);
        dest.writeByte((byte) (cTYUploadSuccess ?  1 : 0));
        dest.writeInt(videoSize);
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUserIdCardNo() {
        return userIdCardNo;
    }

    public void setUserIdCardNo(String userIdCardNo) {
        this.userIdCardNo = userIdCardNo;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public boolean isUplodBySdk() {
        return isUplodBySdk;
    }

    public void setUplodBySdk(boolean uplodBySdk) {
        isUplodBySdk = uplodBySdk;
    }

    public int getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(int isSuccess) {
        this.isSuccess = isSuccess;
    }

    /**
     * True only when the stored code is exactly 0; any other code, such as 1 or -1, yields false.
     */
    public boolean isSuccess(){
        return isSuccess==0;
    }

    public String getTyPath() {
        return tyPath;
    }

    public void setTyPath(String tyPath) {
        this.tyPath = tyPath;
    }

    public String getTyUrl() {
        return tyUrl;
    }

    public void setTyUrl(String tyUrl) {
        this.tyUrl = tyUrl;
    }

    public boolean iscTYUploadSuccess() {
        return cTYUploadSuccess;
    }

    public void setcTYUploadSuccess(boolean cTYUploadSuccess) {
        this.cTYUploadSuccess = cTYUploadSuccess;
    }

    public int getVideoSize() {
        return videoSize;
    }

    public void setVideoSize(int videoSize) {
        this.videoSize = videoSize;
    }
}
