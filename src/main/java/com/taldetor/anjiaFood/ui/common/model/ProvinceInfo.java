/*
 * Models a province record with its nested CityInfo list, which Gson fills from the SerializedName
 * keys and which moves between Android components as a Parcel. writeToParcel fixes the field
 * order, and the Parcel constructor used by CREATOR and readFromParcel both read the five fields
 * back in that same order. Changing one of the three without the others misaligns every later
 * field. Java serialization of an instance also needs the CityInfo elements to be serializable.
 */
package com.taldetor.anjiaFood.ui.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProvinceInfo implements Parcelable, Serializable {

    @SerializedName("id")
    private Integer id;
    @SerializedName("initialNo")
    private String initialNo;
    @SerializedName("provinceCode")
    private Integer provinceCode;
    @SerializedName("provinceName")
    private String provinceName;
    @SerializedName("cityList")
    private List<CityInfo> cityList;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getInitialNo() {
        return initialNo;
    }

    public void setInitialNo(String initialNo) {
        this.initialNo = initialNo;
    }

    public Integer getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(Integer provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public List<CityInfo> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityInfo> cityList) {
        this.cityList = cityList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used for the Integer fields so that a null id or code survives the round
        // trip, and readValue returns either null or a boxed Integer.
        dest.writeValue(this.id);
        dest.writeString(this.initialNo);
        dest.writeValue(this.provinceCode);
        dest.writeString(this.provinceName);
        // writeTypedList writes a null list as a marker that createTypedArrayList turns back into
        // null, and writes each element through CityInfo's own writeToParcel.
        dest.writeTypedList(this.cityList);
    }

    /**
     * Refills an existing instance from a Parcel in place. It repeats the protected constructor's
     * reads and must stay in step with writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.id = (Integer) source.readValue(Integer.class.getClassLoader());
        this.initialNo = source.readString();
        this.provinceCode = (Integer) source.readValue(Integer.class.getClassLoader());
        this.provinceName = source.readString();
        this.cityList = source.createTypedArrayList(CityInfo.CREATOR);
    }

    public ProvinceInfo() {
    }

    protected ProvinceInfo(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.initialNo = in.readString();
        this.provinceCode = (Integer) in.readValue(Integer.class.getClassLoader());
        this.provinceName = in.readString();
        this.cityList = in.createTypedArrayList(CityInfo.CREATOR);
    }

    public static final Creator<ProvinceInfo> CREATOR = new Creator<ProvinceInfo>() {
        @Override
        public ProvinceInfo createFromParcel(Parcel source) {
            return new ProvinceInfo(source);
        }

        @Override
        public ProvinceInfo[] newArray(int size) {
            return new ProvinceInfo[size];
        }
    };
}
