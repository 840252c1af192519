/*
 * Holds one picked image or video along with the paths and URLs produced by cropping, compression,
 * upload and cover extraction. The original and cropped variants are kept in separate fields so
 * both stay side by side. The object fields stay null until something sets them. The two size
 * fields are primitive long, so they read 0 when unset. The only logic is the pair of type checks;
 * everything else is a getter or setter.
 */
package com.taldetor.anjiaFood.ui.common.model;

/**
 * 选择的媒体（图片、视频）及其压缩、上传结果
 * 以json（字段名即key）回传给网页
 */
public class MediaInfo {
    //类型：image-图片，video-视频
    private String type;
    //原文件路径
    private String originPath;
    /**
     * Width and height are boxed, so null means no value was set, which is different from 0.
     */
    private Integer width;
    private Integer height;
    //视频时长，单位毫秒
    private Long duration;
    //裁剪后的路径
    private String cropPath;
    //压缩后的原文件路径
    private String compressOriginPath;
    //压缩后的裁剪文件路径
    private String compressCropPath;
    //原文件oss地址
    private String ossOriginUrl;
    //原文件大小，单位KB
    private long ossOriginUrlSize;
    //上传的oss地址
    private String ossUrl;
    //上传文件大小，单位KB
    private long ossUrlSize;
    //视频封面（原视频第一帧）路径
    private String videoCoverOriginPath;
    //视频封面（上传视频第一帧）路径
    private String videoCoverPath;
    //原视频封面oss地址
    private String ossVideoCoverOriginUrl;
    //上传视频封面oss地址
    private String ossVideoCoverUrl;

    /**
     * Compares ignoring case, so "IMAGE" also matches. A null type makes both checks false, and so
     * does any value other than these two, so an item can be neither image nor video.
     */
    public boolean isImage() {
        return "image".equalsIgnoreCase(type);
    }

    public boolean isVideo() {
        return "video".equalsIgnoreCase(type);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOriginPath() {
        return originPath;
    }

    public void setOriginPath(String originPath) {
        this.originPath = originPath;
    }

    public Integer getWidth() {
        return width;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    /**
     * Duration is boxed and counted in milliseconds. VideoDecoder.getVideoLength returns
     * microseconds, so a value taken from it must be divided by 1000 first; for example, 5 000 000
     * µs becomes 5000 ms.
     */
    public Long getDuration() {
        return duration;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public String getCropPath() {
        return cropPath;
    }

    public void setCropPath(String cropPath) {
        this.cropPath = cropPath;
    }

    public String getCompressOriginPath() {
        return compressOriginPath;
    }

    public void setCompressOriginPath(String compressOriginPath) {
        this.compressOriginPath = compressOriginPath;
    }

    public String getCompressCropPath() {
        return compressCropPath;
    }

    public void setCompressCropPath(String compressCropPath) {
        this.compressCropPath = compressCropPath;
    }

    public String getOssOriginUrl() {
        return ossOriginUrl;
    }

    public void setOssOriginUrl(String ossOriginUrl) {
        this.ossOriginUrl = ossOriginUrl;
    }

    /**
     * This is a primitive long, so an unset size reads 0 and cannot be told apart from a size that
     * really is 0.
     */
    public long getOssOriginUrlSize() {
        return ossOriginUrlSize;
    }

    public void setOssOriginUrlSize(long ossOriginUrlSize) {
        this.ossOriginUrlSize = ossOriginUrlSize;
    }

    public String getOssUrl() {
        return ossUrl;
    }

    public void setOssUrl(String ossUrl) {
        this.ossUrl = ossUrl;
    }

    public long getOssUrlSize() {
        return ossUrlSize;
    }

    public void setOssUrlSize(long ossUrlSize) {
        this.ossUrlSize = ossUrlSize;
    }

    public String getVideoCoverOriginPath() {
        return videoCoverOriginPath;
    }

    public void setVideoCoverOriginPath(String videoCoverOriginPath) {
        this.videoCoverOriginPath = videoCoverOriginPath;
    }

    public String getVideoCoverPath() {
        return videoCoverPath;
    }

    public void setVideoCoverPath(String videoCoverPath) {
        this.videoCoverPath = videoCoverPath;
    }

    public String getOssVideoCoverOriginUrl() {
        return ossVideoCoverOriginUrl;
    }

    public void setOssVideoCoverOriginUrl(String ossVideoCoverOriginUrl) {
        this.ossVideoCoverOriginUrl = ossVideoCoverOriginUrl;
    }

    public String getOssVideoCoverUrl() {
        return ossVideoCoverUrl;
    }

    public void setOssVideoCoverUrl(String ossVideoCoverUrl) {
        this.ossVideoCoverUrl = ossVideoCoverUrl;
    }
}
