/*
 * Handles the "saveUserInfo" method-channel call by parsing the JSON argument into a user info
 * model and passing it to the preference manager. The Flutter side gets "1" back on success, or an
 * empty string if parsing or saving throws.
 */
package com.taldetor.flutter.call.flutterCallNative;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.taldetor.anjiaFood.ui.common.model.UserInfoModel;
import com.taldetor.base.util.PrefManager;
import com.taldetor.base.util.SharedPreferencesUtils;

import io.flutter.plugin.common.MethodChannel;

/**
 * 保存用户信息
 */
public class SaveUserInfoCustomer extends BaseCustomer {

    private final Gson mGson;
    private final PrefManager mPrefManager;
    private final SharedPreferencesUtils mSharedPreferencesUtils;

    public SaveUserInfoCustomer(Gson gson,
                                PrefManager prefManager,
                                SharedPreferencesUtils sharedPreferencesUtils) {
        super("saveUserInfo");
        mGson = gson;
        mPrefManager = prefManager;
        mSharedPreferencesUtils = sharedPreferencesUtils;
    }

    @Override
    public void operation(String params, MethodChannel.Result result) {
        try {
            // An empty or null argument passes null to the preference manager, and the reply is
            // still "1".
            if (TextUtils.isEmpty(params)) {
                mPrefManager.saveUserInfo(null);
                result.success("1");
                return;
            }
            UserInfoModel userInfoModel = mGson.fromJson(params, UserInfoModel.class);
            mPrefManager.saveUserInfo(userInfoModel);
            result.success("1");
        } catch (Exception e) {
            e.printStackTrace();
            result.success("");
        }
    }

}
