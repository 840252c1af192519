/*
 * Wraps a list of SysParamInfoModel entries, which Gson reads from either a "sysParaList" key or a
 * "list" key and writes back as "sysParaList".
 */
package com.taldetor.anjiaFood.ui.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Describe. 获取系统参数,返回类型
 */
public class SysParamListModel implements Serializable, Parcelable {
    @SerializedName(value = "sysParaList", alternate = "list")
    private List<SysParamInfoModel> sysParaList;

    public List<SysParamInfoModel> getSysParaList() {
        return sysParaList;
    }

    public void setSysParaList(List<SysParamInfoModel> sysParaList) {
        this.sysParaList = sysParaList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list goes out as a count, or a null marker when the list is null, followed by each
        // entry's own writeToParcel output. createTypedArrayList with SysParamInfoModel.CREATOR
        // reverses this.
        dest.writeTypedList(this.sysParaList);
    }

    /**
     * Replaces the list on an existing instance, doing for it what the protected constructor does
     * for a new one.
     */
    public void readFromParcel(Parcel source) {
        this.sysParaList = source.createTypedArrayList(SysParamInfoModel.CREATOR);
    }

    public SysParamListModel() {
    }

    protected SysParamListModel(Parcel in) {
        this.sysParaList = in.createTypedArrayList(SysParamInfoModel.CREATOR);
    }

    public static final Creator<SysParamListModel> CREATOR = new Creator<SysParamListModel>() {
        @Override
        public SysParamListModel createFromParcel(Parcel source) {
            return new SysParamListModel(source);
        }

        @Override
        public SysParamListModel[] newArray(int size) {
            return new SysParamListModel[size];
        }
    };
}
