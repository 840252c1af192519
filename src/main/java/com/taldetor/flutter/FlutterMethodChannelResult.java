/*
 * Adapts a Flutter MethodChannel.Result into one onResult callback. success forwards its value
 * with true, while error and notImplemented both report false with a null result, passing on no
 * error code, message or details.
 */
package com.taldetor.flutter;

import io.flutter.plugin.common.MethodChannel;

public abstract class FlutterMethodChannelResult implements MethodChannel.Result {
    @Override
    final public void success(Object result) {
        //通知成功
        onResult(true,result);
    }

    @Override
    final public void error(String errorCode, String errorMessage, Object errorDetails) {
        //通知失败
        onResult(false,null);
    }

    @Override
    final public void notImplemented() {
        onResult(false,null);
    }

    protected abstract void onResult(boolean isSuccess, Object result);
}
