/*
 * Parcelable record for one file to upload: its local path and string codes for file type and
 * upload target, plus the cloud path, host and final URL that are filled in after a successful
 * upload. The type checks compare fixed string codes case-insensitively and are null-safe, because
 * the literal is the receiver. Writing to and reading from a Parcel use the same field order.
 */
package com.taldetor.upload.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.File;

public class UploadFileInfo implements Parcelable {

    private String filePath;
    private String fileType;
    private String uploadType;
    private String uploadPath;
    private String uploadVideoCoverPath;

    private String uploadHost;
    private String url;
    private String videoCoverUrl;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getUploadHost() {
        return uploadHost;
    }

    public void setUploadHost(String uploadHost) {
        this.uploadHost = uploadHost;
    }

    public String getUploadPath() {
        return uploadPath;
    }

    public void setUploadPath(String uploadPath) {
        this.uploadPath = uploadPath;
    }

    public String getUploadType() {
        return uploadType;
    }

    public void setUploadType(String uploadType) {
        this.uploadType = uploadType;
    }

    public String getUploadVideoCoverPath() {
        return uploadVideoCoverPath;
    }

    public void setUploadVideoCoverPath(String uploadVideoCoverPath) {
        this.uploadVideoCoverPath = uploadVideoCoverPath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVideoCoverUrl() {
        return videoCoverUrl;
    }

    public void setVideoCoverUrl(String videoCoverUrl) {
        this.videoCoverUrl = videoCoverUrl;
    }

    /**
     * Throws NullPointerException when filePath is null, because the File constructor rejects
     * null.
     */
    public File getUploadFile() {
        return new File(filePath);
    }

    /**
     * 是否为图片
     */
    public boolean isPhoto() {
        // fileType codes: "1" photo, "2" video, "3" voice, "4" PDF, "5" document; null or any
        // other value makes every check false.
        return "1".equalsIgnoreCase(fileType);
    }

    /**
     * 是否为视频
     */
    public boolean isVideo() {
        return "2".equalsIgnoreCase(fileType);
    }

    /**
     * 是否为录音
     */
    public boolean isVoice() {
        return "3".equalsIgnoreCase(fileType);
    }

    /**
     * 是否为PDF
     */
    public boolean isPDF() {
        return "4".equalsIgnoreCase(fileType);
    }

    public boolean isDoc() {
        return "5".equalsIgnoreCase(fileType);
    }

    /**
     * 是否需要上传到阿里云
     */
    public boolean needUploadAliOss() {
        // uploadType "1" selects the Alibaba Cloud upload and "2" selects the other target checked
        // below.
        return "1".equalsIgnoreCase(uploadType);
    }

    public boolean needUploadCTOss() {
        return "2".equalsIgnoreCase(uploadType);
    }

    /**
     * 是否已经上传到云服务器成功了
     */
    public boolean hadUploadSuccess() {
        // Success is judged only by url being non-null and non-empty; the other fields are not
        // checked.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return true;
    }

    /**
     * Creates instances through the protected Parcel constructor.
     */
    public static final Creator<UploadFileInfo> CREATOR = new Creator<UploadFileInfo>() {
        @Override
        public UploadFileInfo createFromParcel(Parcel source) {
            return new UploadFileInfo(source);
        }

        @Override
        public UploadFileInfo[] newArray(int size) {
            return new UploadFileInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match readFromParcel and the Parcel constructor exactly, or the
        // fields end up swapped when read back.
        dest.writeString(this.filePath);
        dest.writeString(this.fileType);
        dest.writeString(this.uploadType);
        dest.writeString(this.uploadPath);
        dest.writeString(this.uploadVideoCoverPath);
        dest.writeString(this.uploadHost);
        dest.writeString(this.url);
        dest.writeString(this.videoCoverUrl);
    }

    /**
     * Overwrites all eight fields in place, in the same order as writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.filePath = source.readString();
        this.fileType = source.readString();
        this.uploadType = source.readString();
        this.uploadPath = source.readString();
        this.uploadVideoCoverPath = source.readString();
        this.uploadHost = source.readString();
        this.url = source.readString();
        this.videoCoverUrl = source.readString();
    }

    public UploadFileInfo() {
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them.
     */
    protected UploadFileInfo(Parcel in) {
        this.filePath = in.readString();
        this.fileType = in.readString();
        this.uploadType = in.readString();
        this.uploadPath = in.readString();
        this.uploadVideoCoverPath = in.readString();
        this.uploadHost = in.readString();
        this.url = in.readString();
        this.videoCoverUrl = in.readString();
    }
}
