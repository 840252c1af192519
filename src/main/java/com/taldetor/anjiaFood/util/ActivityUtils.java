/*
 * Has one static check, isDestroy, that reports whether an Activity is null, finishing or
 * destroyed. The private constructor prevents instances.
 */
package com.taldetor.anjiaFood.util;

import android.app.Activity;

/**
 * Activity帮助类
 */
public class ActivityUtils {

    private ActivityUtils() {
    }

    /**
     * Activity是否已不可用（为空、正在关闭或已销毁）
     */
    public static boolean isDestroy(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
