/*
 * Lists upgrade notes, one string per item_app_upgrade row; setList passes the strings straight to
 * the base adapter.
 */
package com.taldetor.anjiaFood.ui.common.adapter;

import com.taldetor.anjiaFood.R;
import com.taldetor.base.ui.adapter.BaseSimpleRecycleViewAdapter;
import com.taldetor.base.ui.viewHolder.SimpleRecycleViewHolder;

import java.util.List;

/**
 * 版本升级内容列表adapter，每行一条升级说明
 */
public class UpgradeVersionAdapter extends BaseSimpleRecycleViewAdapter<String, SimpleRecycleViewHolder> {

    public void setList(List<String> list) {
        setData(list);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_app_upgrade;
    }

    @Override
    protected void onBind(SimpleRecycleViewHolder holder, String data, int position) {
        // Only the text is set, so a recycled row carries nothing over from its previous item.
        holder.setText(R.id.tv_content, data);
    }
}
