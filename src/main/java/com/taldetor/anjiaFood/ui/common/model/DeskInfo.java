/*
 * Describes one table or desk record, with ids, a name, status and count fields, and create and
 * update times. It can be built by Gson from JSON and carried across Android components as a
 * Parcelable or by Java serialization. Each field has an explicit @SerializedName, so JSON keys
 * stay fixed even if the Java fields are renamed. The parcel code writes the fields in declaration
 * order, and the Parcel constructor and readFromParcel both read them back in exactly that order.
 */
package com.taldetor.anjiaFood.ui.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * All fields are boxed Integers or Strings, so a JSON key missing when Gson parses the object
 * leaves that field null rather than 0.
 */
public class DeskInfo implements Parcelable, Serializable {

    /**
     * Each annotation fixes the JSON key Gson reads and writes. Renaming a field keeps the wire
     * format only while its annotation stays unchanged.
     */
    @SerializedName("compId")
    private Integer compId;
    @SerializedName("createTime")
    private String createTime;
    /**
     * The JSON key is spelled exactly "delGlag". Changing the annotation to any other spelling
     * would stop Gson from filling this field.
     */
    @SerializedName("delGlag")
    private Integer delGlag;
    @SerializedName("deptId")
    private Integer deptId;
    @SerializedName("deskName")
    private String deskName;
    @SerializedName("deskStatus")
    private Integer deskStatus;
    @SerializedName("dinnerNum")
    private Integer dinnerNum;
    @SerializedName("id")
    private Integer id;
    @SerializedName("regionId")
    private Integer regionId;
    @SerializedName("seqNo")
    private Integer seqNo;
    @SerializedName("sopUserId")
    private Integer sopUserId;
    @SerializedName("updateTime")
    private String updateTime;
    @SerializedName("userNum")
    private Integer userNum;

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

    public String getDeskName() {
        return deskName;
    }

    public void setDeskName(String deskName) {
        this.deskName = deskName;
    }

    public Integer getDeskStatus() {
        return deskStatus;
    }

    public void setDeskStatus(Integer deskStatus) {
        this.deskStatus = deskStatus;
    }

    public Integer getDinnerNum() {
        return dinnerNum;
    }

    public void setDinnerNum(Integer dinnerNum) {
        this.dinnerNum = dinnerNum;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getRegionId() {
        return regionId;
    }

    public void setRegionId(Integer regionId) {
        this.regionId = regionId;
    }

    public Integer getSeqNo() {
        return seqNo;
    }

    public void setSeqNo(Integer seqNo) {
        this.seqNo = seqNo;
    }

    public Integer getSopUserId() {
        return sopUserId;
    }

    public void setSopUserId(Integer sopUserId) {
        this.sopUserId = sopUserId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public Integer getUserNum() {
        return userNum;
    }

    public void setUserNum(Integer userNum) {
        this.userNum = userNum;
    }

    /**
     * Needed because the protected Parcel constructor removes the implicit default constructor. It
     * allows plain construction followed by setters.
     */
    public DeskInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each Integer with its type, or with a null marker, so a null id or count
        // survives the round trip. Using writeInt would throw on null while unboxing.
        dest.writeValue(this.compId);
        dest.writeString(this.createTime);
        dest.writeValue(this.delGlag);
        dest.writeValue(this.deptId);
        dest.writeString(this.deskName);
        dest.writeValue(this.deskStatus);
        dest.writeValue(this.dinnerNum);
        dest.writeValue(this.id);
        dest.writeValue(this.regionId);
        dest.writeValue(this.seqNo);
        dest.writeValue(this.sopUserId);
        dest.writeString(this.updateTime);
        dest.writeValue(this.userNum);
    }

    /**
     * Refills an existing instance with the same sequence as the Parcel constructor. CREATOR does
     * not call it, so any change to writeToParcel must be repeated in both readers.
     */
    public void readFromParcel(Parcel source) {
        this.compId = (Integer) source.readValue(Integer.class.getClassLoader());
        this.createTime = source.readString();
        this.delGlag = (Integer) source.readValue(Integer.class.getClassLoader());
        this.deptId = (Integer) source.readValue(Integer.class.getClassLoader());
        this.deskName = source.readString();
        this.deskStatus = (Integer) source.readValue(Integer.class.getClassLoader());
        this.dinnerNum = (Integer) source.readValue(Integer.class.getClassLoader());
        this.id = (Integer) source.readValue(Integer.class.getClassLoader());
        this.regionId = (Integer) source.readValue(Integer.class.getClassLoader());
        this.seqNo = (Integer) source.readValue(Integer.class.getClassLoader());
        this.sopUserId = (Integer) source.readValue(Integer.class.getClassLoader());
        this.updateTime = source.readString();
        this.userNum = (Integer) source.readValue(Integer.class.getClassLoader());
    }

    /**
     * Used by CREATOR. Each readValue cast assumes the matching slot was written by writeValue
     * with an Integer or null, which holds as long as the order matches writeToParcel.
     */
    protected DeskInfo(Parcel in) {
        this.compId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.createTime = in.readString();
        this.delGlag = (Integer) in.readValue(Integer.class.getClassLoader());
        this.deptId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.deskName = in.readString();
        this.deskStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.dinnerNum = (Integer) in.readValue(Integer.class.getClassLoader());
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.regionId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.seqNo = (Integer) in.readValue(Integer.class.getClassLoader());
        this.sopUserId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.updateTime = in.readString();
        this.userNum = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Android looks up this field by the exact name CREATOR to recreate DeskInfo objects from a
     * parcel.
     */
    public static final Parcelable.Creator<DeskInfo> CREATOR = new Parcelable.Creator<DeskInfo>() {
        @Override
        public DeskInfo createFromParcel(Parcel source) {
            return new DeskInfo(source);
        }

        @Override
        public DeskInfo[] newArray(int size) {
            return new DeskInfo[size];
        }
    };
}
