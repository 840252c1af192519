/*
 * Fills each item_date cell of a calendar grid from a DateInfo. The maximum and minimum number of
 * chosen days are passed through to the base choice adapter.
 */
package com.taldetor.anjiaFood.ui.common.adapter;

import android.view.View;

import com.taldetor.anjiaFood.R;
import com.taldetor.anjiaFood.ui.common.model.DateInfo;
import com.taldetor.base.ui.adapter.BaseSimpleChoiceRecycleViewAdapter;
import com.taldetor.base.ui.viewHolder.SimpleRecycleViewHolder;

/**
 * 日历日期选择adapter
 * 选中的日期显示主题色圆形背景和白色文字，今天在日期下显示圆点
 */
public class DateAdapter extends BaseSimpleChoiceRecycleViewAdapter<DateInfo, SimpleRecycleViewHolder> {

    public DateAdapter(int maxChooseNum, int minChooseNum) {
        super(maxChooseNum, minChooseNum);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_date;
    }

    @Override
    protected void onBind(SimpleRecycleViewHolder holder, DateInfo data, int position) {
        boolean choose = isChoose(data);
        // A chosen day gets the circle background and white text. Otherwise background 0 clears
        // any drawable left from a chosen day on a recycled cell, and the day's own color resource
        // is used. INVISIBLE rather than GONE keeps the dot's space, so cells line up.
        holder.setText(R.id.tv_date, String.valueOf(data.getDay()))
                .setBackgroundResource(R.id.tv_date, choose ? R.drawable.circle_primary_bg_100dp_radius : 0)
                .setTextColorId(R.id.tv_date, choose ? R.color.white : data.getTextColor())
                .setVisibility(R.id.v_point, data.isShowPoint() ? View.VISIBLE : View.INVISIBLE);
    }
}
