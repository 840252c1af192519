/*
 * Bundles the inputs of a date-time picker dialog: start, current and end dates, choice-adapter
 * settings, preset times, a week flag and two text colours. It can be passed as a Parcelable. The
 * single-Calendar constructor sets only the current date. The two-argument constructor also
 * derives a start and end date the same number of years before and after it. The Parcel
 * constructor, readFromParcel and writeToParcel must handle fields in one shared order, because
 * Parcel data is positional.
 */
package com.taldetor.anjiaFood.ui.common.param;

import android.os.Parcel;
import android.os.Parcelable;

import com.taldetor.anjiaFood.R;
import com.taldetor.anjiaFood.ui.common.model.TimeInfo;
import com.taldetor.base.model.ChoiceAdapterParams;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 日期时间选择弹窗需要传入的一些参数
 */

public class ChooseDateTimeDialogParams implements Parcelable {
    /**
     * The range bounds stay null when the single-Calendar constructor is used; only the
     * two-argument constructor, the setters or a Parcel read fill them.
     */
    private Calendar mStartDate;
    private Calendar mCurrentDate;
    private Calendar mEndDate;
    private ChoiceAdapterParams mChoiceAdapterParams;
    private ArrayList<TimeInfo> mChooseTime;
    private boolean mShowWeek;

    /**
     * These hold colour resource ids, not colour values. They keep these defaults unless a setter
     * or a Parcel read replaces them.
     */
    private int mCurrentMonthTextColor = R.color.colorPrimary;
    private int mOtherMonthTextColor = R.color.color_a3a5a8;

    /**
     * Reads fields in exactly the order writeToParcel writes them: three Calendars, the adapter
     * params, the TimeInfo list, the week byte, then two colour ints. Any mismatch shifts and
     * corrupts every later field.
     */
    protected ChooseDateTimeDialogParams(Parcel in) {
        mStartDate = (Calendar) in.readSerializable();
        mCurrentDate = (Calendar) in.readSerializable();
        mEndDate = (Calendar) in.readSerializable();
        mChoiceAdapterParams = in.readParcelable(ChoiceAdapterParams.class.getClassLoader());
        mChooseTime = in.createTypedArrayList(TimeInfo.CREATOR);
        // The flag travels as one byte, so any non-zero byte reads back as true.
        mShowWeek = in.readByte() != 0;
        mCurrentMonthTextColor = in.readInt();
        mOtherMonthTextColor = in.readInt();
    }

    public ChooseDateTimeDialogParams(Calendar currentDate) {
        // Stores the caller's Calendar reference itself, so later changes to that Calendar show
        // through here; the start and end dates remain null.
        this.mCurrentDate = currentDate;
    }

    /**
     * @param currentDate 当前日期
     * @param intervalYear 前后年份间隔
     */
    public ChooseDateTimeDialogParams(Calendar currentDate, int intervalYear) {
        this.mCurrentDate = currentDate;
        // Copies the current instant into a fresh Calendar before moving the year, so currentDate
        // itself is left unchanged. With current year Y and intervalYear 2, the start falls in Y-2
        // and the end in Y+2, with the same month, day and time. Because Calendar is lenient by
        // default, a 29 February current date lands on 1 March in a non-leap target year.
        Calendar startDate = Calendar.getInstance();
        startDate.setTimeInMillis(currentDate.getTimeInMillis());
        startDate.set(Calendar.YEAR, startDate.get(Calendar.YEAR) - intervalYear);
        this.mStartDate = startDate;
        Calendar endDate = Calendar.getInstance();
        endDate.setTimeInMillis(currentDate.getTimeInMillis());
        endDate.set(Calendar.YEAR, endDate.get(Calendar.YEAR) + intervalYear);
        this.mEndDate = endDate;
    }

    public Calendar getStartDate() {
        return mStartDate;
    }

    public void setStartDate(Calendar startDate) {
        this.mStartDate = startDate;
    }

    public Calendar getCurrentDate() {
        return mCurrentDate;
    }

    public void setCurrentDate(Calendar currentDate) {
        this.mCurrentDate = currentDate;
    }

    public Calendar getEndDate() {
        return mEndDate;
    }

    public void setEndDate(Calendar endDate) {
        this.mEndDate = endDate;
    }

    public ChoiceAdapterParams getChoiceAdapterParams() {
        return mChoiceAdapterParams;
    }

    public void setChoiceAdapterParams(ChoiceAdapterParams choiceAdapterParams) {
        this.mChoiceAdapterParams = choiceAdapterParams;
    }

    public ArrayList<TimeInfo> getChooseTime() {
        return mChooseTime;
    }

    public void setChooseTime(ArrayList<TimeInfo> chooseTime) {
        this.mChooseTime = chooseTime;
    }

    public boolean isShowWeek() {
        return mShowWeek;
    }

    public void setShowWeek(boolean showWeek) {
        this.mShowWeek = showWeek;
    }

    public int getCurrentMonthTextColor() {
        return mCurrentMonthTextColor;
    }

    public void setCurrentMonthTextColor(int currentMonthTextColor) {
        this.mCurrentMonthTextColor = currentMonthTextColor;
    }

    public int getOtherMonthTextColor() {
        return mOtherMonthTextColor;
    }

    public void setOtherMonthTextColor(int otherMonthTextColor) {
        this.mOtherMonthTextColor = otherMonthTextColor;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Calendar is not Parcelable, so it travels through Java serialization; a null date is
        // written and read back as null.
        dest.writeSerializable(this.mStartDate);
        dest.writeSerializable(this.mCurrentDate);
        dest.writeSerializable(this.mEndDate);
        dest.writeParcelable(this.mChoiceAdapterParams, flags);
        // A null list is written as a marker, and createTypedArrayList on the reading side then
        // returns null, not an empty list.
        dest.writeTypedList(this.mChooseTime);
        dest.writeByte(this.mShowWeek ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mCurrentMonthTextColor);
        dest.writeInt(this.mOtherMonthTextColor);
    }

    /**
     * Refills this existing instance from a Parcel, using the same field order as the Parcel
     * constructor; the two must stay identical to writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.mStartDate = (Calendar) source.readSerializable();
        this.mCurrentDate = (Calendar) source.readSerializable();
        this.mEndDate = (Calendar) source.readSerializable();
        this.mChoiceAdapterParams = source.readParcelable(ChoiceAdapterParams.class.getClassLoader());
        this.mChooseTime = source.createTypedArrayList(TimeInfo.CREATOR);
        this.mShowWeek = source.readByte() != 0;
        this.mCurrentMonthTextColor = source.readInt();
        this.mOtherMonthTextColor = source.readInt();
    }

    /**
     * CREATOR is the static factory the Parcelable contract looks up. createFromParcel delegates
     * to the protected Parcel constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<ChooseDateTimeDialogParams> CREATOR = new Creator<ChooseDateTimeDialogParams>() {
        @Override
        public ChooseDateTimeDialogParams createFromParcel(Parcel source) {
            return new ChooseDateTimeDialogParams(source);
        }

        @Override
        public ChooseDateTimeDialogParams[] newArray(int size) {
            return new ChooseDateTimeDialogParams[size];
        }
    };

}
