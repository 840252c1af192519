/*
 * Carries one long timestamp-style value, lastImViewTime, through a Parcel. It is written with
 * writeLong and read back with readLong, either in the Parcel constructor used by CREATOR or in
 * readFromParcel on an existing object. The field is a primitive, so it is never null, and an
 * unset value is 0.
 */
package com.taldetor.anjiaFood.ui.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageVoicePlayTimeInfo implements Parcelable {
    private long lastImViewTime;

    public long getLastImViewTime() {
        return lastImViewTime;
    }

    public void setLastImViewTime(long lastImViewTime) {
        this.lastImViewTime = lastImViewTime;
    }

    public MessageVoicePlayTimeInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Exactly one long is written. Both readers consume exactly one long, so there is no
        // ordering risk until another field is added.
        dest.writeLong(this.lastImViewTime);
    }

    public void readFromParcel(Parcel source) {
        this.lastImViewTime = source.readLong();
    }

    protected MessageVoicePlayTimeInfo(Parcel in) {
        this.lastImViewTime = in.readLong();
    }

    public static final Creator<MessageVoicePlayTimeInfo> CREATOR = new Creator<MessageVoicePlayTimeInfo>() {
        @Override
        public MessageVoicePlayTimeInfo createFromParcel(Parcel source) {
            return new MessageVoicePlayTimeInfo(source);
        }

        @Override
        public MessageVoicePlayTimeInfo[] newArray(int size) {
            return new MessageVoicePlayTimeInfo[size];
        }
    };
}
