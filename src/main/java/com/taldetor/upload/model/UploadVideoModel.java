/*
 * Carries one video upload as a Parcelable: a local video path with its uploaded url and path, a
 * local first-frame image path with its uploaded url and path, and the video size. The only logic
 * is serialization; the accessors store and return fields without checks.
 */
package com.taldetor.upload.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UploadVideoModel implements Parcelable {
    private String videoPath;           //本地视频地址
    private String videoNetUrl;           //上传视频链接
    private String videoNetPath;        //上传视频地址

    private String imgPath;            //本地视频第一帧地址
    private String imgNetUrl;          //上传视频第一帧地址

    /**
     * An int, so it cannot hold a size above Integer.MAX_VALUE.
     */
    private int videoSize;              //视频大小


    private String imgNetPath;         //上传视频第一帧路径

    public UploadVideoModel() {
    }

    /**
     * The read order must match writeToParcel: the six strings first, then videoSize. This differs
     * from the field declaration order, where videoSize sits before imgNetPath.
     */
    protected UploadVideoModel(Parcel in) {
        videoPath = in.readString();
        videoNetUrl = in.readString();
        videoNetPath = in.readString();
        imgPath = in.readString();
        imgNetUrl = in.readString();
        imgNetPath = in.readString();
        videoSize=in.readInt();
    }

    /**
     * Lets Android recreate the object from a Parcel; this requires the public static field named
     * CREATOR.
     */
    public static final Creator<UploadVideoModel> CREATOR = new Creator<UploadVideoModel>() {
        @Override
        public UploadVideoModel createFromParcel(Parcel in) {
            return new UploadVideoModel(in);
        }

        @Override
        public UploadVideoModel[] newArray(int size) {
            return new UploadVideoModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * imgNetPath is written before videoSize. Moving either write without moving its matching read
     * in the constructor would shift every later value by one slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(videoPath);
        dest.writeString(videoNetUrl);
        dest.writeString(videoNetPath);
        dest.writeString(imgPath);
        dest.writeString(imgNetUrl);
        dest.writeString(imgNetPath);
        dest.writeInt(videoSize);
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getVideoNetUrl() {
        return videoNetUrl;
    }

    public void setVideoNetUrl(String videoNetUrl) {
        this.videoNetUrl = videoNetUrl;
    }

    public String getVideoNetPath() {
        return videoNetPath;
    }

    public void setVideoNetPath(String videoNetPath) {
        this.videoNetPath = videoNetPath;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getImgNetUrl() {
        return imgNetUrl;
    }

    public void setImgNetUrl(String imgNetUrl) {
        this.imgNetUrl = imgNetUrl;
    }

    public String getImgNetPath() {
        return imgNetPath;
    }

    public void setImgNetPath(String imgNetPath) {
        this.imgNetPath = imgNetPath;
    }

    public int getVideoSize() {
        return videoSize;
    }

    public void setVideoSize(int videoSize) {
        this.videoSize = videoSize;
    }
}
