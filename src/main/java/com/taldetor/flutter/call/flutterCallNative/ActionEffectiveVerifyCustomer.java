/*
 * Opens the native verification screen for Flutter. The argument string is parsed as JSON to get
 * an integer type and a url, which ActionEffectiveVerifyActivity.getIntent turns into an intent
 * that the top activity starts. The reply is "1" once the screen is started. It is an empty string
 * when no top activity is tracked or when the JSON lacks either field.
 */
package com.taldetor.flutter.call.flutterCallNative;

import android.app.Activity;

import com.taldetor.App;
import com.taldetor.anjiaFood.ui.common.activity.ActionEffectiveVerifyActivity;

import io.flutter.plugin.common.MethodChannel;

import org.json.JSONObject;

/**
 * @desc flutter调起原生有效性验证页面
 */
public class ActionEffectiveVerifyCustomer extends BaseCustomer {

    public ActionEffectiveVerifyCustomer() {
        super("actionEffectiveVerify");
    }


    @Override
    public void operation(String methodCall, MethodChannel.Result callBack) {
        try {
            JSONObject jsonObject = new JSONObject(methodCall);

            int type = jsonObject.getInt("type");
            String url = jsonObject.getString("url");

            Activity activity = App.getInstance().getAppLifecycleTracker().getTopActivity();

            if (activity == null) {
                callBack.success("");
                return;
            }

            activity.startActivity(ActionEffectiveVerifyActivity.getIntent(activity, type, url));

            callBack.success("1");
        } catch (Exception e) {
            e.printStackTrace();
            callBack.success("");
        }
    }
}
