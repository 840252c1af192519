/*
 * Handles "setHadGuide" by storing the guide flag as true only when the argument equals "1",
 * ignoring case. Null or any other text stores false, and the reply is always "1".
 */
package com.taldetor.flutter.call.flutterCallNative;

import com.taldetor.App;

import io.flutter.plugin.common.MethodChannel;

/**
 * 设置引导
 */
public class SetHadGuideCustomer extends BaseCustomer {

    public SetHadGuideCustomer() {
        super("setHadGuide");
    }

    @Override
    public void operation(String params, MethodChannel.Result result) {
        App.getInstance().getSharedPreferencesUtils().setHadGuide("1".equalsIgnoreCase(params));
        result.success("1");
    }

}
