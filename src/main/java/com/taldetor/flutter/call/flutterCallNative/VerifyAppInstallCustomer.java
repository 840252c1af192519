/*
 * Handles "verifyAppInstall": the "type" field of the JSON argument selects one of two fixed
 * package names. The reply is "1" if the package manager has a launch intent for that package and
 * "0" if not. It is empty when no activity is current or the JSON has no string "type".
 */
package com.taldetor.flutter.call.flutterCallNative;

import android.app.Activity;
import android.content.Intent;

import com.taldetor.App;

import io.flutter.plugin.common.MethodChannel;

import org.json.JSONObject;

/**
 * 校验app是否安装
 */
public class VerifyAppInstallCustomer extends BaseCustomer {

    public VerifyAppInstallCustomer() {
        super("verifyAppInstall");
    }

    @Override
    public void operation(String params, MethodChannel.Result result) {
        Activity currentActivity = App.getInstance().getAppLifecycleTracker().getCurrentActivity();
        if (currentActivity == null) {
            result.success("");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(params);
            String type = jsonObject.getString("type");

            String packageName = "";
            // Types "1" and "2" map to the two hardcoded packages; any other type keeps the empty
            // name and goes through the same launch-intent lookup.
            if ("1".equalsIgnoreCase(type)) {
                packageName = "com.eg.android.AlipayGphone";
            } else if ("2".equalsIgnoreCase(type)) {
                packageName = "com.tencent.mm";
            }


            Intent intent = currentActivity.getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent == null) {
                result.success("0");
            } else {
                result.success("1");
            }
        } catch (Exception e) {
            e.printStackTrace();
            result.success("");
        }
    }
}
