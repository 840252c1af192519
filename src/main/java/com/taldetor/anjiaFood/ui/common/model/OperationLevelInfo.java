package com.taldetor.anjiaFood.ui.common.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds an operation id string and two nullable Integers, and parcels them with explicit null
 * flags rather than writeValue. Each Integer becomes a byte flag, 0 for null or 1 for present,
 * followed by the int only when present. The only constructor takes a Parcel, so instances come
 * from CREATOR or from a subclass.
 */
public class OperationLevelInfo implements Parcelable {
    String operId;
    Integer operLevel;
    Integer sopUserId;

    /**
     * Reads in the same order writeToParcel writes: operId, then the flag and optional int for
     * operLevel, then the flag and optional int for sopUserId.
     */
    protected OperationLevelInfo(Parcel in) {
        operId = in.readString();
        // A flag byte of 0 means no int follows. Skipping readInt here keeps the next flag
        // aligned. For example, a null operLevel followed by sopUserId 7 is stored as byte 0, byte
        // 1, int 7.
        if (in.readByte() == 0) {
            operLevel = null;
        } else {
            operLevel = in.readInt();
        }
        if (in.readByte() == 0) {
            sopUserId = null;
        } else {
            sopUserId = in.readInt();
        }
    }

    public static final Creator<OperationLevelInfo> CREATOR = new Creator<OperationLevelInfo>() {
        @Override
        public OperationLevelInfo createFromParcel(Parcel in) {
            return new OperationLevelInfo(in);
        }

        @Override
        public OperationLevelInfo[] newArray(int size) {
            return new OperationLevelInfo[size];
        }
    };

    public String getOperId() {
        return operId;
    }

    public void setOperId(String operId) {
        this.operId = operId;
    }

    public Integer getOperLevel() {
        return operLevel;
    }

    public void setOperLevel(Integer operLevel) {
        this.operLevel = operLevel;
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
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(operId);
        // Writes a presence byte before each nullable Integer, so a null operLevel becomes byte 0
        // alone and operLevel 3 becomes byte 1 followed by int 3. Writing the int without this
        // check would throw on null while unboxing.
        if (operLevel == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(operLevel);
        }
        if (sopUserId == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(sopUserId);
        }
    }
}
