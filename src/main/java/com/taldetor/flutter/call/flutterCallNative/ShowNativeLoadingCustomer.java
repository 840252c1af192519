/*
 * Handles "showNativeLoading" by calling showProgressBar, with the argument, on the top activity
 * reported by the app lifecycle tracker. The call only goes through when that activity is a
 * FrameActivity or a FrameFlutterActivity.
 */
package com.taldetor.flutter.call.flutterCallNative;

import android.app.Activity;

import com.taldetor.App;
import com.taldetor.base.ui.activity.FrameActivity;
import com.taldetor.flutter.FrameFlutterActivity;

import io.flutter.plugin.common.MethodChannel;

/**
 * 展示壳子加载式样
 */
public class ShowNativeLoadingCustomer extends BaseCustomer {

    public ShowNativeLoadingCustomer() {
        super("showNativeLoading");
    }

    @Override
    public void operation(String params, MethodChannel.Result result) {
        Activity currentActivity = App.getInstance().getAppLifecycleTracker().getTopActivity();
        // Without a top activity there is nothing to show the progress bar on, so the reply is
        // empty.
        if (currentActivity == null) {
            result.success("");
            return;
        }
        // The progress bar is view work, so it is posted to the UI thread. The reply below does
        // not wait for it, and it is "1" even when the activity is neither of the two handled
        // types.
        currentActivity.runOnUiThread(() -> {
            if (currentActivity instanceof FrameActivity) {
                ((FrameActivity) currentActivity).showProgressBar(params);
            } else if (currentActivity instanceof FrameFlutterActivity) {
                ((FrameFlutterActivity) currentActivity).showProgressBar(params);
            }
        });
        result.success("1");
    }

}
