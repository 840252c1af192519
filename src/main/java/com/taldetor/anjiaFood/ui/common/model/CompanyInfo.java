/*
 * Company record with its department list and configuration codes, sent as a Parcel or stored
 * through Java serialization. writeToParcel writes businessType, deptList, storedConfigType,
 * zyMainComp and then isZy. This order differs from the field declaration order, and the Parcel
 * constructor and readFromParcel follow it exactly. isSelfOperated turns the string flag isZy into
 * a boolean.
 */
package com.taldetor.anjiaFood.ui.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class CompanyInfo implements Parcelable,Serializable{
    private Integer businessType;
    private List<DeptInfo> deptList;
    private Integer storedConfigType;
    /**
     * 所属公司，是否有自营 1有自营， 0无自营
     */
    private String isZy;
    private String zyMainComp;

    public Integer getBusinessType() {
        return businessType;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    public List<DeptInfo> getDeptList() {
        return deptList;
    }

    public void setDeptList(List<DeptInfo> deptList) {
        this.deptList = deptList;
    }

    public Integer getStoredConfigType() {
        return storedConfigType;
    }

    public void setStoredConfigType(Integer storedConfigType) {
        this.storedConfigType = storedConfigType;
    }

    public String getIsZy() {
        return isZy;
    }

    public void setIsZy(String isZy) {
        this.isZy = isZy;
    }

    public String getZyMainComp() {
        return zyMainComp;
    }

    public void setZyMainComp(String zyMainComp) {
        this.zyMainComp = zyMainComp;
    }

    /**
     * The constant is on the left so a null isZy returns false instead of throwing. "0", null and
     * any other string all count as not self-operated; only the exact string "1" gives true.
     */
    public boolean isSelfOperated(){
        return "1".equals(isZy);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue keeps null boxed Integers intact; the same applies to storedConfigType two
        // lines down.
        dest.writeValue(this.businessType);
        // A null department list is written as -1 and read back as null by createTypedArrayList;
        // the list is rebuilt through DeptInfo.CREATOR.
        dest.writeTypedList(this.deptList);
        dest.writeValue(this.storedConfigType);
        // zyMainComp is written before isZy even though it is declared after it. The readers rely
        // on this exact order, so swapping these two writes alone would put each string into the
        // other field.
        dest.writeString(this.zyMainComp);
        dest.writeString(this.isZy);
    }

    /**
     * Mirrors the Parcel constructor on an existing object; both must match writeToParcel field
     * for field.
     */
    public void readFromParcel(Parcel source) {
        this.businessType = (Integer) source.readValue(Integer.class.getClassLoader());
        this.deptList = source.createTypedArrayList(DeptInfo.CREATOR);
        this.storedConfigType = (Integer) source.readValue(Integer.class.getClassLoader());
        this.zyMainComp = source.readString();
        this.isZy = source.readString();
    }

    public CompanyInfo() {
    }

    protected CompanyInfo(Parcel in) {
        this.businessType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.deptList = in.createTypedArrayList(DeptInfo.CREATOR);
        this.storedConfigType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.zyMainComp = in.readString();
        this.isZy = in.readString();
    }

    /**
     * Required by Parcelable: Android uses it to rebuild CompanyInfo objects and arrays of them
     * from a Parcel.
     */
    public static final Creator<CompanyInfo> CREATOR = new Creator<CompanyInfo>() {
        @Override
        public CompanyInfo createFromParcel(Parcel source) {
            return new CompanyInfo(source);
        }

        @Override
        public CompanyInfo[] newArray(int size) {
            return new CompanyInfo[size];
        }
    };
}
