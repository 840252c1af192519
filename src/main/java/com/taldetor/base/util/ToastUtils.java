package com.taldetor.base.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 系统 Toast 提示（与 com.hjq.toast.ToastUtils 不同，不使用自定义布局）
 */
public class ToastUtils {

    private ToastUtils() {
    }

    /**
     * Must be called on the main thread. Null or empty text shows nothing.
     */
    public static void showToast(Context context, String message) {
        if (context == null || TextUtils.isEmpty(message)) return;
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
