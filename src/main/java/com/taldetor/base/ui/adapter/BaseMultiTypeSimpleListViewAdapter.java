/*
 * ListView adapter over IMultiType items that takes each row's view type from the item itself.
 */
package com.taldetor.base.ui.adapter;

import android.content.Context;

import com.taldetor.base.ui.viewHolder.ViewHolder;

/**
 * 实现IMultiType接口的列表适配器
 * VH - ViewHolder
 */
public abstract class BaseMultiTypeSimpleListViewAdapter<VH extends ViewHolder>
        extends BaseSimpleListViewAdapter<IMultiType, VH> {

    public BaseMultiTypeSimpleListViewAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // getItem(position) must not be null, since its type is read directly.
        return getItem(position).getType();
    }
}
