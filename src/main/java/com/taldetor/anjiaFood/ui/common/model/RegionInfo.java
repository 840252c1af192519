/*
 * Models one region record that Gson parses from the keys in its SerializedName annotations, with
 * "delGlag" taken as spelled, and that Parcel carries between components. All seven fields can be
 * null: the Integers go through writeValue and readValue, and the Strings through writeString and
 * readString, so values absent from the JSON stay null after a round trip. writeToParcel writes
 * compId, createTime, delGlag, deptId, id, regionName, sopUserId, and the Parcel constructor and
 * readFromParcel repeat that order exactly. A Parcel carries no field names, so reordering any one
 * of the three corrupts every later field.
 */
package com.taldetor.anjiaFood.ui.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RegionInfo implements Parcelable, Serializable {

    @SerializedName("compId")
    private Integer compId;
    /**
     * Kept as the raw string from the JSON; nothing here parses it as a date.
     */
    @SerializedName("createTime")
    private String createTime;
    @SerializedName("delGlag")
    private Integer delGlag;
    @SerializedName("deptId")
    private Integer deptId;
    @SerializedName("id")
    private Integer id;
    @SerializedName("regionName")
    private String regionName;
    @SerializedName("sopUserId")
    private Integer sopUserId;

    public Integer getCompId() {
        return compId;
    }

    public void setCompId(Integer compId) {
        this.compId = compId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Integer getDelGlag() {
        return delGlag;
    }

    public void setDelGlag(Integer delGlag) {
        this.delGlag = delGlag;
    }

    public Integer getDeptId() {
        return deptId;
    }

    public void setDeptId(Integer deptId) {
        this.deptId = deptId;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public Integer getSopUserId() {
        return sopUserId;
    }

    public void setSopUserId(Integer sopUserId) {
        this.sopUserId = sopUserId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, which lets readValue restore either null or an
        // Integer using the class loader it is given.
        dest.writeValue(this.compId);
        dest.writeString(this.createTime);
        dest.writeValue(this.delGlag);
        dest.writeValue(this.deptId);
        dest.writeValue(this.id);
        dest.writeString(this.regionName);
        dest.writeValue(this.sopUserId);
    }

    /**
     * Refills this instance in place from a Parcel positioned at data that writeToParcel wrote,
     * duplicating the protected constructor's reads.
     */
    public void readFromParcel(Parcel source) {
        this.compId = (Integer) source.readValue(Integer.class.getClassLoader());
        this.createTime = source.readString();
        this.delGlag = (Integer) source.readValue(Integer.class.getClassLoader());
        this.deptId = (Integer) source.readValue(Integer.class.getClassLoader());
        this.id = (Integer) source.readValue(Integer.class.getClassLoader());
        this.regionName = source.readString();
        this.sopUserId = (Integer) source.readValue(Integer.class.getClassLoader());
    }

    public RegionInfo() {
    }

    protected RegionInfo(Parcel in) {
        this.compId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.createTime = in.readString();
        this.delGlag = (Integer) in.readValue(Integer.class.getClassLoader());
        this.deptId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.regionName = in.readString();
        this.sopUserId = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Android looks up this static field by name to rebuild instances, and RegionDeskInfo passes
     * it to createTypedArrayList for its regions list.
     */
    public static final Creator<RegionInfo> CREATOR = new Creator<RegionInfo>() {
        @Override
        public RegionInfo createFromParcel(Parcel source) {
            return new RegionInfo(source);
        }

        @Override
        public RegionInfo[] newArray(int size) {
            return new RegionInfo[size];
        }
    };
}
