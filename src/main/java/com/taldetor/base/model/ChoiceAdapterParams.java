/*
 * Holds the upper and lower bounds on how many items may be chosen, derives the selection mode
 * from the upper bound, and can travel through an Android Parcel. The no-argument constructor
 * gives an unlimited maximum (Integer.MAX_VALUE), and the one-argument constructor gives a minimum
 * of zero. Parceling writes the maximum and then the minimum, and both the Parcel constructor and
 * readFromParcel read them back in that order, so all three must change together.
 */
package com.taldetor.base.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ChoiceAdapterParams implements Parcelable {
    private int mMaxChooseNum;
    private int mMinChooseNum;

    public static final Creator<ChoiceAdapterParams> CREATOR = new Creator<ChoiceAdapterParams>() {
        @Override
        public ChoiceAdapterParams createFromParcel(Parcel source) {
            return new ChoiceAdapterParams(source);
        }

        @Override
        public ChoiceAdapterParams[] newArray(int size) {
            return new ChoiceAdapterParams[size];
        }
    };

    public ChoiceAdapterParams() {
        this(Integer.MAX_VALUE);
    }

    /**
     *
     * @param maxChooseNum 最大选择数量
     */
    public ChoiceAdapterParams(int maxChooseNum) {
        this(maxChooseNum,0);
    }

    public ChoiceAdapterParams(int maxChooseNum, int minChooseNum) {
        mMaxChooseNum = maxChooseNum;
        mMinChooseNum = minChooseNum;
    }

    public int getMaxChooseNum() {
        return mMaxChooseNum;
    }

    public void setMaxChooseNum(int maxChooseNum) {
        mMaxChooseNum = maxChooseNum;
    }

    /**
     * 是否允许选择
     * @return
     */
    public boolean isEnable() {
        // A maximum of zero or less disables choosing. isSingleChoice and isMultiTypeChoice split
        // the enabled range, so exactly one of them holds whenever this returns true; for example,
        // the default Integer.MAX_VALUE counts as multi choice.
        return mMaxChooseNum > 0;
    }

    /**
     * 是否单选
     * @return
     */
    public boolean isSingleChoice() {
        return mMaxChooseNum == 1;
    }

    /**
     * 是否多类型选择
     * @return
     */
    public boolean isMultiTypeChoice() {
        return mMaxChooseNum > 1;
    }

    public int getMinChooseNum() {
        return mMinChooseNum;
    }

    public void setMinChooseNum(int minChooseNum) {
        mMinChooseNum = minChooseNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mMaxChooseNum);
        dest.writeInt(this.mMinChooseNum);
    }

    public void readFromParcel(Parcel source) {
        this.mMaxChooseNum = source.readInt();
        this.mMinChooseNum = source.readInt();
    }

    protected ChoiceAdapterParams(Parcel in) {
        this.mMaxChooseNum = in.readInt();
        this.mMinChooseNum = in.readInt();
    }
}
