/*
 * Keeps an attachment as an ordered key-value map and writes it to a Parcel as a single map. The
 * protected constructor reads that map back, and CREATOR calls it when unparceling, so a parcel
 * round trip restores the same entries.
 */
package com.taldetor.anjiaFood.ui.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.LinkedHashMap;

/**
 * 门店附件（DeptInfo.attachmentList的元素）
 * 由服务端数据经Gson转换而来；原生代码不读取其中的字段，所以按map保存收到的全部key和值，
 * 转换前后内容不变。LinkedHashMap本身可序列化，满足DeptInfo的Serializable
 */
public class DeptAttachmentInfo extends LinkedHashMap<String, Object> implements Parcelable, Serializable {

    public DeptAttachmentInfo() {
    }

    protected DeptAttachmentInfo(Parcel in) {
        // Any Parcelable values inside the map are resolved through this class's loader while
        // reading.
        in.readMap(this, DeptAttachmentInfo.class.getClassLoader());
    }

    public static final Creator<DeptAttachmentInfo> CREATOR = new Creator<DeptAttachmentInfo>() {
        @Override
        public DeptAttachmentInfo createFromParcel(Parcel in) {
            return new DeptAttachmentInfo(in);
        }

        @Override
        public DeptAttachmentInfo[] newArray(int size) {
            return new DeptAttachmentInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeMap(this);
    }
}
