/*
 * Stores the login mobile and password sent as a JSON object, or clears the password when the args
 * are empty.
 */
package com.taldetor.flutter.call.flutterCallNative;

import android.text.TextUtils;

import com.taldetor.base.util.PrefManager;

import io.flutter.plugin.common.MethodChannel;

import org.json.JSONObject;

/**
 * 方法名：saveLoginMobilePassword
 * 参数名：mobile，password；为空时清除密码
 * 1
 */
public class SaveLoginMobilePasswordCustomer extends BaseCustomer {

    private final PrefManager mPrefManager;

    public SaveLoginMobilePasswordCustomer(PrefManager prefManager) {
        super("saveLoginMobilePassword");
        this.mPrefManager = prefManager;
    }

    @Override
    public void operation(String args, MethodChannel.Result result) {
        // Empty args clear only the password; the saved mobile stays as it is.
        if (TextUtils.isEmpty(args)) {
            mPrefManager.setLoginPassword(null);
            result.success("1");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(args);
            // The mobile is written before the password is read. So JSON with a mobile but no
            // password saves the mobile, then throws and replies "".
            String mobile = jsonObject.getString("mobile");
            mPrefManager.setLoginMobile(mobile);
            String password = jsonObject.getString("password");
            mPrefManager.setLoginPassword(password);
            result.success("1");
        } catch (Exception e) {
            e.printStackTrace();
            result.success("");
        }
    }
}
