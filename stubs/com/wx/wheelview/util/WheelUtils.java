// Stand-in for the WheelView library (com.wx.wheelview), which no registry serves.
package com.wx.wheelview.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collection;

public class WheelUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * The view itself if it is a TextView, else the first TextView found depth-first, or null.
     */
    public static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView textView = findTextView(group.getChildAt(i));
                if (textView != null) {
                    return textView;
                }
            }
        }
        return null;
    }
}
