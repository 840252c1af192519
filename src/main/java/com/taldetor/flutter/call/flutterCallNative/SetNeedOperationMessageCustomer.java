/*
 * Handles "setNeedOperationMessage" by storing the raw argument string, without validation,
 * through the injected shared-preferences helper and always replying "1".
 */
package com.taldetor.flutter.call.flutterCallNative;

import com.taldetor.base.util.SharedPreferencesUtils;

import io.flutter.plugin.common.MethodChannel;

/**
 * 保存是否显示常营销息
 */
public class SetNeedOperationMessageCustomer extends BaseCustomer {

    private final SharedPreferencesUtils mSharedPreferencesUtils;

    public SetNeedOperationMessageCustomer(SharedPreferencesUtils sharedPreferencesUtils) {
        super("setNeedOperationMessage");
        mSharedPreferencesUtils = sharedPreferencesUtils;
    }

    @Override
    public void operation(String params, MethodChannel.Result result) {
        // No parsing happens here, so the helper receives exactly the text the Flutter side sends,
        // null included.
        mSharedPreferencesUtils.setNeedOperationMessage(params);
        result.success("1");
    }

}
