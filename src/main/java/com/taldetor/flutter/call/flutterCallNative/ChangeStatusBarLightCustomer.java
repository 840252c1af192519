/*
 * Sets the status bar font and icon color on the current activity from a Flutter flag. It replies
 * "1" when the color is applied and an empty string when no activity is tracked.
 */
package com.taldetor.flutter.call.flutterCallNative;

import android.app.Activity;

import com.taldetor.App;
import com.taldetor.base.util.PhoneCompat;

import io.flutter.plugin.common.MethodChannel;

public class ChangeStatusBarLightCustomer extends BaseCustomer {

    public ChangeStatusBarLightCustomer() {
        super("changeStatusBarLight");
    }

    @Override
    public void operation(String methodCall, MethodChannel.Result callBack) {
        Activity activity = App.getInstance().getAppLifecycleTracker().getCurrentActivity();

        if (activity == null) {
            callBack.success("");
            return;
        }

        // Only the string "1" turns the flag on; null or any other value gives false.
        boolean isLight = "1".equalsIgnoreCase(methodCall);

        PhoneCompat.setStatusBarFontIconDark(activity, isLight);

        callBack.success("1");
    }
}
