/*
 * Exposes native calls to page script in a WebView shown by a WebFragment. Most methods forward
 * straight to the injected fragment, which handles callbacks passed as script strings. Routing
 * goes through the JsHandler registry. @JavascriptInterface methods are called on a WebView
 * background thread, so the address-selection and mini-program calls are posted to the main thread
 * first.
 */
package com.taldetor.anjiaFood.ui.common.utils;

import android.webkit.JavascriptInterface;

import com.taldetor.App;
import com.taldetor.anjiaFood.ui.common.fragment.WebFragment;
import com.taldetor.base.reactivex.ReactivexCompat;
import com.taldetor.base.util.WechatMinUtils;
import com.taldetor.flutter.call.FlutterNativeCaller;

import javax.inject.Inject;

import org.json.JSONObject;

public class JSNativeMethods {

    public static final String JAVASCRIPT_NAME = "zshft";

    private WebFragment mFragment;

    @Inject
    public JSNativeMethods(WebFragment fragment) {
        this.mFragment = fragment;
    }

    @JavascriptInterface
    public void OnJsCloseWeb() {
        mFragment.finish();

    }

    @JavascriptInterface
    public String OnJsGetClientKey() {
        return mFragment.getClientKey();
    }

    @JavascriptInterface
    public void onSelectMedia(String shareData, String strCallbackJs) {
        mFragment.onSelectMedia(shareData, strCallbackJs);
    }

    @JavascriptInterface
    public String OnJsGetHost() {
        return mFragment.getApiHost();
    }

    @JavascriptInterface
    public void jumpNavtiveURL(String url) {
        // The router key is always registered in JsHandler's static block, so filer returns a
        // handler here rather than null.
        JsHandler.filer(JsHandler.JS_ROUTER_URL).handle(mFragment, url);
    }

    @JavascriptInterface
    public String haveAlbumPermission() {
        return mFragment.haveAlbumPermission();
    }

    @JavascriptInterface
    public String getUserInfo() {
        return mFragment.getUserInfo();
    }

    @JavascriptInterface
    public String getUserInfo(String key) {
        // Keyed variant; what the key selects is decided by the fragment.
        return mFragment.getUserInfo(key);
    }


    @JavascriptInterface
    public void OnSelectAddress(final String address) {
        // Flutter method calls must be made on the main thread, so the call is posted there
        // instead of running on the bridge thread.
        ReactivexCompat.changeMainThread(new Runnable() {
            @Override
            public void run() {
                FlutterNativeCaller.getInstance().invokeFlutterMethod("onSelectAddress", address);
            }
        });

    }

    /**
     * 扫一扫
     */
    @JavascriptInterface
    public void scanCode(String strCallbackJs) {
        mFragment.onScanCodeCallback(strCallbackJs);
    }

    @JavascriptInterface
    public void onQueryPremiss(String s, String strCallbackJs) {
        mFragment.onQueryPremiss(s, strCallbackJs);
    }

    @JavascriptInterface
    public void OnJsCopyUrl(String url) {
        mFragment.onJsCopyUrl(url);
    }

    @JavascriptInterface
    public void OnJsSaveToPhotoByUrl(String url) {
        mFragment.onJsSaveToPhotoByUrl(url);

    }

    @JavascriptInterface
    public void OnJsWechatMinWithParamStr(String message) {
        // Expects a JSON object with "shareAppId" and "shareAppPath". A missing key or malformed
        // JSON throws inside the try and is only printed, so nothing is launched.
        ReactivexCompat.changeMainThread(() -> {
            try {
                JSONObject json = new JSONObject(message);
                String shareAppId = json.getString("shareAppId");
                String shareAppPath = json.getString("shareAppPath");
                new WechatMinUtils(App.getInstance()).invokingWechatMin(shareAppId, shareAppPath);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        });

    }

    @JavascriptInterface
    public void OnJsSessionExpired(final String message) {
        mFragment.onJsSessionExpired(message);
    }


    @JavascriptInterface
    public int OnJsRootPojectType() {
        // Constant project-type code reported to pages. ScreenOutWebJSNativeMethods returns the
        // same value.
        return 2;
    }
}
