/*
 * Holds a video's properties before and after processing, together with the client and device
 * details that go with them, all as plain strings. There is no logic: every field is private,
 * starts as null and is reached only through its own getter and setter. A caller fills the fields
 * it knows, one at a time. Nothing checks, converts or relates the values, so units and formats
 * are whatever the caller writes.
 */
package com.taldetor.anjiaFood.ui.common.model.body;

/**
 * 视频压缩相关信息
 */
public class VideoInfoRequestBody {
    /**
     * These six fields describe the client, device and software rather than the video; none has a
     * default, so any left unset reads back as null.
     */
    private String clientType;
    private String mobileBrand;
    private String mobileModel;
    private String mobileSystemVersion;
    private String platformId;
    private String softwareVersion;
    /**
     * From here the fields are Before and After pairs for bitrate, duration, frame rate, height,
     * metadata, size and width, plus a single videoFormat. They are sorted alphabetically rather
     * than grouped by pair. No code ties the two sides of a pair together, so a caller that sets
     * one side must set the other itself for the pair to be complete.
     */
    private String videoBitrateAfter;
    private String videoBitrateBefore;
    private String videoDurationAfter;
    private String videoDurationBefore;
    private String videoFormat;
    private String videoFrameRateAfter;
    private String videoFrameRateBefore;
    private String videoHeightAfter;
    private String videoHeightBefore;
    /**
     * Each side's metadata is one opaque string that is never parsed or length-checked here.
     */
    private String videoMetadataAfter;
    private String videoMetadataBefore;
    private String videoSizeAfter;
    private String videoSizeBefore;
    private String videoWidthAfter;
    private String videoWidthBefore;

    /**
     * The accessors follow no fixed order relative to the fields. Each one only reads or assigns
     * its own field, with no copying or validation, so the caller's String reference is stored as
     * given and a field never set reads back as null.
     */
    public String getVideoWidthAfter() {
        return videoWidthAfter;
    }

    public void setVideoWidthAfter(String videoWidthAfter) {
        this.videoWidthAfter = videoWidthAfter;
    }

    public String getVideoFormat() {
        return videoFormat;
    }

    public void setVideoFormat(String videoFormat) {
        this.videoFormat = videoFormat;
    }

    public String getVideoBitrateAfter() {
        return videoBitrateAfter;
    }

    public void setVideoBitrateAfter(String videoBitrateAfter) {
        this.videoBitrateAfter = videoBitrateAfter;
    }

    public String getVideoHeightBefore() {
        return videoHeightBefore;
    }

    public void setVideoHeightBefore(String videoHeightBefore) {
        this.videoHeightBefore = videoHeightBefore;
    }

    public String getPlatformId() {
        return platformId;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public String getVideoHeightAfter() {
        return videoHeightAfter;
    }

    public void setVideoHeightAfter(String videoHeightAfter) {
        this.videoHeightAfter = videoHeightAfter;
    }

    public String getVideoSizeAfter() {
        return videoSizeAfter;
    }

    public void setVideoSizeAfter(String videoSizeAfter) {
        this.videoSizeAfter = videoSizeAfter;
    }

    public String getVideoDurationBefore() {
        return videoDurationBefore;
    }

    public void setVideoDurationBefore(String videoDurationBefore) {
        this.videoDurationBefore = videoDurationBefore;
    }

    public String getVideoWidthBefore() {
        return videoWidthBefore;
    }

    public void setVideoWidthBefore(String videoWidthBefore) {
        this.videoWidthBefore = videoWidthBefore;
    }

    public String getMobileBrand() {
        return mobileBrand;
    }

    public void setMobileBrand(String mobileBrand) {
        this.mobileBrand = mobileBrand;
    }

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public String getVideoBitrateBefore() {
        return videoBitrateBefore;
    }

    public void setVideoBitrateBefore(String videoBitrateBefore) {
        this.videoBitrateBefore = videoBitrateBefore;
    }

    public String getVideoSizeBefore() {
        return videoSizeBefore;
    }

    public void setVideoSizeBefore(String videoSizeBefore) {
        this.videoSizeBefore = videoSizeBefore;
    }

    public String getMobileModel() {
        return mobileModel;
    }

    public void setMobileModel(String mobileModel) {
        this.mobileModel = mobileModel;
    }

    public String getVideoDurationAfter() {
        return videoDurationAfter;
    }

    public void setVideoDurationAfter(String videoDurationAfter) {
        this.videoDurationAfter = videoDurationAfter;
    }

    public String getMobileSystemVersion() {
        return mobileSystemVersion;
    }

    public void setMobileSystemVersion(String mobileSystemVersion) {
        this.mobileSystemVersion = mobileSystemVersion;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    public String getVideoFrameRateBefore() {
        return videoFrameRateBefore;
    }

    public void setVideoFrameRateBefore(String videoFrameRateBefore) {
        this.videoFrameRateBefore = videoFrameRateBefore;
    }

    public String getVideoFrameRateAfter() {
        return videoFrameRateAfter;
    }

    public void setVideoFrameRateAfter(String videoFrameRateAfter) {
        this.videoFrameRateAfter = videoFrameRateAfter;
    }

    public String getVideoMetadataBefore() {
        return videoMetadataBefore;
    }

    public void setVideoMetadataBefore(String videoMetadataBefore) {
        this.videoMetadataBefore = videoMetadataBefore;
    }

    public String getVideoMetadataAfter() {
        return videoMetadataAfter;
    }

    public void setVideoMetadataAfter(String videoMetadataAfter) {
        this.videoMetadataAfter = videoMetadataAfter;
    }
}
