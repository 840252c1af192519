/*
 * Carries the options for choosing images or videos as a Parcelable: count limit, media type, size
 * and duration limits, an optional crop ratio, and compress and upload settings. Besides plain
 * accessors, it turns raw fields into decisions. The type test ignores case, a "width:height"
 * string becomes a crop ratio pair, positive sizes switch on compression exceptions, and int flags
 * mean yes only when they equal 1. The Parcel constructor, readFromParcel and writeToParcel share
 * one positional field order that must stay aligned.
 */
package com.taldetor.anjiaFood.ui.common.param;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Pair;

import com.taldetor.base.util.CollectionUtil;
import com.taldetor.base.util.StringUtil;

import java.util.List;

/**
 * 媒体---（图片、视频）选择时需要传入的一些参数
 */

public class MediaSelectParams implements Parcelable {
    //非必须，提示信息，为空时不显示
    private String notice;
    //必须，最多选择的数量
    private int maxCount;
    //选择类型选项：image-图片，video-视频，必须
    private String type;
    //媒体最大文件大小，必须
    private Long imageMaxSize;
    //最小时长，仅type为video时生效，单位毫秒，必须
    private int minDuration;
    //最大时长，仅type为video时生效，单位毫秒，默认 30s
    private int maxDuration = 30 * 1000;
    //例外的图片比例，格式为“width:Height”，非必须
    private String imageExceptWidthHeightRatio;
    //例外的图片大小，非必须，（为0时表示没有例外，否则就传实际例外大小）
    private int imageCompressSize;
    //例外的视频宽度，非必须
    private int videoExceptWidth;
    //例外的视频高度，非必须
    private int videoExceptHeight;
    //是否需要上传OSS
    private int needUploadOss;
    //是否需要上传原图
    private int needOriginUploadOss;

    /**
     * Reads fields in the order writeToParcel writes them. imageMaxSize is a boxed Long read
     * through readValue, so a null survives the round trip; the int fields cannot carry null and
     * come back as numbers.
     */
    protected MediaSelectParams(Parcel in) {
        notice = in.readString();
        maxCount = in.readInt();
        type = in.readString();
        // readValue returns Object, hence the cast; it yields null when null was written.
        imageMaxSize = (Long) in.readValue(Long.class.getClassLoader());
        minDuration = in.readInt();
        // A parceled 0 replaces the 30 s field default here, but getMaxDuration still reports 30
        // 000 for a stored 0.
        maxDuration = in.readInt();
        imageExceptWidthHeightRatio = in.readString();
        imageCompressSize = in.readInt();
        videoExceptWidth = in.readInt();
        videoExceptHeight = in.readInt();
        needUploadOss = in.readInt();
        needOriginUploadOss = in.readInt();
    }

    /**
     * The fields start at Java defaults except maxDuration, which starts at 30 000 ms.
     * imageMaxSize starts as null, and type starts as null, so isImage and isVideo both return
     * false.
     */
    public MediaSelectParams() {
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * A stored 0, for example from setMaxDuration(0), is reported as 30 000 ms, so callers never
     * see a zero maximum. Negative values are returned unchanged.
     */
    public int getMaxDuration() {
        //默认 30s
        if (maxDuration == 0) return 30 * 1000;
        return maxDuration;
    }

    public void setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
    }

    public int getMinDuration() {
        return minDuration;
    }

    public void setMinDuration(int minDuration) {
        this.minDuration = minDuration;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Long getImageMaxSize() {
        return imageMaxSize;
    }

    public void setImageMaxSize(Long imageMaxSize) {
        this.imageMaxSize = imageMaxSize;
    }

    public String getImageExceptWidthHeightRatio() {
        return imageExceptWidthHeightRatio;
    }

    public void setImageExceptWidthHeightRatio(String imageExceptWidthHeightRatio) {
        this.imageExceptWidthHeightRatio = imageExceptWidthHeightRatio;
    }

    public int getImageCompressSize() {
        return imageCompressSize;
    }

    public void setImageCompressSize(int imageCompressSize) {
        this.imageCompressSize = imageCompressSize;
    }

    public int getVideoExceptWidth() {
        return videoExceptWidth;
    }

    public void setVideoExceptWidth(int videoExceptWidth) {
        this.videoExceptWidth = videoExceptWidth;
    }

    public int getVideoExceptHeight() {
        return videoExceptHeight;
    }

    public void setVideoExceptHeight(int videoExceptHeight) {
        this.videoExceptHeight = videoExceptHeight;
    }

    public int getNeedUploadOss() {
        return needUploadOss;
    }

    public void setNeedUploadOss(int needUploadOss) {
        this.needUploadOss = needUploadOss;
    }

    public int getNeedOriginUploadOss() {
        return needOriginUploadOss;
    }

    public void setNeedOriginUploadOss(int needOriginUploadOss) {
        this.needOriginUploadOss = needOriginUploadOss;
    }

    public boolean isImage() {
        // Calling on the literal makes a null type give false instead of throwing; "IMAGE" and
        // "Image" both match.
        return "image".equalsIgnoreCase(type);
    }

    public boolean isVideo() {
        // Works the same way as isImage: it ignores case and returns false for null, so a type
        // matching neither literal makes both tests false.
        return "video".equalsIgnoreCase(type);
    }

    public boolean isExceptImageCrop() {
        // Returns true only when the string contains ':' and the parts before and after it both
        // parse to numbers above zero. For example, "4:3" gives true, "4:0" gives false because
        // zero is not positive, and "4" is rejected at this check.
        if (TextUtils.isEmpty(imageExceptWidthHeightRatio) || !imageExceptWidthHeightRatio.contains(":")) {
            return false;
        } else {
            List<String> imageExceptWidthHeightRatios = CollectionUtil.splitToList(imageExceptWidthHeightRatio, ":");
            return StringUtil.parseDouble(imageExceptWidthHeightRatios.get(0)) > 0 && StringUtil.parseDouble(imageExceptWidthHeightRatios.get(1)) > 0;
        }
    }

    public Pair<Double, Double> getExceptImageCropWidthHeightRatio() {
        // Falls back to a 1.0 by 1.0 pair when no valid ratio is set, so callers always get a
        // usable pair. The validity check runs first, so the split below always has a ':' to split
        // on.
        if (!isExceptImageCrop()) {
            return new Pair<>(1.0, 1.0);
        }
        // Splits and parses the string again instead of reusing isExceptImageCrop's work; "16:9"
        // yields the pair (16.0, 9.0).
        List<String> imageExceptWidthHeightRatios = CollectionUtil.splitToList(imageExceptWidthHeightRatio, ":");
        double imageWidthRatio =  StringUtil.parseDouble(imageExceptWidthHeightRatios.get(0));
        double imageHeightRatio =  StringUtil.parseDouble(imageExceptWidthHeightRatios.get(1));
        return new Pair<>(imageWidthRatio, imageHeightRatio);
    }


    public boolean isExceptImageCompress() {
        // Any positive imageCompressSize counts as an exception, while 0 or a negative value means
        // none.
        return imageCompressSize > 0;
    }

    public boolean isExceptVideoCompress() {
        // Both dimensions must be positive, so setting only a width does not turn the exception
        // on.
        return videoExceptWidth > 0 && videoExceptHeight > 0;
    }

    public boolean isNeedUploadOss() {
        // Only the exact value 1 means yes; 2 or any other non-zero value is treated as no.
        return needUploadOss == 1;
    }


    public boolean needOriginSourceUploadOss() {
        // Uses the same rule as isNeedUploadOss: only a stored 1 counts as yes.
        return needOriginUploadOss == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.notice);
        dest.writeInt(this.maxCount);
        dest.writeString(this.type);
        // writeValue tags the value's type, so a null Long is written and later read back as null.
        dest.writeValue(this.imageMaxSize);
        dest.writeInt(this.minDuration);
        dest.writeInt(this.maxDuration);
        dest.writeString(this.imageExceptWidthHeightRatio);
        dest.writeInt(this.imageCompressSize);
        dest.writeInt(this.videoExceptWidth);
        dest.writeInt(this.videoExceptHeight);
        dest.writeInt(this.needUploadOss);
        dest.writeInt(this.needOriginUploadOss);
    }

    /**
     * Refills this instance using the same order as the Parcel constructor; both must follow
     * writeToParcel exactly.
     */
    public void readFromParcel(Parcel source) {
        this.notice = source.readString();
        this.maxCount = source.readInt();
        this.type = source.readString();
        this.imageMaxSize = (Long) source.readValue(Long.class.getClassLoader());
        this.minDuration = source.readInt();
        this.maxDuration = source.readInt();
        this.imageExceptWidthHeightRatio = source.readString();
        this.imageCompressSize = source.readInt();
        this.videoExceptWidth = source.readInt();
        this.videoExceptHeight = source.readInt();
        this.needUploadOss = source.readInt();
        this.needOriginUploadOss = source.readInt();
    }

    /**
     * createFromParcel delegates to the protected Parcel constructor, and newArray only allocates
     * an array of nulls.
     */
    public static final Parcelable.Creator<MediaSelectParams> CREATOR = new Parcelable.Creator<MediaSelectParams>() {
        @Override
        public MediaSelectParams createFromParcel(Parcel source) {
            return new MediaSelectParams(source);
        }

        @Override
        public MediaSelectParams[] newArray(int size) {
            return new MediaSelectParams[size];
        }
    };
}
