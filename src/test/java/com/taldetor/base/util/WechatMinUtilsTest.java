package com.taldetor.base.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.taldetor.AppHarness;
import com.taldetor.AppTestRunner;
import com.taldetor.WeChatHarness;
import com.taldetor.anjiaFood.R;
import com.taldetor.anjiaFood.ui.common.activity.WebFullTransparentActivity;
import com.taldetor.anjiaFood.ui.common.utils.JSNativeMethods;
import com.taldetor.flutter.FrameFlutterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.Arrays;

/**
 * Opening a WeChat mini program from a web page (OnJsWechatMinWithParamStr) and from the router
 * (zshft://com.mini?...), through WechatMinUtils and WeChat's open SDK.
 */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WechatMinUtilsTest {

    @Test
    public void webPageAndRouterOpenTheMiniProgramInWeChat() {
        AppHarness.start();
        WeChatHarness.agreePrivacy(null);
        ActivityController<FrameFlutterActivity> page = AppHarness.flutterPage();
        assertEquals("1", AppHarness.call("nativeDynamicJump", "{\"router\":\"https://h5.example/p\"}"));
        // The jump only records an intent, so the activity is built from it and the looper idled,
        // letting the page register its JavaScript interface.
        Activity web = Robolectric.buildActivity(WebFullTransparentActivity.class,
                shadowOf(page.get()).getNextStartedActivity()).setup().get();
        AppHarness.idle();
        JSNativeMethods js = (JSNativeMethods) shadowOf((WebView) web.findViewById(R.id.web_webview))
                .getJavascriptInterface("zshft");
        String message = "{\"shareAppId\":\"gh_1\",\"shareAppPath\":\"pages/a?x=1\"}";

        // without WeChat nothing opens
        js.OnJsWechatMinWithParamStr(message);
        // Nothing is expected to happen, so the test lets half a second pass to give any
        // asynchronous launch time to show up.
        long end = System.currentTimeMillis() + 500;
        AppHarness.waitFor(() -> System.currentTimeMillis() > end);
        assertNull(WeChatHarness.nextRequest(web));

        WeChatHarness.install();
        js.OnJsWechatMinWithParamStr(message);
        AppHarness.waitFor(() -> WeChatHarness.MINI_PROGRAMS.size() == 1);
        // The id and path from the message are passed on unchanged after the app's configured
        // WeChat app id.
        assertEquals(Arrays.asList("YOUR_WECHAT_APP_ID", "gh_1", "pages/a?x=1", "0", ""),
                WeChatHarness.MINI_PROGRAMS.get(0));
        // WeChat itself is also started, through a launcher intent.
        assertTrue(WeChatHarness.nextRequest(web).hasCategory(Intent.CATEGORY_LAUNCHER));

        // the router keeps the other parameters for the mini program's page
        assertEquals("1", AppHarness.call("nativeDynamicJump",
                "{\"router\":\"zshft://com.mini?miniAppId=gh_2&actionUrl=pages%2Fb&shop=7\"}"));
        // actionUrl is URL-decoded to pages/b and the remaining query parameter shop=7 is appended
        // to it, while miniAppId is not.
        assertEquals(Arrays.asList("YOUR_WECHAT_APP_ID", "gh_2", "pages/b?shop=7", "0", ""),
                WeChatHarness.MINI_PROGRAMS.get(1));
    }
}
