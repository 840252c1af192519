// Stand-in for the Umeng share SDK (com.umeng.umsdk:share-core/share-wx, not served by any registry).
// The SDK's WeChat channel: requests go to the WeChat app through WeChat's own open SDK (served),
// with the app id given to PlatformConfig.setWeixin; WeChat's reply comes back through
// WXCallbackActivity (the app's wxapi.WXEntryActivity) and is handed to the request's sender.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class UMWXHandler {
    static final String WECHAT_PACKAGE = "com.tencent.mm";
    /**
     * The SDK's error code for "client app not installed"; callers look for it in the message.
     */
    static final String NOT_INSTALLED = "2008 WeChat is not installed";
    private static final Map<String, Reply> PENDING = new HashMap<>();
    private static int sTransaction;

    interface Reply {
        void onResp(BaseResp resp);
    }

    private UMWXHandler() {
    }

    /**
     * Why platform cannot take a request from context, or null when it can.
     */
    static String unavailable(Context context, SHARE_MEDIA platform) {
        if (platform != SHARE_MEDIA.WEIXIN && platform != SHARE_MEDIA.WEIXIN_CIRCLE) {
            return platform + " is not configured: only WeChat is";
        }
        if (PlatformConfig.sWeixinId == null) {
            return "WeChat is not configured: PlatformConfig.setWeixin was not called";
        }
        return api(context).isWXAppInstalled() ? null : NOT_INSTALLED;
    }

    /**
     * Hands req to WeChat; reply gets WeChat's answer. Returns null, or why WeChat did not take it.
     */
    static String send(Context context, BaseReq req, Reply reply) {
        req.transaction = String.valueOf(++sTransaction);
        PENDING.put(req.transaction, reply);
        if (api(context).sendReq(req)) {
            return null;
        }
        PENDING.remove(req.transaction);
        return "WeChat's open SDK did not send the request (its log says why)";
    }

    /**
     * Writes data where the app's FileProvider serves it under the authority given to
     * PlatformConfig.setWXFileProvider, and lets WeChat read it.
     */
    static Uri shareFile(Context context, byte[] data) throws IOException {
        File dir = new File(context.getCacheDir(), "umeng_cache");
        File file = new File(dir, "share_" + System.currentTimeMillis() + ".jpg");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
        Uri uri = FileProvider.getUriForFile(context, PlatformConfig.sWXFileProvider, file);
        context.grantUriPermission(WECHAT_PACKAGE, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return uri;
    }

    /**
     * WeChat's reply to a request sent here; called by WXCallbackActivity.
     */
    public static void handle(BaseResp resp) {
        Reply reply = PENDING.remove(resp.transaction);
        if (reply != null) {
            reply.onResp(resp);
        }
    }

    private static IWXAPI api(Context context) {
        return WXAPIFactory.createWXAPI(context, PlatformConfig.sWeixinId, true);
    }
}
