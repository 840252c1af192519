/*
 * Holds an instant as separate year, month, day, hour, minute and second ints, and turns them into
 * display strings, an epoch timestamp or a date-only DateInfo. Month is stored zero-based as
 * Calendar uses it: getTimeStamp passes it unchanged to Calendar.set, while the date formatter
 * adds one before printing. The no-argument formatters supply default separators and padding and
 * delegate to the parameterised versions. isShowPoint goes through Parcel and convert but has no
 * part in equals or hashCode.
 */
package com.taldetor.anjiaFood.ui.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;

public class TimeInfo implements Parcelable {
    private int year;//年
    /**
     * Zero-based, with 0 for the first month, as java.util.Calendar expects.
     */
    private int month;//月
    private int day;//日
    private int hour;//时
    private int minute;//分
    private int seconds;//秒
    private boolean isShowPoint;//含点的

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getSeconds() {
        return seconds;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public boolean isShowPoint() {
        return isShowPoint;
    }

    public void setShowPoint(boolean showPoint) {
        isShowPoint = showPoint;
    }

    public String getShowDate() {
        return getShowDate("-", "-", "", true);
    }

    /**
     * Builds the year, a tag, month plus one, a tag, the day and a trailing tag. With padding on,
     * the month gets a zero when month < 9, so the printed month + 1 is below 10: month 8 prints
     * "09" and month 9 prints "10". The day gets a zero below 10, so day 5 prints "05". With
     * isLeftPad false, the numbers print unpadded.
     */
    public String getShowDate(String intervalTag1, String intervalTag2, String intervalTag3, boolean isLeftPad) {
        StringBuilder sb = new StringBuilder();
        sb.append(year).append(intervalTag1).append(month < 9 && isLeftPad ? "0" + (month + 1) : (month + 1)).append(intervalTag2).append(day < 10 && isLeftPad ? "0" + day : day).append(intervalTag3);
        return sb.toString();
    }

    public String getShowTime() {
        return getShowTime(":", ":", "", true);
    }

    /**
     * Each of hour, minute and seconds gets a leading zero when below 10 and isLeftPad is set. For
     * example, hour 9, minute 5 and seconds 30 with the default ":" tags give "09:05:30".
     */
    public String getShowTime(String intervalTag1, String intervalTag2, String intervalTag3, boolean isLeftPad) {
        return String.valueOf(new StringBuilder().append(hour < 10 && isLeftPad ? "0" + hour : hour).append(intervalTag1).append(minute < 10 && isLeftPad ? "0" + minute : minute).append(intervalTag2).append(seconds < 10 && isLeftPad ? "0" + seconds : seconds).append(intervalTag3));
    }


    public String getShowDateTime() {
        return getShowDateTime("-", "-", " ", ":", ":", "", true);
    }

    /**
     * The third date tag is the only separator between the date and time parts; the default call
     * passes a space there.
     */
    public String getShowDateTime(String intervalDateTag1, String intervalDateTag2, String intervalDateTag3, String intervalTimeTag1, String intervalTimeTag2, String intervalTimeTag3, boolean isLeftPad) {
        String date = getShowDate(intervalDateTag1, intervalDateTag2, intervalDateTag3, isLeftPad);
        String time = getShowTime(intervalTimeTag1, intervalTimeTag2, intervalTimeTag3, isLeftPad);
        return new StringBuilder().append(date).append(time).toString();
    }

    /**
     * Copies only the date fields and isShowPoint; hour, minute and seconds are dropped.
     */
    public DateInfo convert() {
        DateInfo dateInfo = new DateInfo();
        dateInfo.setYear(year);
        dateInfo.setMonth(month);
        dateInfo.setDay(day);
        dateInfo.setShowPoint(isShowPoint);
        return dateInfo;
    }

    /**
     * Starts from the current instant in the default time zone and overwrites year through
     * seconds. Month goes in unchanged because both sides use zero-based months.
     */
    public long getTimeStamp() {
        Calendar c = Calendar.getInstance();
        c.set(this.year, this.month, this.day, this.hour, this.minute, this.seconds);
        return c.getTimeInMillis();
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TimeInfo timeInfo = (TimeInfo) o;

        if (year != timeInfo.year) return false;
        if (month != timeInfo.month) return false;
        if (day != timeInfo.day) return false;
        if (hour != timeInfo.hour) return false;
        if (minute != timeInfo.minute) return false;
        if (seconds != timeInfo.seconds) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = year;
        result = 31 * result + month;
        result = 31 * result + day;
        result = 31 * result + hour;
        result = 31 * result + minute;
        result = 31 * result + seconds;
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.year);
        dest.writeInt(this.month);
        dest.writeInt(this.day);
        dest.writeInt(this.hour);
        dest.writeInt(this.minute);
        dest.writeInt(this.seconds);
        // The boolean is stored as byte 1 or 0 and read back as true for any non-zero byte.
        dest.writeByte(this.isShowPoint ? (byte) 1 : (byte) 0);
    }

    public void readFromParcel(Parcel source) {
        this.year = source.readInt();
        this.month = source.readInt();
        this.day = source.readInt();
        this.hour = source.readInt();
        this.minute = source.readInt();
        this.seconds = source.readInt();
        this.isShowPoint = source.readByte() != 0;
    }

    public TimeInfo() {
    }

    protected TimeInfo(Parcel in) {
        this.year = in.readInt();
        this.month = in.readInt();
        this.day = in.readInt();
        this.hour = in.readInt();
        this.minute = in.readInt();
        this.seconds = in.readInt();
        this.isShowPoint = in.readByte() != 0;
    }

    public static final Creator<TimeInfo> CREATOR = new Creator<TimeInfo>() {
        @Override
        public TimeInfo createFromParcel(Parcel source) {
            return new TimeInfo(source);
        }

        @Override
        public TimeInfo[] newArray(int size) {
            return new TimeInfo[size];
        }
    };
}
