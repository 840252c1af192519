/*
 * Logs out on the loginOut call. It clears the stored password and user info, closes the voice
 * manager, routes to the Flutter login page and cancels every notification, then replies "1".
 */
package com.taldetor.flutter.call.flutterCallNative;

import com.taldetor.App;
import com.taldetor.base.util.NotificationBarManager;
import com.taldetor.base.util.PrefManager;
import com.taldetor.flutter.PageRouter;

import io.flutter.plugin.common.MethodChannel;

/**
 * 退出登录
 * 方法名：loginOut
 * 参数名：无
 * 请求参数示例：无
 * 1
 */
public class LoginOutCustomer extends BaseCustomer {

    private final PrefManager mPrefManager;

    public LoginOutCustomer(PrefManager prefManager) {
        super("loginOut");
        this.mPrefManager = prefManager;
    }

    @Override
    public void operation(String args, MethodChannel.Result result) {
        // Only the password and user info are set to null here; the saved login mobile is not
        // touched.
        mPrefManager.setLoginPassword(null);
        mPrefManager.saveUserInfo(null);
        App.getInstance().getVoiceManager().close();
        PageRouter.jumpToFlutterLoginPage();
        //清空所有通知
        NotificationBarManager.getInstance().cancelAll(App.getInstance());
        result.success("1");
    }
}
