/*
 * Wraps a ViewBinding in a RecyclerView view holder, so adapters reach item views through the
 * binding's typed fields rather than through lookups by id.
 */
package com.taldetor.base.ui.viewHolder;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * 基于ViewBinding的RecyclerView.ViewHolder，itemView为binding的根布局
 */
public class BaseViewHolder<VB extends ViewBinding> extends RecyclerView.ViewHolder {

    private final VB mViewBinding;

    public BaseViewHolder(VB viewBinding) {
        super(viewBinding.getRoot());
        mViewBinding = viewBinding;
    }

    public VB getViewBinding() {
        return mViewBinding;
    }
}
