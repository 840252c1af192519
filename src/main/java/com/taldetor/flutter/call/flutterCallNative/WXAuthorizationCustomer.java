/*
 * Handles "wxAuthorization". After checking that there is a current activity and that the package
 * com.tencent.mm has a launch intent, it starts a third-party login through
 * WXAuthorizationUtil.UMLoad and replies from the login listener. A successful login map with both
 * openid and unionid is passed through Gson into a WXAuthorizationModel and returned as JSON.
 * Failure, cancel or a missing id reply with an empty string, and a toast is shown when the app is
 * missing and when the login fails.
 */
package com.taldetor.flutter.call.flutterCallNative;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.taldetor.App;
import com.taldetor.anjiaFood.ui.common.utils.IntentUtil;
import com.taldetor.base.model.WXAuthorizationModel;
import com.taldetor.base.util.ToastUtils;
import com.taldetor.base.util.WXAuthorizationUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

/**
 * 微信授权登录
 */
public class WXAuthorizationCustomer extends BaseCustomer {

    private final Gson mGson;
    private final WXAuthorizationUtil mWXAuthorizationUtil;

    public WXAuthorizationCustomer(Gson gson,
                                   WXAuthorizationUtil WXAuthorizationUtil) {
        super("wxAuthorization");
        mGson = gson;
        mWXAuthorizationUtil = WXAuthorizationUtil;
    }

    @Override
    public void operation(String params, MethodChannel.Result result) {
        Activity currentActivity = App.getInstance().getAppLifecycleTracker().getCurrentActivity();
        if (currentActivity == null){
            result.success("");
            return;
        }
        if (IntentUtil.getThirdAppIntent(currentActivity, "com.tencent.mm") == null){
            ToastUtils.showToast(currentActivity, "微信应用未安装");
            result.success("");
            return;
        }
        mWXAuthorizationUtil.UMLoad(currentActivity, SHARE_MEDIA.WEIXIN, new WXAuthorizationUtil.LoginListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Map<String, String> map, SHARE_MEDIA shareMedia) {
                if (map == null) {
                    return;
                }
                String unionid = map.get("unionid");
                String openid = map.get("openid");
                // Both ids are required; if either is absent or empty, the login is answered with
                // an empty reply, the same as a failure.
                if (TextUtils.isEmpty(openid) || TextUtils.isEmpty(unionid)) {
                    result.success("");
                    return;
                }
                // Serializing the map and reading it back fills WXAuthorizationModel fields whose
                // names match the map keys. Gson ignores map entries that have no matching field,
                // so those are not in the JSON returned.
                WXAuthorizationModel wxAuthorizationModel = mGson.fromJson(mGson.toJson(map), WXAuthorizationModel.class);
                result.success(mGson.toJson(wxAuthorizationModel));
            }

            @Override
            public void onFailed(Throwable throwable) {
                ToastUtils.showToast(currentActivity, "获取用户信息失败");
                result.success("");
            }

            @Override
            public void onCancel() {
                result.success("");
            }
        });
    }
}
