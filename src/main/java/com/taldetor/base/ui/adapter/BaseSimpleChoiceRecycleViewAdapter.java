/*
 * Recycler-view version of the choice adapter, with both a maximum and a minimum number of chosen
 * values and hooks that can refuse a change. While maxChooseNum is positive the adapter is its own
 * item click listener: a click on a chosen item tries to remove it, and a click on any other item
 * tries to add it. Subclasses can refuse either step through isAddValueEffective or
 * isRemoveValueEffective, and the matching could-not listener is then called. Accepted changes
 * redraw the list and pass a copy of the chosen values to mOnChoiceListener.
 */
package com.taldetor.base.ui.adapter;

import android.view.View;

import com.taldetor.base.ui.viewHolder.SimpleRecycleViewHolder;
import com.taldetor.base.util.CollectionUtil;
import com.taldetor.base.util.IListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;

public abstract class BaseSimpleChoiceRecycleViewAdapter<T, VH extends SimpleRecycleViewHolder> extends BaseSimpleRecycleViewAdapter<T, VH>
        implements IListener.Four<VH, View, T, Integer> {

    /**
     * Insertion-ordered set; membership uses T's equals and hashCode.
     */
    private final LinkedHashSet<T> mChooseData = new LinkedHashSet<>();
    /**
     * maxChooseNum of 0 or less turns choosing off, 1 gives single choice, more allows several;
     * mMinChooseNum is the lowest count that clicks may leave.
     */
    private final int maxChooseNum, mMinChooseNum;
    private IListener.Four<VH, View, ArrayList<T>, Integer> mOnChoiceListener;
    private IListener.Four<VH, View, T, Integer> mCouldNotAddListener, mCouldNotRemoveListener;

    public BaseSimpleChoiceRecycleViewAdapter() {
        // No cap and no floor.
        this(Integer.MAX_VALUE, 0);
    }

    /**
     * @param minChooseNum      <=0 可以删除全部
     */
    public BaseSimpleChoiceRecycleViewAdapter(int maxChooseNum, int minChooseNum) {
        this.maxChooseNum = maxChooseNum;
        mMinChooseNum = minChooseNum;

        if (isEnable()) {
            // Calls the super method directly, because the override below rejects the call while
            // enabled.
            super.setOnItemClickListener(this);
        }
    }

    @Override
    public void setOnItemClickListener(IListener.Four<VH, View, T, Integer> listener) {
        // Outside listeners are ignored while choosing is enabled.
        if (isEnable()) {
            return;
        }
        super.setOnItemClickListener(listener);
    }

    @Override
    public void onListen(VH holder, View view, T data, Integer position) {
        if (isChoose(data)) {
            // The floor is checked before the veto hook, so at the floor neither the removal nor
            // the could-not-remove listener happens; with min 1 and {a}, clicking a does nothing.
            if (mChooseData.size() <= mMinChooseNum) {
                return;
            }

            if (!isRemoveValueEffective(holder, data, position)) {
                if (mCouldNotRemoveListener != null) {
                    mCouldNotRemoveListener.onListen(holder, view, data, position);
                }
                return;
            }
            removeChooseData(data);
        } else {
            // Single choice skips the cap because it replaces the current value; in multi choice
            // at the cap the click is dropped without calling the could-not-add listener.
            if (!isSingleChoice() && mChooseData.size() >= maxChooseNum) {
                return;
            }

            if (!isAddValueEffective(holder, data, position)) {
                if (mCouldNotAddListener != null) {
                    mCouldNotAddListener.onListen(holder, view, data, position);
                }
                return;
            }
            // Single choice clears once the add is accepted, so a click on another item replaces
            // the current one.
            if (isSingleChoice()) {
                mChooseData.clear();
            }
            addChooseData(data);
        }

        if (mOnChoiceListener != null) {
            // Reached only after an accepted add or removal.
            mOnChoiceListener.onListen(holder, view, getChooseData(), position);
        }
    }

    public int getMaxChooseNum() {
        return maxChooseNum;
    }

    public boolean isEnable() {
        return maxChooseNum > 0;
    }

    public boolean isSingleChoice() {
        return maxChooseNum == 1;
    }

    public boolean isMultiTypeChoice() {
        return maxChooseNum > 1;
    }

    public boolean isCouldCancelAllChoice() {
        // Depends only on the floor; maxChooseNum plays no part.
        return mMinChooseNum <= 0;
    }

    public boolean isChoose(T value) {
        return mChooseData.contains(value);
    }

    /**
     * Programmatic changes skip the limits, the veto hooks and the choice listener.
     */
    public void addChooseData(T value) {
        mChooseData.add(value);
        notifyDataSetChanged();
    }

    public void addChooseData(Collection<T> values) {
        if (CollectionUtil.isEmptyOrNull(values)) {
            return;
        }
        mChooseData.addAll(values);
        notifyDataSetChanged();
    }

    /**
     * Replaces the whole choice; a null or empty input leaves nothing chosen.
     */
    public void setChooseData(Collection<T> values) {
        mChooseData.clear();
        if (CollectionUtil.isNotEmpty(values)) {
            mChooseData.addAll(values);
        }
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

    public void clearAllChooseData() {
        mChooseData.clear();
        notifyDataSetChanged();
    }

    /**
     * A copy in the order the values were chosen.
     */
    public ArrayList<T> getChooseData() {
        return new ArrayList<>(mChooseData);
    }

    public void setOnChoiceListener(final IListener.Four<VH, View, ArrayList<T>, Integer> listener) {
        mOnChoiceListener = listener;
    }

    public void setCouldNotAddListener(IListener.Four<VH, View, T, Integer> listener) {
        mCouldNotAddListener = listener;
    }

    public void setCouldNotRemoveListener(IListener.Four<VH, View, T, Integer> couldNotRemoveListener) {
        mCouldNotRemoveListener = couldNotRemoveListener;
    }

    /**
     * Both hooks accept by default; override them to refuse a click.
     */
    protected boolean isAddValueEffective(VH holder, T data, Integer position) {
        return true;
    }

    protected boolean isRemoveValueEffective(VH holder, T data, Integer position) {
        return true;
    }
}
