/*
 * Size helpers that read the context's current DisplayMetrics; the status bar height is delegated
 * to PhoneCompat.
 */
package com.taldetor.base.util;

import android.content.Context;

/**
 * 尺寸工具
 */
public class UIUtil {

    private UIUtil() {
    }

    /**
     * Uses the current display density, which FrameActivity rescales to a 375-wide screen.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel before the cast truncates: 10dp at density 2.75
        // gives 27.5 + 0.5 = 28px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        return PhoneCompat.getStatusBarHeight(context);
    }
}
