/*
 * Handles initThirdSdk by recording privacy consent in preferences and then starting third-party
 * SDK setup through the App singleton. The args are ignored.
 */
package com.taldetor.flutter.call.flutterCallNative;

import com.taldetor.App;
import com.taldetor.base.util.PrefManager;

import io.flutter.plugin.common.MethodChannel;

/**
 * 初始化第三方sdk
 * 方法名：initThirdSdk
 * 参数名：无
 * 请求参数示例：无
 * 1
 */
public class InitThirdSdkCustomer extends BaseCustomer {

    private final PrefManager mPrefManager;

    public InitThirdSdkCustomer(PrefManager prefManager) {
        super("initThirdSdk");
        this.mPrefManager = prefManager;
    }

    @Override
    public void operation(String args, MethodChannel.Result result) {
        // 同意个人隐私信息政策
        mPrefManager.setAgreePrivacy(true);
        // Consent is saved first, so the flag is already set when initialisation runs. The false
        // argument is passed through as it stands.
        App.getInstance().initThirdSdk(false);
        result.success("1");
    }
}
