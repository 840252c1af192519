/*
 * Asks the app lifecycle tracker to close every activity that is not a Flutter activity, then
 * replies "1" however many activities were closed.
 */
package com.taldetor.flutter.call.flutterCallNative;

import com.taldetor.App;

import io.flutter.plugin.common.MethodChannel;

//关闭所有非flutterActivity界面
public class CloseAllNotFlutterActivityCustomer extends BaseCustomer {

    public CloseAllNotFlutterActivityCustomer() {
        super("closeAllNotFlutterActivity");
    }

    @Override
    public void operation(String methodCall, MethodChannel.Result callBack) {
        App.getInstance().getAppLifecycleTracker().closeAllNotFlutterActivity();
        callBack.success("1");
    }
}
