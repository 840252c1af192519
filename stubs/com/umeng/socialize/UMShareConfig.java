// Stand-in for the Umeng share SDK (com.umeng.umsdk:share-core/share-wx, not served by any registry).
package com.umeng.socialize;

public class UMShareConfig {
    /**
     * The stand-in keeps no sign-in between calls, so getPlatformInfo always authorizes first,
     * which is what needAuth true asks for.
     */
    public UMShareConfig isNeedAuthOnGetUserInfo(boolean needAuth) {
        return this;
    }
}
