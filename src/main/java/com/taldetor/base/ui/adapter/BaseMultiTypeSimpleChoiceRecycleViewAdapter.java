/*
 * Adds tap-to-select to a RecyclerView adapter of IMultiType items. The adapter registers itself
 * as the item click listener, and onListen applies the max and min limits and the add/remove
 * hooks. It then updates the ordered selection set, refreshes the list and notifies the choice
 * listener. maxChooseNum 1 means single choice and above 1 multi choice; 0 or less turns selection
 * off, and outside click listeners then pass through. The public add, set and remove methods
 * change the selection without checking limits, hooks or listeners.
 */
package com.taldetor.base.ui.adapter;

import android.view.View;

import com.taldetor.base.ui.viewHolder.SimpleRecycleViewHolder;
import com.taldetor.base.util.CollectionUtil;
import com.taldetor.base.util.IListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;

/**
 * 实现IMultiType接口的选择列表适配器
 * 多选适配器
 *
 * VH - ViewHolder
 */
public abstract class BaseMultiTypeSimpleChoiceRecycleViewAdapter<VH extends SimpleRecycleViewHolder>
        extends BaseMultiTypeSimpleRecycleViewAdapter<VH>
        implements IListener.Four<VH, View, IMultiType, Integer> {

    //最大可选个数
    private final int maxChooseNum;
    //最小可选个数
    private final int mMinChooseNum;

    //选择的数据
    private final LinkedHashSet<IMultiType> mChooseData = new LinkedHashSet<>();
    //选择事件监听器
    private IListener.Four<VH, View, ArrayList<IMultiType>, Integer> mOnChoiceListener;
    //数据不能增加的监听器
    private IListener.Four<VH, View, IMultiType, Integer> mCouldNotAddListener;
    //数据不能删除的监听器
    private IListener.Four<VH, View, IMultiType, Integer> mCouldNotRemoveListener;

    public BaseMultiTypeSimpleChoiceRecycleViewAdapter(int maxChooseNum, int minChooseNum) {
        this.maxChooseNum = maxChooseNum;
        mMinChooseNum = minChooseNum;
        // isEnable is read here, so the click wiring is fixed at construction by the max passed
        // in.
        if (isEnable()) {
            super.setOnAllItemClickListener(this);
        }
    }

    public BaseMultiTypeSimpleChoiceRecycleViewAdapter() {
        // Default is unlimited multi choice with no minimum, so every item can be deselected.
        this(Integer.MAX_VALUE, 0);
    }

    @Override
    public void setOnAllItemClickListener(IListener.Four<VH, View, IMultiType, Integer> onAllItemClickListener) {
        //选择功能可用时, 点击事件由选择逻辑处理
        if (isEnable()) {
            // While selection is on, outside listeners are dropped so they cannot replace the
            // selection handler set in the constructor.
            return;
        }
        super.setOnAllItemClickListener(onAllItemClickListener);
    }

    @Override
    public void onListen(VH holder, View v, IMultiType data, Integer pos) {
        // With max 3 and min 1: if {A} is selected, tapping A is refused silently because size 1
        // is not above the minimum. If {A,B,C} is selected, tapping D is refused the same way.
        // Only a veto from the hooks reaches the could-not listeners.
        if (isChoose(data)) {
            //如果当前数据是选中状态
            if (mChooseData.size() <= mMinChooseNum) {
                //如果已选择个数已小于等于最小可选个数, 则不能再移除
                return;
            } else if (!isRemoveValueEffective(holder, data, pos)) {
                //数据删除操作无效
                if (mCouldNotRemoveListener != null) {
                    mCouldNotRemoveListener.onListen(holder, v, data, pos);
                }
                return;
            } else {
                //如果已选择个数大于最小可选个数, 则可移除当前项
                removeChooseData(data);
            }
        } else {
            //如果当前数据是非选中状态
            // At the limit, a new pick is ignored without notifying any listener. In single-choice
            // mode the limit does not apply, so a new pick replaces the old one.
            if (!isSingleChoice() && mChooseData.size() >= maxChooseNum) {
                //如果当前已选择个数已达上限, 则无法添加到选中列表
                return;
            } else if (!isAddValueEffective(holder, data, pos)) {
                //数据增加操作无效
                if (mCouldNotAddListener != null) {
                    mCouldNotAddListener.onListen(holder, v, data, pos);
                }
                return;
            } else {
                // Clearing first keeps a single-choice selection at one item: with {A} selected,
                // tapping B leaves {B} and the choice listener receives [B].
                if (isSingleChoice()) {
                    //单选模式
                    mChooseData.clear();
                }
                //将当前item添加到选中列表中
                addChooseData(data);
            }
        }

        //每次操作成功后通知选择事件监听器
        if (mOnChoiceListener != null) {
            // The listener receives a fresh copy of the selection in the order items were picked.
            mOnChoiceListener.onListen(holder, v, getChooseData(), pos);
        }
    }

    /**
     * 获取当前选择的最大个数
     */
    public int getMaxChooseNum() {
        return maxChooseNum;
    }

    /**
     * 当前适配器是否可用
     */
    public boolean isEnable() {
        return maxChooseNum > 0;
    }

    /**
     * 是否单选模式
     */
    public boolean isSingleChoice() {
        return maxChooseNum == 1;
    }

    /**
     * 多选模式
     */
    public boolean isMultiTypeChoice() {
        return maxChooseNum > 1;
    }

    /**
     * 是否可以取消全部选项
     */
    public boolean isCouldCancelAllChoice() {
        return mMinChooseNum <= 0;
    }

    //获取数据是否已选择
    public boolean isChoose(IMultiType data) {
        // Membership uses the items' equals and hashCode, so equal items count as one selection
        // and cannot be added twice.
        return mChooseData.contains(data);
    }

    //添加选择的数据
    public void addChooseData(IMultiType data) {
        // Rebinds all rows after the change so item views can reflect the new selection.
        mChooseData.add(data);
        //更新数据
        notifyDataSetChanged();
    }

    //添加选择的数据
    public void addChooseData(Collection<IMultiType> data) {
        if (CollectionUtil.isEmptyOrNull(data)) {
            return;
        }
        mChooseData.addAll(data);
        //更新数据
        notifyDataSetChanged();
    }

    //重置选择的数据
    public void setChooseData(Collection<IMultiType> data) {
        // Null or empty input leaves the selection empty rather than unchanged, unlike the
        // collection add and remove overloads, which return early.
        mChooseData.clear();
        if (CollectionUtil.isNotEmpty(data)) {
            mChooseData.addAll(data);
        }
        notifyDataSetChanged();
    }

    //删除选择的数据
    public void removeChooseData(IMultiType data) {
        mChooseData.remove(data);
        //更新数据
        notifyDataSetChanged();
    }

    //删除选择的数据
    public void removeChooseData(Collection<IMultiType> data) {
        if (CollectionUtil.isEmptyOrNull(data)) {
            return;
        }
        mChooseData.removeAll(data);
        //更新数据
        notifyDataSetChanged();
    }

    //清除所有选择的数据
    public void clearAllChooseData() {
        mChooseData.clear();
        //更新数据
        notifyDataSetChanged();
    }

    //返回已选择的数据
    public ArrayList<IMultiType> getChooseData() {
        // Returns a copy, so callers can change the list without touching the internal set.
        return new ArrayList<>(mChooseData);
    }

    //设置选择事件监听器
    public void setOnChoiceListener(IListener.Four<VH, View, ArrayList<IMultiType>, Integer> listener) {
        mOnChoiceListener = listener;
    }

    //设置一个或多个数据不能增加的监听器
    public void setCouldNotAddListener(IListener.Four<VH, View, IMultiType, Integer> listener) {
        mCouldNotAddListener = listener;
    }

    //设置一个或多个数据不能删除的监听器
    public void setCouldNotRemoveListener(IListener.Four<VH, View, IMultiType, Integer> listener) {
        mCouldNotRemoveListener = listener;
    }

    /*
     * --------------------------protected method---------------------------------------
     */
    //数据增加是否有效
    protected boolean isAddValueEffective(VH holder, IMultiType data, Integer pos) {
        // Subclasses return false to veto a tap's add; onListen then calls the could-not-add
        // listener instead of selecting.
        return true;
    }

    //数据删除是否有效
    protected boolean isRemoveValueEffective(VH holder, IMultiType data, Integer pos) {
        // Same veto for removal, checked only after the minimum-count test passes.
        return true;
    }

}
