// Stand-in for the Umeng share SDK (com.umeng.umsdk:share-core/share-wx, not served by any registry).
package com.umeng.socialize.media;

/**
 * A WeChat mini program card. Only WeChat's own SDK can send the card itself, so the stand-in
 * hands on its web page url and drops the mini program's path and id.
 */
public class UMMin extends BaseMediaObject {
    public UMMin(String url) {
        super(url);
    }

    public void setPath(String path) {
    }

    public void setUserName(String userName) {
    }
}
