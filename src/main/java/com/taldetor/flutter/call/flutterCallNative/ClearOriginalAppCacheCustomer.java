/*
 * Starts clearing the stored TTS model data through the common repository and replies null right
 * after subscribing. The reply therefore does not show whether the clearing succeeded.
 */
package com.taldetor.flutter.call.flutterCallNative;

import com.taldetor.App;

import io.flutter.plugin.common.MethodChannel;

public class ClearOriginalAppCacheCustomer extends BaseCustomer {

    public ClearOriginalAppCacheCustomer() {
        super("clearOriginalAppCache");
    }

    @Override
    public void operation(String methodCall, MethodChannel.Result callBack) {
        App.getInstance().getCommonRepository().clearTtsModelData().subscribe();
        callBack.success(null);
    }
}
