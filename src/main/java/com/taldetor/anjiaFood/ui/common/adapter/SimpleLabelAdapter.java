/*
 * Shows each string in an item_simple_label row, with chosen labels in the primary color and the
 * others in a fixed grey.
 */
package com.taldetor.anjiaFood.ui.common.adapter;

import com.taldetor.anjiaFood.R;
import com.taldetor.base.ui.adapter.BaseSimpleChoiceRecycleViewAdapter;
import com.taldetor.base.ui.viewHolder.SimpleRecycleViewHolder;

/**
 * 文字列表选择adapter，选中项文字为主题色
 */
public class SimpleLabelAdapter extends BaseSimpleChoiceRecycleViewAdapter<String, SimpleRecycleViewHolder> {

    public SimpleLabelAdapter(int maxChooseNum, int minChooseNum) {
        super(maxChooseNum, minChooseNum);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_simple_label;
    }

    @Override
    protected void onBind(SimpleRecycleViewHolder holder, String data, int position) {
        boolean choose = isChoose(data);
        // Both color branches are set on every bind, so a recycled row that was chosen loses its
        // highlight when it is bound to an unchosen label.
        holder.setText(R.id.tv_label, data)
                .setTextColorId(R.id.tv_label, choose ? R.color.colorPrimary : R.color.color_333333);
    }
}
