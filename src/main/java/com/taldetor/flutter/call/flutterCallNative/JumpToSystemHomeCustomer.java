/*
 * Handles "jumpToSystemHome" by launching the home screen from the current activity, which moves
 * the app to the background without finishing it. It replies "1" when the home screen is launched
 * and "" when there is no usable activity.
 */
package com.taldetor.flutter.call.flutterCallNative;

import android.app.Activity;
import android.content.Intent;

import com.taldetor.App;

import io.flutter.plugin.common.MethodChannel;

//回到系统桌面
public class JumpToSystemHomeCustomer extends BaseCustomer {

    public JumpToSystemHomeCustomer() {
        super("jumpToSystemHome");
    }

    @Override
    public void operation(String methodCall, MethodChannel.Result callBack) {
        Activity activity = App.getInstance().getAppLifecycleTracker().getCurrentActivity();
        if (activity == null || activity.isFinishing()) {
            callBack.success("");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        // Starts the home screen in its own task instead of this app's.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        callBack.success("1");
    }
}
