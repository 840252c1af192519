/*
 * Holds one system parameter as id, value, type and description strings, parsed by Gson and passed
 * between components as a Parcel. Its only constructor reads from a Parcel. Code outside this
 * package and its subclasses therefore gets instances through CREATOR or through Gson rather than
 * through new. SysParamListModel uses CREATOR to rebuild lists of these.
 */
package com.taldetor.anjiaFood.ui.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Describe.系统参数
 */
public class SysParamInfoModel implements Parcelable, Serializable {
    private String paramId;
    private String paramValue;
    private String paramType;
    /**
     * Gson fills this field from either a "paramProfiles" key or a "paramDesc" key and writes it
     * back as "paramProfiles". The other three fields use their Java names as JSON keys.
     */
    @SerializedName(value = "paramProfiles", alternate = "paramDesc")
    private String paramProfiles;

    protected SysParamInfoModel(Parcel in) {
        paramId = in.readString();
        paramValue = in.readString();
        paramType = in.readString();
        paramProfiles = in.readString();
    }

    public String getParamId() {
        return paramId;
    }

    public void setParamId(String paramId) {
        this.paramId = paramId;
    }

    public String getParamValue() {
        return paramValue;
    }

    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
    }

    public String getParamType() {
        return paramType;
    }

    public void setParamType(String paramType) {
        this.paramType = paramType;
    }

    public String getParamProfiles() {
        return paramProfiles;
    }

    public void setParamProfiles(String paramProfiles) {
        this.paramProfiles = paramProfiles;
    }

    public static final Creator<SysParamInfoModel> CREATOR = new Creator<SysParamInfoModel>() {
        @Override
        public SysParamInfoModel createFromParcel(Parcel in) {
            return new SysParamInfoModel(in);
        }

        @Override
        public SysParamInfoModel[] newArray(int size) {
            return new SysParamInfoModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (id, value, type, profiles) must match the reads in the Parcel
        // constructor, since the Parcel stores no names.
        dest.writeString(paramId);
        dest.writeString(paramValue);
        dest.writeString(paramType);
        dest.writeString(paramProfiles);
    }
}
