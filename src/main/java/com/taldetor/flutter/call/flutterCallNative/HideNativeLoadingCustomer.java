/*
 * Handles the hideNativeLoading call by dismissing the progress bar of the activity that the
 * lifecycle tracker reports as the top one. The reply is sent right away, and the dismissal runs
 * later on the UI thread.
 */
package com.taldetor.flutter.call.flutterCallNative;

import android.app.Activity;

import com.taldetor.App;
import com.taldetor.base.ui.activity.FrameActivity;
import com.taldetor.flutter.FrameFlutterActivity;

import io.flutter.plugin.common.MethodChannel;

/**
 * 隐藏native加载动画
 * 方法名：hideNativeLoading
 * 参数名：无
 * 请求参数示例：无
 * 1 成功
 * "" 无可用页面
 */
public class HideNativeLoadingCustomer extends BaseCustomer {
    public HideNativeLoadingCustomer() {
        super("hideNativeLoading");
    }

    @Override
    public void operation(String args, MethodChannel.Result result) {
        Activity topActivity = App.getInstance().getAppLifecycleTracker().getTopActivity();
        // With no top activity there is nothing to dismiss, so the reply is the empty string.
        if (topActivity == null) {
            result.success("");
            return;
        }
        // An activity that is neither FrameActivity nor FrameFlutterActivity is left alone, but
        // the reply is still "1".
        topActivity.runOnUiThread(() -> {
            if (topActivity instanceof FrameActivity) {
                ((FrameActivity) topActivity).dismissProgressBar();
            } else if (topActivity instanceof FrameFlutterActivity) {
                ((FrameFlutterActivity) topActivity).dismissProgressBar();
            }
        });
        result.success("1");
    }
}
