/*
 * ListView choice adapter over IMultiType items whose view type comes from each item's own type
 * value.
 */
package com.taldetor.base.ui.adapter;

import android.content.Context;

import com.taldetor.base.ui.viewHolder.ViewHolder;

/**
 * 实现IMultiType接口的选择列表适配器
 * VH - ViewHolder
 */
public abstract class BaseMultiTypeSimpleChoiceListViewAdapter<VH extends ViewHolder>
        extends BaseSimpleChoiceListViewAdapter<IMultiType, VH> {

    public BaseMultiTypeSimpleChoiceListViewAdapter(Context context) {
        super(context);
    }

    /**
     * maxChooseNum - 最大可选个数
     */
    public BaseMultiTypeSimpleChoiceListViewAdapter(Context context, int maxChooseNum) {
        super(context, maxChooseNum);
    }

    @Override
    public int getItemViewType(int position) {
        // The returned type must fall within 0 to getViewTypeCount minus 1, as ListView requires.
        return getItem(position).getType();
    }
}
