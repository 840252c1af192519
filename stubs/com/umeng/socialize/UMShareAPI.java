// Stand-in for the Umeng share SDK (com.umeng.umsdk:share-core/share-wx, not served by any registry).
// Sign-in as the SDK does it for WeChat: an authorization request to the WeChat app through
// WeChat's open SDK; the code in WeChat's reply is exchanged for the user's token (and, for
// getPlatformInfo, the user's profile) at WeChat's OAuth API, api.weixin.qq.com. The system
// property stub.wechat.api, when set, names another address for that API (tests serve one on
// 127.0.0.1). Results reach the listener on the main thread, with the SDK's keys.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void setShareConfig(UMShareConfig config) {
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        signIn(activity, platform, UMAuthListener.ACTION_AUTHORIZE, listener);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        signIn(activity, platform, UMAuthListener.ACTION_GET_PROFILE, listener);
    }

    private void signIn(Activity activity, SHARE_MEDIA platform, int action, UMAuthListener listener) {
        listener.onStart(platform);
        String error = UMWXHandler.unavailable(activity, platform);
        if (error == null) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "umeng";
            error = UMWXHandler.send(activity, req, resp -> onAuthResp(platform, action, listener, resp));
        }
        if (error != null) {
            listener.onError(platform, action, new Throwable(error));
        }
    }

    private void onAuthResp(SHARE_MEDIA platform, int action, UMAuthListener listener, BaseResp resp) {
        if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            listener.onCancel(platform, action);
            return;
        }
        if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
            listener.onError(platform, action, new Throwable("WeChat error " + resp.errCode + ": " + resp.errStr));
            return;
        }
        String code = ((SendAuth.Resp) resp).code;
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Map<String, String> data = new HashMap<>();
            try {
                JSONObject token = call("sns/oauth2/access_token?appid=" + Uri.encode(PlatformConfig.sWeixinId)
                        + "&secret=" + Uri.encode(PlatformConfig.sWeixinSecret) + "&code=" + Uri.encode(code)
                        + "&grant_type=authorization_code", data);
                data.put("uid", token.optString("unionid"));
                data.put("accessToken", token.optString("access_token"));
                data.put("refreshToken", token.optString("refresh_token"));
                data.put("expiration", token.optString("expires_in"));
                if (action == UMAuthListener.ACTION_GET_PROFILE) {
                    JSONObject user = call("sns/userinfo?access_token=" + Uri.encode(token.optString("access_token"))
                            + "&openid=" + Uri.encode(token.optString("openid")), data);
                    int sex = user.optInt("sex");
                    data.put("name", user.optString("nickname"));
                    data.put("iconurl", user.optString("headimgurl"));
                    data.put("gender", sex == 1 ? "男" : sex == 2 ? "女" : "");
                }
                main.post(() -> listener.onComplete(platform, action, data));
            } catch (Exception e) {
                main.post(() -> listener.onError(platform, action, e));
            }
        }).start();
    }

    /**
     * GETs path of WeChat's OAuth API and adds the answer's plain values to data.
     */
    private static JSONObject call(String path, Map<String, String> data) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(
                System.getProperty("stub.wechat.api", "https://api.weixin.qq.com/") + path).openConnection();
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            JSONObject answer = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
            if (answer.optInt("errcode") != 0) {
                throw new IOException("WeChat OAuth error " + answer.optInt("errcode") + ": " + answer.optString("errmsg"));
            }
            for (Iterator<String> keys = answer.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object value = answer.get(key);
                if (!(value instanceof JSONObject) && !(value instanceof org.json.JSONArray)) {
                    data.put(key, String.valueOf(value));
                }
            }
            return answer;
        } finally {
            connection.disconnect();
        }
    }
}
