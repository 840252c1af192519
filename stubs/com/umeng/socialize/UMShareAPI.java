// Stand-in for the Umeng share SDK (com.umeng.umsdk:share-core/share-wx, not served by any registry).
// Sign-in is a service this stand-in cannot reach: every request ends in onError, saying why.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    static final String WECHAT_PACKAGE = "com.tencent.mm";
    /**
     * The SDK's error code for "client app not installed"; callers look for it in the message.
     */
    static final String NOT_INSTALLED = "2008 WeChat is not installed";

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
        String reason;
        if (!isWeChat(platform)) {
            reason = platform + " sign-in is not configured";
        } else if (!isWeChatInstalled(activity)) {
            reason = NOT_INSTALLED;
        } else {
            reason = "WeChat sign-in needs the share SDK's WeChat service, which this stand-in lacks";
        }
        listener.onError(platform, action, new Throwable(reason));
    }

    static boolean isWeChat(SHARE_MEDIA platform) {
        return platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE;
    }

    static boolean isWeChatInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
