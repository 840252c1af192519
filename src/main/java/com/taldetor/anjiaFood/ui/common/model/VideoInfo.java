/*
 * Describes one video by its path and seven properties, all stored as strings, so callers parse
 * numbers such as width, bitrate or duration themselves. The object is Parcelable: writeToParcel
 * emits the eight strings in declaration order. The parcel constructor and readFromParcel read
 * them back in that same order; the first creates a new instance through CREATOR and the second
 * refills an existing one. Because every field is a string, null values pass through the parcel
 * without extra flag bytes.
 */
package com.taldetor.anjiaFood.ui.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoInfo implements Parcelable {

    /**
     * 视频本地路径
     */
    private String videoPath;
    /**
     * 视频宽度
     */
    private String videoWidth;
    /**
     * 视频高度
     */
    private String videoHeight;
    /**
     * 视频比特率
     */
    private String videoBitrate;
    /**
     * 视频帧速率
     */
    private String videoFrameRate;
    /**
     * 视频时长
     */
    private String videoDuration;
    /**
     * 视频大小
     */
    private String videoSize;
    /***
     * 视频编码格式
     */
    private String videoMetadata;

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getVideoWidth() {
        return videoWidth;
    }

    public void setVideoWidth(String videoWidth) {
        this.videoWidth = videoWidth;
    }

    public String getVideoHeight() {
        return videoHeight;
    }

    public void setVideoHeight(String videoHeight) {
        this.videoHeight = videoHeight;
    }

    public String getVideoBitrate() {
        return videoBitrate;
    }

    public void setVideoBitrate(String videoBitrate) {
        this.videoBitrate = videoBitrate;
    }

    public String getVideoFrameRate() {
        return videoFrameRate;
    }

    public void setVideoFrameRate(String videoFrameRate) {
        this.videoFrameRate = videoFrameRate;
    }

    public String getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(String videoDuration) {
        this.videoDuration = videoDuration;
    }

    public String getVideoSize() {
        return videoSize;
    }

    public void setVideoSize(String videoSize) {
        this.videoSize = videoSize;
    }

    public String getVideoMetadata() {
        return videoMetadata;
    }

    public void setVideoMetadata(String videoMetadata) {
        this.videoMetadata = videoMetadata;
    }

    /**
     * A null field shows as 'null' inside the quotes, the same as a field holding the text null.
     */
    @Override
    public String toString() {
        return "VideoInfo{" +
                "videoPath='" + videoPath + '\'' +
                ", videoWidth='" + videoWidth + '\'' +
                ", videoHeight='" + videoHeight + '\'' +
                ", videoBitrate='" + videoBitrate + '\'' +
                ", videoFrameRate='" + videoFrameRate + '\'' +
                ", videoDuration='" + videoDuration + '\'' +
                ", videoSize='" + videoSize + '\'' +
                ", videoMetadata='" + videoMetadata + '\'' +
                '}';
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here defines the parcel layout that readFromParcel and the parcel constructor
     * depend on, so a new field must go in at the same position in all three.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(videoPath);
        dest.writeString(videoWidth);
        dest.writeString(videoHeight);
        dest.writeString(videoBitrate);
        dest.writeString(videoFrameRate);
        dest.writeString(videoDuration);
        dest.writeString(videoSize);
        dest.writeString(videoMetadata);
    }

    /**
     * Overwrites all eight fields from the parcel's current position, so an existing instance can
     * be refilled; it must read in writeToParcel's order, or values land in the wrong fields.
     */
    public void readFromParcel(Parcel source) {
        videoPath = source.readString();
        videoWidth = source.readString();
        videoHeight = source.readString();
        videoBitrate = source.readString();
        videoFrameRate = source.readString();
        videoDuration = source.readString();
        videoSize = source.readString();
        videoMetadata = source.readString();
    }

    public VideoInfo() {
    }

    /**
     * Uses the same reading sequence as readFromParcel and is called by CREATOR to create a fresh
     * instance.
     */
    protected VideoInfo(Parcel in) {
        this.videoPath = in.readString();
        this.videoWidth = in.readString();
        this.videoHeight = in.readString();
        this.videoBitrate = in.readString();
        this.videoFrameRate = in.readString();
        this.videoDuration = in.readString();
        this.videoSize = in.readString();
        this.videoMetadata = in.readString();
    }

    /**
     * Lets the platform rebuild VideoInfo objects and arrays from a parcel; createFromParcel
     * passes the parcel straight to the protected constructor.
     */
    public static final Parcelable.Creator<VideoInfo> CREATOR = new Parcelable.Creator<VideoInfo>() {
        @Override
        public VideoInfo createFromParcel(Parcel source) {
            return new VideoInfo(source);
        }

        @Override
        public VideoInfo[] newArray(int size) {
            return new VideoInfo[size];
        }
    };
}
