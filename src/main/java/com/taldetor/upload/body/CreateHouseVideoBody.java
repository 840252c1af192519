/*
 * Carries the data submitted for one house video: case identifiers, cover and video addresses with
 * their UploadFileModel upload records, longitude, latitude and location strings, shooting time,
 * resolution and URL strings, size and timing values, and two VideoInfo objects for the picked
 * video and its compressed result. Callers build it with the no-argument constructor and setters,
 * and it moves between Android components as a Parcelable. writeToParcel writes each field in
 * declaration order, and the Parcel constructor, reached through CREATOR, reads them back in the
 * same sequence, so a field added to one must be added at the same point in the other.
 * MediaListBody stores both its video list and its voice list as lists of this class.
 */
package com.taldetor.upload.body;

import android.os.Parcel;
import android.os.Parcelable;

import com.taldetor.anjiaFood.ui.common.model.VideoInfo;
import com.taldetor.upload.model.UploadFileModel;

/**
 * 视频提交的对象
 */

public class CreateHouseVideoBody implements Parcelable {


    //房源id
    private int caseId;
    //房源编号
    private String caseNo;
    //房源类型
    private int caseType;
    //视频原始封面
    private String photoAddr;
    //视频封面
    private UploadFileModel photoUploadFileInfo;
    //视频地址
    private String videoAddr;
    //视频
    private UploadFileModel videoUploadFileInfo;

    //上传标识Id
    private String uploadClientId;
    //视频状态
    private int videoStatus;
    //经度
    private String lon;
    //纬度
    private String lat;
    //位置
    private String location;


    //拍摄时间
    private String videoShootingTime;
    //是否为解说视频
    private int narratorVideo;
    //md5
    private String videoMd5Code;
    //tysp文件状态
    private Integer tyExistFlag;
    //宽屏
    private String wideResolution;
    //高清
    private String highResolution;
    //tysp视频地址
    private String mVideoUrl;
    /**
     * Read and written as a plain string between mVideoUrl and voiceUrl, so it may come back null
     * if it was never set.
     */
    private String mVideoFirstPicUrl;
    //tysp录音地址
    private String voiceUrl;
    //tysp录音完整地址
    private String mVoiceFullUrl;
    //宽度
    private int width;
    //高度
    private int height;
    //时长
    private long duration;
    //文件大小
    private long filesSize;

    //选中视频信息
    private VideoInfo originVideoInfo;
    //压缩回调信息
    private VideoInfo uploadVideoInfo;


    /**
     * All numeric fields start at 0 and all object fields at null until the setters fill them.
     */
    public CreateHouseVideoBody() {
    }


    /**
     * Mirrors writeToParcel step for step; nested parcelables are loaded with their own class's
     * class loader so the framework can find the concrete type when unparcelling.
     */
    protected CreateHouseVideoBody(Parcel in) {
        caseId = in.readInt();
        caseNo = in.readString();
        caseType = in.readInt();
        photoAddr = in.readString();
        // readParcelable returns whatever writeParcelable stored, including null when no upload
        // record was set.
        photoUploadFileInfo = in.readParcelable(UploadFileModel.class.getClassLoader());
        videoAddr = in.readString();
        videoUploadFileInfo = in.readParcelable(UploadFileModel.class.getClassLoader());
        uploadClientId = in.readString();
        videoStatus = in.readInt();
        lon = in.readString();
        lat = in.readString();
        location = in.readString();
        videoShootingTime = in.readString();
        narratorVideo = in.readInt();
        videoMd5Code = in.readString();
        // Zero marker byte means tyExistFlag was null; otherwise the next int is its value.
        if (in.readByte() == 0) {
            tyExistFlag = null;
        } else {
            tyExistFlag = in.readInt();
        }
        wideResolution = in.readString();
        highResolution = in.readString();
        mVideoUrl = in.readString();
        mVideoFirstPicUrl = in.readString();
        voiceUrl = in.readString();
        mVoiceFullUrl = in.readString();
        width = in.readInt();
        height = in.readInt();
        // duration and filesSize are read as longs to match writeLong; reading either as an int
        // would misalign every field after it.
        duration = in.readLong();
        filesSize = in.readLong();
        // The two VideoInfo objects come last in the parcel, after filesSize.
        originVideoInfo = in.readParcelable(VideoInfo.class.getClassLoader());
        uploadVideoInfo = in.readParcelable(VideoInfo.class.getClassLoader());
    }

    public int getCaseId() {
        return caseId;
    }

    public void setCaseId(int caseId) {
        this.caseId = caseId;
    }

    public String getCaseNo() {
        return caseNo;
    }

    public void setCaseNo(String caseNo) {
        this.caseNo = caseNo;
    }

    public int getCaseType() {
        return caseType;
    }

    public void setCaseType(int caseType) {
        this.caseType = caseType;
    }

    public String getPhotoAddr() {
        return photoAddr;
    }

    public void setPhotoAddr(String photoAddr) {
        this.photoAddr = photoAddr;
    }

    public UploadFileModel getPhotoUploadFileInfo() {
        return photoUploadFileInfo;
    }

    public void setPhotoUploadFileInfo(UploadFileModel photoUploadFileInfo) {
        this.photoUploadFileInfo = photoUploadFileInfo;
    }

    public String getVideoAddr() {
        return videoAddr;
    }

    public void setVideoAddr(String videoAddr) {
        this.videoAddr = videoAddr;
    }

    public UploadFileModel getVideoUploadFileInfo() {
        return videoUploadFileInfo;
    }

    public void setVideoUploadFileInfo(UploadFileModel videoUploadFileInfo) {
        this.videoUploadFileInfo = videoUploadFileInfo;
    }

    public String getUploadClientId() {
        return uploadClientId;
    }

    public void setUploadClientId(String uploadClientId) {
        this.uploadClientId = uploadClientId;
    }

    public int getVideoStatus() {
        return videoStatus;
    }

    public void setVideoStatus(int videoStatus) {
        this.videoStatus = videoStatus;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getVideoShootingTime() {
        return videoShootingTime;
    }

    public void setVideoShootingTime(String videoShootingTime) {
        this.videoShootingTime = videoShootingTime;
    }

    /**
     * The getter and setter named IsNarrator read and write the narratorVideo field, which is
     * parcelled as a plain int between videoShootingTime and videoMd5Code.
     */
    public int getIsNarrator() {
        return narratorVideo;
    }

    public void setIsNarrator(int isNarrator) {
        this.narratorVideo = isNarrator;
    }

    public String getVideoMd5Code() {
        return videoMd5Code;
    }

    public void setVideoMd5Code(String videoMd5Code) {
        this.videoMd5Code = videoMd5Code;
    }

    public Integer getTyExistFlag() {
        return tyExistFlag;
    }

    public void setTyExistFlag(Integer tyExistFlag) {
        this.tyExistFlag = tyExistFlag;
    }

    public String getWideResolution() {
        return wideResolution;
    }

    public void setWideResolution(String wideResolution) {
        this.wideResolution = wideResolution;
    }

    public String getHighResolution() {
        return highResolution;
    }

    public void setHighResolution(String highResolution) {
        this.highResolution = highResolution;
    }

    public String getmVideoUrl() {
        return mVideoUrl;
    }

    public void setmVideoUrl(String mVideoUrl) {
        this.mVideoUrl = mVideoUrl;
    }

    public String getmVideoFirstPicUrl() {
        return mVideoFirstPicUrl;
    }

    public void setmVideoFirstPicUrl(String mVideoFirstPicUrl) {
        this.mVideoFirstPicUrl = mVideoFirstPicUrl;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public String getmVoiceFullUrl() {
        return mVoiceFullUrl;
    }

    public void setmVoiceFullUrl(String mVoiceFullUrl) {
        this.mVoiceFullUrl = mVoiceFullUrl;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getFilesSize() {
        return filesSize;
    }

    public void setFilesSize(long filesSize) {
        this.filesSize = filesSize;
    }

    public VideoInfo getOriginVideoInfo() {
        return originVideoInfo;
    }

    public void setOriginVideoInfo(VideoInfo originVideoInfo) {
        this.originVideoInfo = originVideoInfo;
    }

    public VideoInfo getUploadVideoInfo() {
        return uploadVideoInfo;
    }

    public void setUploadVideoInfo(VideoInfo uploadVideoInfo) {
        this.uploadVideoInfo = uploadVideoInfo;
    }


    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(caseId);
        dest.writeString(caseNo);
        dest.writeInt(caseType);
        dest.writeString(photoAddr);
        // writeParcelable stores the nested object's class name and then its contents, passing the
        // same flags down; this is what lets readParcelable in the constructor rebuild it, and a
        // null field is written as null.
        dest.writeParcelable(photoUploadFileInfo, flags);
        dest.writeString(videoAddr);
        dest.writeParcelable(videoUploadFileInfo, flags);
        dest.writeString(uploadClientId);
        dest.writeInt(videoStatus);
        dest.writeString(lon);
        dest.writeString(lat);
        dest.writeString(location);
        dest.writeString(videoShootingTime);
        dest.writeInt(narratorVideo);
        dest.writeString(videoMd5Code);
        // Example: a null tyExistFlag writes only the byte 0; a value of 1 writes byte 1 then int
        // 1.
        if (tyExistFlag == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(tyExistFlag);
        }
        dest.writeString(wideResolution);
        dest.writeString(highResolution);
        dest.writeString(mVideoUrl);
        dest.writeString(mVideoFirstPicUrl);
        dest.writeString(voiceUrl);
        dest.writeString(mVoiceFullUrl);
        dest.writeInt(width);
        dest.writeInt(height);
        // Both values take 64 bits, so a file size above the int range, such as 3000000000 bytes,
        // is kept intact.
        dest.writeLong(duration);
        dest.writeLong(filesSize);
        dest.writeParcelable(originVideoInfo, flags);
        dest.writeParcelable(uploadVideoInfo, flags);
    }

    /**
     * Also used by MediaListBody to rebuild both its video and voice lists; newArray only
     * allocates an array of nulls.
     */
    public static final Creator<CreateHouseVideoBody> CREATOR = new Creator<CreateHouseVideoBody>() {
        @Override
        public CreateHouseVideoBody createFromParcel(Parcel in) {
            return new CreateHouseVideoBody(in);
        }

        @Override
        public CreateHouseVideoBody[] newArray(int size) {
            return new CreateHouseVideoBody[size];
        }
    };
}
