// Stand-in for the WheelView library (com.wx.wheelview), which no registry serves.
package com.wx.wheelview.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.wx.wheelview.common.WheelData;

/**
 * Shows each WheelData name in a 45dp row. The row's TextView carries the tag 101, by which the
 * wheel finds it to restyle the selected row.
 */
public class SimpleWheelAdapter extends BaseWheelAdapter<WheelData> {

    private static final int TEXT_TAG = 101;
    private static final int ROW_HEIGHT_DP = 45;

    private final Context mContext;

    public SimpleWheelAdapter(Context context) {
        mContext = context;
    }

    @Override
    protected View bindView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        if (convertView instanceof TextView) {
            textView = (TextView) convertView;
        } else {
            textView = new TextView(mContext);
            textView.setTag(TEXT_TAG);
            textView.setGravity(Gravity.CENTER);
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ROW_HEIGHT_DP,
                    mContext.getResources().getDisplayMetrics());
            textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
        textView.setText(mList.get(position).getName());
        return textView;
    }
}
