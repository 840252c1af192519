/*
 * Handles "saveWXAuthorization" by parsing the JSON argument into an authorization model and
 * storing its openid, its unionid and the whole model through the preference manager. The reply is
 * "1" on success and an empty string if anything throws.
 */
package com.taldetor.flutter.call.flutterCallNative;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.taldetor.base.model.WXAuthorizationModel;
import com.taldetor.base.util.PrefManager;

import io.flutter.plugin.common.MethodChannel;

/**
 * 保存微信授权信息
 */
public class SaveWXAuthorizationCustomer extends BaseCustomer {

    private final Gson mGson;
    private final PrefManager mPrefManager;

    public SaveWXAuthorizationCustomer(Gson gson, PrefManager prefManager) {
        super("saveWXAuthorization");
        mGson = gson;
        mPrefManager = prefManager;
    }

    @Override
    public void operation(String params, MethodChannel.Result result) {
        try {
            // Empty input writes null to all three stored values, in the same order as the normal
            // path, so the separate openid and unionid entries are reset along with the model.
            if (TextUtils.isEmpty(params)) {
                mPrefManager.setOpenid(null);
                mPrefManager.setUnionid(null);
                mPrefManager.saveWXAuthorizationModel(null);
                result.success("1");
                return;
            }
            // If the model parses without an openid or unionid, null getters are stored as they
            // come.
            WXAuthorizationModel wxAuthorizationModel = mGson.fromJson(params, WXAuthorizationModel.class);
            mPrefManager.setOpenid(wxAuthorizationModel.getOpenid());
            mPrefManager.setUnionid(wxAuthorizationModel.getUnionid());
            mPrefManager.saveWXAuthorizationModel(wxAuthorizationModel);
            result.success("1");
        } catch (Exception e) {
            e.printStackTrace();
            result.success("");
        }
    }
}
