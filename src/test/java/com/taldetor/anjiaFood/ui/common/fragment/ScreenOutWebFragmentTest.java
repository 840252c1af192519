/*
 * Covers the web layer Flutter lays over its page by calling operationBaseWeb with an operation
 * name. init adds a hidden ScreenOutWebFragment that loads the url; show and dismiss, or their
 * animated forms, slide it in and out; remove drops it. The second test reaches the layer's
 * WebView bridge, named zshft. Through it the test reads values saved by other Flutter calls,
 * opens a route and closes the layer.
 */
package com.taldetor.anjiaFood.ui.common.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.taldetor.AppHarness;
import com.taldetor.AppTestRunner;
import com.taldetor.anjiaFood.R;
import com.taldetor.anjiaFood.ui.common.activity.WebFullTransparentActivity;
import com.taldetor.anjiaFood.ui.common.utils.ScreenOutWebJSNativeMethods;
import com.taldetor.flutter.FrameFlutterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;

import java.time.Duration;

/**
 * The web layer Flutter lays over its page with operationBaseWeb, and the layer's own bridge.
 */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ScreenOutWebFragmentTest {

    private static String operate(String operation) {
        // Every operation is sent with the same url, and the call's string answer is returned;
        // init and remove answer "0".
        return (String) AppHarness.call("operationBaseWeb",
                "{\"operation\":\"" + operation + "\",\"url\":\"https://web.example/layer\"}");
    }

    private static ScreenOutWebFragment layer(FrameFlutterActivity flutter) {
        // Looked up by tag on the platform fragment manager; the result is null once the layer has
        // been removed.
        return (ScreenOutWebFragment) flutter.getFragmentManager().findFragmentByTag("ScreenOutWebFragment");
    }

    private static WebView webView(ScreenOutWebFragment layer) {
        // The layer's WebView is the first child of its fl_parent container.
        return (WebView) ((ViewGroup) layer.getView().findViewById(R.id.fl_parent)).getChildAt(0);
    }

    /** Lets the slide animations run to their end. */
    private static void slide() {
        // 500 ms of main-looper time must outlast the slide animations, or the visibility checks
        // that follow would run before the animations end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void layerIsLaidOverTheFlutterPageAndSlidesInAndOut() {
        FrameFlutterActivity flutter = WebFragmentTest.flutterPage();
        assertEquals("0", operate("init"));
        View root = layer(flutter).getView();
        // init leaves the layer hidden even though its page has already loaded.
        assertEquals(View.GONE, root.getVisibility());
        assertEquals("https://web.example/layer", shadowOf(webView(layer(flutter))).getLastLoadedUrl());

        operate("show");
        slide();
        assertEquals(View.VISIBLE, root.getVisibility());
        // A translationX of 0 means the slide-in ended with the layer in its final place.
        assertEquals(0f, root.getTranslationX(), 0f);
        operate("dismiss");
        slide();
        assertEquals(View.GONE, root.getVisibility());

        operate("animateShow");
        slide();
        assertEquals(View.VISIBLE, root.getVisibility());
        operate("animateDismiss");
        slide();
        assertEquals(View.GONE, root.getVisibility());

        assertEquals("0", operate("remove"));
        // Idles so the fragment removal is carried out before the lookup.
        AppHarness.idle();
        assertNull(layer(flutter));
    }

    @Test
    public void layerBridgeClosesTheLayerAndOpensRoutes() {
        FrameFlutterActivity flutter = WebFragmentTest.flutterPage();
        operate("init");
        operate("show");
        slide();
        ScreenOutWebJSNativeMethods zshft = (ScreenOutWebJSNativeMethods)
                shadowOf(webView(layer(flutter))).getJavascriptInterface("zshft");

        // The bridge answers from what these Flutter calls saved: the client key, the user name
        // and, for OnJsGetHost, the aJiaHost value out of the four hosts.
        AppHarness.call("saveUserInfo", "{\"userName\":\"Li\",\"clientKey\":\"ck-7\"}");
        AppHarness.call("saveHost", "{\"aJiaHost\":\"https://a.example/\",\"anJiaHost\":\"https://b.example/\","
                + "\"linkHost\":\"https://c.example/\",\"webHost\":\"https://d.example/\"}");
        assertEquals("ck-7", zshft.OnJsGetClientKey());
        assertEquals("https://a.example/", zshft.OnJsGetHost());
        assertEquals("Li", zshft.getUserInfo("userName"));
        assertEquals(2, zshft.OnJsRootPojectType());

        // A route opened from the layer starts WebFullTransparentActivity over the Flutter page.
        zshft.jumpNavtiveURL("https://web.example/detail");
        WebFragmentTest.opened(flutter, WebFullTransparentActivity.class);

        zshft.OnJsCloseWeb();
        // Closing hides the layer (GONE) rather than removing it, so the fragment is still found;
        // until waits for the slide to finish.
        WebFragmentTest.until(() -> layer(flutter).getView().getVisibility() == View.GONE);
    }
}
