/*
 * Region entry inside a city, mapped from JSON by Gson and passed as a Parcel or through Java
 * serialization. Fields are written in the order initialNo, regCode, regName and read back in that
 * same order by both the Parcel constructor and readFromParcel.
 */
package com.taldetor.anjiaFood.ui.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CityRegionInfo implements Parcelable,Serializable{
    @SerializedName("initialNo")
    private String initialNo;
    @SerializedName("regCode")
    private Integer regCode;
    @SerializedName("regName")
    private String regName;

    public String getInitialNo() {
        return initialNo;
    }

    public void setInitialNo(String initialNo) {
        this.initialNo = initialNo;
    }

    public Integer getRegCode() {
        return regCode;
    }

    public void setRegCode(Integer regCode) {
        this.regCode = regCode;
    }

    public String getRegName() {
        return regName;
    }

    public void setRegName(String regName) {
        this.regName = regName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.initialNo);
        // regCode is a boxed Integer, so writeValue keeps a null code intact; the matching
        // readValue casts it back to Integer.
        dest.writeValue(this.regCode);
        dest.writeString(this.regName);
    }

    /**
     * Same read sequence as the Parcel constructor, applied to an existing object; all three
     * methods must change together.
     */
    public void readFromParcel(Parcel source) {
        this.initialNo = source.readString();
        this.regCode = (Integer) source.readValue(Integer.class.getClassLoader());
        this.regName = source.readString();
    }

    public CityRegionInfo() {
    }

    protected CityRegionInfo(Parcel in) {
        this.initialNo = in.readString();
        this.regCode = (Integer) in.readValue(Integer.class.getClassLoader());
        this.regName = in.readString();
    }

    /**
     * CityInfo passes this CREATOR to createTypedArrayList when it rebuilds its regList.
     */
    public static final Creator<CityRegionInfo> CREATOR = new Creator<CityRegionInfo>() {
        @Override
        public CityRegionInfo createFromParcel(Parcel source) {
            return new CityRegionInfo(source);
        }

        @Override
        public CityRegionInfo[] newArray(int size) {
            return new CityRegionInfo[size];
        }
    };
}
