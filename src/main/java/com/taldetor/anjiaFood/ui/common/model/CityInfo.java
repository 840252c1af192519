/*
 * City record whose JSON keys map to its fields through Gson, carrying a list of its regions. It
 * can travel between Android components as a Parcel or be stored through Java serialization.
 * writeToParcel writes cityCode, cityName, initialNo and regList in that order. The Parcel
 * constructor and readFromParcel must read them back in exactly the same order. The region list is
 * rebuilt through CityRegionInfo.CREATOR.
 */
package com.taldetor.anjiaFood.ui.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CityInfo implements Parcelable,Serializable{
    @SerializedName("cityCode")
    private Integer cityCode;
    @SerializedName("cityName")
    private String cityName;
    @SerializedName("initialNo")
    private String initialNo;
    @SerializedName("regList")
    private List<CityRegionInfo> regList;

    public Integer getCityCode() {
        return cityCode;
    }

    public void setCityCode(Integer cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getInitialNo() {
        return initialNo;
    }

    public void setInitialNo(String initialNo) {
        this.initialNo = initialNo;
    }

    public List<CityRegionInfo> getRegList() {
        return regList;
    }

    public void setRegList(List<CityRegionInfo> regList) {
        this.regList = regList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used for the boxed Integer so that a null city code survives the round
        // trip; writeInt would unbox it and throw on null.
        dest.writeValue(this.cityCode);
        dest.writeString(this.cityName);
        dest.writeString(this.initialNo);
        // A null list is written as a length of -1, and createTypedArrayList returns null for it,
        // so null and empty lists stay distinct.
        dest.writeTypedList(this.regList);
    }

    /**
     * Refills an existing object with the same read sequence as the Parcel constructor. A field
     * added to the class has to be added to both of them and to writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.cityCode = (Integer) source.readValue(Integer.class.getClassLoader());
        this.cityName = source.readString();
        this.initialNo = source.readString();
        this.regList = source.createTypedArrayList(CityRegionInfo.CREATOR);
    }

    public CityInfo() {
    }

    protected CityInfo(Parcel in) {
        this.cityCode = (Integer) in.readValue(Integer.class.getClassLoader());
        this.cityName = in.readString();
        this.initialNo = in.readString();
        this.regList = in.createTypedArrayList(CityRegionInfo.CREATOR);
    }

    /**
     * Android looks up this static CREATOR to rebuild objects and arrays; CityInfo instances are
     * created through it when a Parcel is unpacked.
     */
    public static final Creator<CityInfo> CREATOR = new Creator<CityInfo>() {
        @Override
        public CityInfo createFromParcel(Parcel source) {
            return new CityInfo(source);
        }

        @Override
        public CityInfo[] newArray(int size) {
            return new CityInfo[size];
        }
    };
}
