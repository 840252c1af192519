// Stand-in for the Umeng share SDK (com.umeng.umsdk:share-core/share-wx, not served by any registry).
// Sign-in is the SDK's own service and is not rebuilt: doOauthVerify hands the authorization
// request to the WeChat app through WeChat's open SDK and reports WeChat's answer (the code it
// gives, a cancel or an error); getPlatformInfo, whose profile only that service can fetch, reports
// an error. Results reach the listener on the main thread.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void setShareConfig(UMShareConfig config) {
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        int action = UMAuthListener.ACTION_AUTHORIZE;
        listener.onStart(platform);
        String error = UMWXHandler.unavailable(activity, platform);
        if (error == null) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "umeng";
            error = UMWXHandler.send(activity, req, resp -> {
                if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                    listener.onCancel(platform, action);
                } else if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
                    listener.onError(platform, action, new Throwable("WeChat error " + resp.errCode + ": " + resp.errStr));
                } else {
                    Map<String, String> data = new HashMap<>();
                    data.put("code", ((SendAuth.Resp) resp).code);
                    listener.onComplete(platform, action, data);
                }
            });
        }
        if (error != null) {
            listener.onError(platform, action, new Throwable(error));
        }
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        String error = UMWXHandler.unavailable(activity, platform);
        listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE, new Throwable(error != null ? error
                : "the user's profile comes from the share SDK's WeChat service, which this stand-in does not rebuild"));
    }
}
