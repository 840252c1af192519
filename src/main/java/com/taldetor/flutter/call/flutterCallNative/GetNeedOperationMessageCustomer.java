/*
 * Replies with the pending-operation message held by SharedPreferencesUtils, unchanged, without
 * reading the call argument. The utility instance is passed in through the constructor rather than
 * taken from App.
 */
package com.taldetor.flutter.call.flutterCallNative;

import com.taldetor.base.util.SharedPreferencesUtils;

import io.flutter.plugin.common.MethodChannel;

//查询待操作消息
public class GetNeedOperationMessageCustomer extends BaseCustomer {

    private final SharedPreferencesUtils mSharedPreferencesUtils;

    public GetNeedOperationMessageCustomer(SharedPreferencesUtils sharedPreferencesUtils) {
        super("getNeedOperationMessage");
        this.mSharedPreferencesUtils = sharedPreferencesUtils;
    }

    @Override
    public void operation(String methodCall, MethodChannel.Result callBack) {
        callBack.success(mSharedPreferencesUtils.getNeedOperationMessage());
    }
}
