/*
 * Opens WeChat mini programs through the WeChat open SDK. The target comes either from JSON that
 * Gson parses into WechatMinModel, or from an origin id and optional path given directly. Each
 * launch creates a new IWXAPI with the application context and sends a WXLaunchMiniProgram request
 * with miniprogramType 0. addUserIdParams appends a userId query parameter to a URL.
 */
package com.taldetor.base.util;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.taldetor.base.model.WechatMinModel;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import javax.inject.Inject;

public class WechatMinUtils {

    private Application mContext;

    @Inject
    public WechatMinUtils(Application context) {
        mContext = context;
    }

    /**
     * 根据JSON配置打开微信小程序
     * @param json
     */
    public void invokingWechatMin(String json) {
        // Empty JSON returns at once. Gson returns null for the text "null", and that case, like a
        // model with an empty origin id, sends nothing.
        if (TextUtils.isEmpty(json)) return;
        WechatMinModel wechatMinModel = new Gson().fromJson(json, WechatMinModel.class);

        if (wechatMinModel != null && !TextUtils.isEmpty(wechatMinModel.getMinOriginId())) {
            IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = wechatMinModel.getMinOriginId();
            // Without a path, req.path stays unset, so the request names only the origin id.
            if (!TextUtils.isEmpty(wechatMinModel.getMinPath())) {
                req.path = wechatMinModel.getMinPath();
            }
            req.miniprogramType = 0;
            api.sendReq(req);
        }
    }

    public void invokingWechatMin(String minOriginId, String minPath) {
        if (TextUtils.isEmpty(minOriginId)) return;

        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = minOriginId;
        if (!TextUtils.isEmpty(minPath)) {
            req.path = minPath;
        }
        req.miniprogramType = 0;
        api.sendReq(req);
    }

    /**
     * For example, "a/b?x=1" with userId 7 gives "a/b?x=1&userId=7", and "a/b" gives
     * "a/b?userId=7". A null or empty userId returns the url unchanged.
     */
    public String addUserIdParams(String url, String userId) {
        if (!TextUtils.isEmpty(userId)) {
            if (url.contains("?")) {
                url = url + "&userId=" + userId;
            }else {
                url = url + "?userId=" + userId;
            }
        }
        return url;
    }

}
