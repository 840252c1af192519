// Stand-in for the Umeng share SDK (com.umeng.umsdk:share-core/share-wx, not served by any registry).
// Keeps what the app configures: WeChat's app id (for WeChat's open SDK) and the FileProvider
// authority that files handed to WeChat are served under.
package com.umeng.socialize;

public class PlatformConfig {
    static String sWeixinId;
    static String sWXFileProvider;

    public static void setWeixin(String appId, String appSecret) {
        sWeixinId = appId;
    }

    public static void setWXFileProvider(String authority) {
        sWXFileProvider = authority;
    }
}
