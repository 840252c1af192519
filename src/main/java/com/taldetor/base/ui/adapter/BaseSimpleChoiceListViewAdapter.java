/*
 * Turns a list adapter into a choice list: the adapter registers itself as the item click listener
 * and toggles clicked items in an ordered set of chosen values. mMaxChooseNum sets the mode: 0 or
 * less turns choosing off and leaves item clicks to callers, 1 gives single choice, more allows
 * several. Each accepted click redraws the list and passes a copy of the choice to
 * mOnChoiceListener.
 */
package com.taldetor.base.ui.adapter;

import android.content.Context;
import android.view.View;

import com.taldetor.base.ui.viewHolder.ViewHolder;
import com.taldetor.base.util.CollectionUtil;
import com.taldetor.base.util.IListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;

public abstract class BaseSimpleChoiceListViewAdapter<T, VH extends ViewHolder> extends BaseSimpleListViewAdapter<T, VH>
        implements IListener.Four<VH, View, T, Integer> {

    /**
     * An insertion-ordered set, so repeats are ignored and getChooseData lists values in the order
     * chosen; it relies on T's equals and hashCode.
     */
    private final LinkedHashSet<T> mChooseData = new LinkedHashSet<>();
    private final int mMaxChooseNum;
    private IListener.Four<VH, View, ArrayList<T>, Integer> mOnChoiceListener;
    private boolean mCouldCancelAllChoice;

    public BaseSimpleChoiceListViewAdapter(Context context) {
        // No upper limit.
        this(context, Integer.MAX_VALUE);
    }

    public BaseSimpleChoiceListViewAdapter(Context context, int maxChoiceNum) {
        super(context);
        mMaxChooseNum = maxChoiceNum;

        if (isEnable()) {
            // Calls the super method directly, because the override below would drop the call
            // while choosing is enabled.
            super.setOnItemClickListener(this);
        }
    }

    @Override
    public void setOnItemClickListener(IListener.Four<VH, View, T, Integer> listener) {
        // While choosing is on, outside listeners are ignored so the choice handler stays in
        // place.
        if (isEnable()) {
            return;
        }
        super.setOnItemClickListener(listener);
    }

    @Override
    public void onListen(VH holder, View view, T data, Integer position) {
        if (isChoose(data)) {
            // Unless cancel-all is allowed, the last chosen item stays selected: with {a},
            // clicking a changes nothing and no callback fires.
            if (!mCouldCancelAllChoice && mChooseData.size() == 1) {
                return;
            }
            removeChooseData(data);
        } else {
            if (isSingleChoice()) {
                // Clearing first makes the size 0, so the check below passes and the new value
                // replaces the old one.
                mChooseData.clear();
            }

            // In multi choice the cap is silent; with a cap of 3 and 3 chosen, a fourth click is
            // ignored.
            if (mChooseData.size() >= mMaxChooseNum) {
                return;
            }
            addChooseData(data);
        }

        if (null != mOnChoiceListener) {
            // Not reached when a click was refused.
            mOnChoiceListener.onListen(holder, view, getChooseData(), position);
        }
    }

    public boolean isEnable() {
        return mMaxChooseNum > 0;
    }

    public boolean isSingleChoice() {
        return mMaxChooseNum == 1;
    }

    public boolean isMultiTypeChoice() {
        return mMaxChooseNum > 1;
    }

    public boolean isCouldCancelAllChoice() {
        return mCouldCancelAllChoice;
    }

    public void setCouldCancelAllChoice(boolean couldCancelAllChoice) {
        mCouldCancelAllChoice = couldCancelAllChoice;
    }

    public boolean isChoose(T value) {
        return mChooseData.contains(value);
    }

    /**
     * Programmatic changes skip the limit and the choice listener.
     */
    public void addChooseData(final T value) {
        mChooseData.add(value);
        notifyDataSetChanged();
    }

    public void addChooseData(final Collection<T> values) {
        if (CollectionUtil.isEmptyOrNull(values)) {
            return;
        }
        mChooseData.addAll(values);
        notifyDataSetChanged();
    }

    public void removeChooseData(T value) {
        mChooseData.remove(value);
        notifyDataSetChanged();
    }

    public void removeChooseData(Collection<T> data) {
        if (CollectionUtil.isEmptyOrNull(data)) {
            return;
        }
        mChooseData.removeAll(data);
        notifyDataSetChanged();
    }

    public ArrayList<T> getChooseData() {
        return new ArrayList<>(mChooseData);
    }

    public void setOnChoiceListener(final IListener.Four<VH, View, ArrayList<T>, Integer> listener) {
        mOnChoiceListener = listener;
    }
}
