/*
 * Carries a desk list and a region list parsed together by Gson from the "desks" and "regions"
 * keys, and passes both through a Parcel as typed lists. Desks are written first and regions
 * second, and the Parcel constructor and readFromParcel read them in that order. Swapping any one
 * sequence would feed DeskInfo data to RegionInfo.CREATOR.
 */
package com.taldetor.anjiaFood.ui.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Describe.region&&desk
 */
public class RegionDeskInfo implements Parcelable, Serializable {

    @SerializedName("desks")
    private List<DeskInfo> desks;
    @SerializedName("regions")
    private List<RegionInfo> regions;

    public List<DeskInfo> getDesks() {
        return desks;
    }

    public void setDesks(List<DeskInfo> desks) {
        this.desks = desks;
    }

    public List<RegionInfo> getRegions() {
        return regions;
    }

    public void setRegions(List<RegionInfo> regions) {
        this.regions = regions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each list goes out as a length or a null marker, followed by each element's own
        // writeToParcel output.
        dest.writeTypedList(this.desks);
        dest.writeTypedList(this.regions);
    }

    public void readFromParcel(Parcel source) {
        this.desks = source.createTypedArrayList(DeskInfo.CREATOR);
        this.regions = source.createTypedArrayList(RegionInfo.CREATOR);
    }

    public RegionDeskInfo() {
    }

    protected RegionDeskInfo(Parcel in) {
        this.desks = in.createTypedArrayList(DeskInfo.CREATOR);
        this.regions = in.createTypedArrayList(RegionInfo.CREATOR);
    }

    public static final Creator<RegionDeskInfo> CREATOR = new Creator<RegionDeskInfo>() {
        @Override
        public RegionDeskInfo createFromParcel(Parcel source) {
            return new RegionDeskInfo(source);
        }

        @Override
        public RegionDeskInfo[] newArray(int size) {
            return new RegionDeskInfo[size];
        }
    };
}
