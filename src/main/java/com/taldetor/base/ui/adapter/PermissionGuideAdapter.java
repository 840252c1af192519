/*
 * Shows each permission item as a RecyclerView row with its icon, title and description, inflated
 * from item_permission_guide and read through a view binding.
 */
package com.taldetor.base.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldetor.anjiaFood.R;
import com.taldetor.anjiaFood.databinding.ItemPermissionGuideBinding;
import com.taldetor.base.ui.viewHolder.BaseViewHolder;
import com.taldetor.base.util.MyPermissionManager;

import java.util.List;

/**
 * 权限提示界面adapter
 */
public class PermissionGuideAdapter extends RecyclerView.Adapter<PermissionGuideAdapter.ViewHolder> {
    private List<MyPermissionManager.PermissionsItem> data;
    public PermissionGuideAdapter(List<MyPermissionManager.PermissionsItem> data) {
        // The list is kept by reference, so later changes to it show only after the caller
        // notifies this adapter.
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_permission_guide, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        MyPermissionManager.PermissionsItem item = data.get(position);
        holder.iconPermission.setImageResource(item.res);
        holder.tvTitle.setText(item.title);
        holder.tvDesc.setText(item.subTitle);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return data != null ? data.size() : 0;
    }

    static class ViewHolder extends BaseViewHolder<ItemPermissionGuideBinding> {
        /**
         * Field initializers run after the super constructor returns, so getViewBinding() is
         * called only after BaseViewHolder has received the binding.
         */
        ImageView iconPermission = getViewBinding().iconPermission;
        TextView tvTitle = getViewBinding().tvTitle;
        TextView tvDesc = getViewBinding().tvDesc;

        public ViewHolder(View itemView) {
            super(ItemPermissionGuideBinding.bind(itemView));
        }
    }
}
