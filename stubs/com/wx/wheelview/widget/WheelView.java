// Stand-in for the WheelView library (com.wx.wheelview), which no registry serves.
package com.wx.wheelview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.wx.wheelview.adapter.BaseWheelAdapter;
import com.wx.wheelview.common.WheelViewException;
import com.wx.wheelview.util.WheelUtils;

import java.util.List;

/**
 * A list-based wheel. Here it is the type of a joined wheel and holds the style, skin and
 * listener types the wheels share.
 */
public class WheelView<T> extends ListView {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces the data of the wheel adapter and goes back to the first row.
     */
    @SuppressWarnings("unchecked")
    public void resetDataFromTop(List<T> list) {
        if (WheelUtils.isEmpty(list)) {
            throw new WheelViewException("join map data is error.");
        }
        if (getAdapter() instanceof BaseWheelAdapter) {
            ((BaseWheelAdapter<T>) getAdapter()).setData(list);
        }
        setSelection(0);
    }

    public enum Skin {
        Common, Holo, None
    }

    /**
     * -1 in any field means unset; the wheel then uses its own default.
     */
    public static class WheelViewStyle {
        public int holoBorderColor = -1;
        public int textColor = -1;
        public int selectedTextColor = -1;
        public int textSize = -1;
        public int selectedTextSize = -1;
        public float textAlpha = -1F;
        public float selectedTextZoom = -1F;

        public WheelViewStyle() {
        }
    }

    public interface OnWheelItemSelectedListener<T> {
        void onItemSelected(int position, T t);
    }

    public interface OnWheelItemClickListener<T> {
        void onItemClick(int position, T t);
    }
}
