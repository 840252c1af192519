/*
 * Ends the app on a Flutter request. It asks ActivityManager to kill the background processes of
 * the named package, replies "1", and then calls System.exit(0).
 */
package com.taldetor.flutter.call.flutterCallNative;

import android.app.ActivityManager;
import android.content.Context;

import com.taldetor.App;

import io.flutter.plugin.common.MethodChannel;

public class ExitProgramCustomer extends BaseCustomer {

    public ExitProgramCustomer() {
        super("exitProgram");
    }

    @Override
    public void operation(String methodCall, MethodChannel.Result callBack) {
        ActivityManager activityManager = (ActivityManager) App.getInstance().getSystemService(Context.ACTIVITY_SERVICE);

        activityManager.killBackgroundProcesses("com.taldetor.anjiaFood");

        // The reply has to come before System.exit, because nothing after the exit call runs.
        callBack.success("1");

        System.exit(0);
    }
}
