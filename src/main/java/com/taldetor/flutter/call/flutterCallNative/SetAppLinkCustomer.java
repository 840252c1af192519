/*
 * Handles "setAppLink" by passing the raw argument string, including null or empty, straight to
 * the preference manager and always replying "1".
 */
package com.taldetor.flutter.call.flutterCallNative;

import com.taldetor.base.util.PrefManager;

import io.flutter.plugin.common.MethodChannel;

/**
 * 设置appLink
 */
public class SetAppLinkCustomer extends BaseCustomer {

    private final PrefManager mPrefManager;

    public SetAppLinkCustomer(PrefManager prefManager) {
        super("setAppLink");
        mPrefManager = prefManager;
    }

    @Override
    public void operation(String params, MethodChannel.Result result) {
        mPrefManager.saveAppLink(params);
        result.success("1");
    }

}
