// Stand-in for the WheelView library (com.wx.wheelview), which no registry serves.
package com.wx.wheelview.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.wx.wheelview.util.WheelUtils;

import java.util.List;

/**
 * Adapter of a wheel. Without loop, mWheelSize / 2 blank rows pad the data above and below, so
 * list row i + mWheelSize / 2 shows item i in the middle of the wheel. With loop the rows repeat
 * the data without end.
 */
public abstract class BaseWheelAdapter<T> extends BaseAdapter {

    protected List<T> mList;
    protected int mWheelSize = 3;
    protected boolean mLoop = false;
    protected boolean mClickable = false;
    private int mCurrentPosition = -1;

    /**
     * Returns the row view for item position.
     */
    protected abstract View bindView(int position, View convertView, ViewGroup parent);

    public BaseWheelAdapter<T> setData(List<T> list) {
        mList = list;
        notifyDataSetChanged();
        return this;
    }

    public BaseWheelAdapter<T> setWheelSize(int wheelSize) {
        mWheelSize = wheelSize;
        notifyDataSetChanged();
        return this;
    }

    public BaseWheelAdapter<T> setLoop(boolean loop) {
        mLoop = loop;
        notifyDataSetChanged();
        return this;
    }

    public BaseWheelAdapter<T> setClickable(boolean clickable) {
        mClickable = clickable;
        return this;
    }

    public void setCurrentPosition(int position) {
        mCurrentPosition = position;
    }

    @Override
    public int getCount() {
        if (WheelUtils.isEmpty(mList)) {
            return 0;
        }
        return mLoop ? Integer.MAX_VALUE : mList.size() + mWheelSize / 2 * 2;
    }

    @Override
    public T getItem(int position) {
        int index = toDataIndex(position);
        return index < 0 ? null : mList.get(index);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Only the middle row is clickable, and only when the wheel is clickable.
     */
    @Override
    public boolean isEnabled(int position) {
        int index = toDataIndex(position);
        return mClickable && index >= 0 && index == mCurrentPosition;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int index = toDataIndex(position);
        // A padding row is bound like item 0 and hidden, so it keeps the row height.
        View view = bindView(Math.max(index, 0), convertView, parent);
        view.setVisibility(index < 0 ? View.INVISIBLE : View.VISIBLE);
        return view;
    }

    private int toDataIndex(int position) {
        if (WheelUtils.isEmpty(mList)) {
            return -1;
        }
        if (mLoop) {
            return position % mList.size();
        }
        int index = position - mWheelSize / 2;
        return index >= 0 && index < mList.size() ? index : -1;
    }
}
