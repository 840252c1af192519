/*
 * Replies with whatever PrefManager.getAppLink returns, unchanged. The call argument is not read,
 * and no activity or parsing is involved.
 */
package com.taldetor.flutter.call.flutterCallNative;

import com.taldetor.base.util.PrefManager;

import io.flutter.plugin.common.MethodChannel;

//获取AppLink
public class GetAppLinkCustomer extends BaseCustomer {
    private final PrefManager mPrefManager;

    public GetAppLinkCustomer(PrefManager prefManager) {
        super("getAppLink");
        this.mPrefManager = prefManager;
    }

    @Override
    public void operation(String methodCall, MethodChannel.Result callBack) {
        callBack.success(mPrefManager.getAppLink());
    }
}
