/*
 * Tells Flutter whether the user has agreed to the privacy policy, as recorded by PrefManager. It
 * replies "1" for agreed and "0" otherwise, and does not read the call argument.
 */
package com.taldetor.flutter.call.flutterCallNative;

import com.taldetor.base.util.PrefManager;

import io.flutter.plugin.common.MethodChannel;

public class HadAgreePrivacyPolicyCustomer extends BaseCustomer {
    private final PrefManager mPrefManager;

    public HadAgreePrivacyPolicyCustomer(PrefManager prefManager) {
        super("hadAgreePrivacyPolicy");

        this.mPrefManager = prefManager;
    }

    @Override
    public void operation(String methodCall, MethodChannel.Result callBack) {
        callBack.success(mPrefManager.hasAgreePrivacy() ? "1" : "0");
    }
}
