/*
 * Drives the captcha screen that Flutter opens through the actionEffectiveVerify call. Each test
 * opens the screen over a Flutter page, then calls the presenter the screen registers on its
 * WebView as zshft, doing what the page's script would do. Results are read back from the Dart
 * calls the app records and from an EventBus subscriber. The screen must finish after a result or
 * a close.
 */
package com.taldetor.anjiaFood.ui.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.WebView;

import com.taldetor.AppHarness;
import com.taldetor.AppTestRunner;
import com.taldetor.anjiaFood.R;
import com.taldetor.anjiaFood.ui.common.fragment.WebFragmentTest;
import com.taldetor.anjiaFood.ui.common.model.event.GetSmsCodeEvent;
import com.taldetor.anjiaFood.ui.common.presenter.ActionEffectiveVerifyPresenter;
import com.taldetor.flutter.FrameFlutterActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

import io.flutter.plugin.common.MethodCall;

/**
 * The captcha screen Flutter opens with actionEffectiveVerify, and how its page's answer goes back.
 */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ActionEffectiveVerifyActivityTest {

    /** Stands for the screen waiting for the SMS code. */
    public static class SmsScreen {
        final List<GetSmsCodeEvent> events = new ArrayList<>();

        /**
         * A test registers this on the default EventBus, so it collects each GetSmsCodeEvent
         * posted after registration.
         */
        @Subscribe
        public void onGetSmsCode(GetSmsCodeEvent event) {
            events.add(event);
        }
    }

    private static ActionEffectiveVerifyActivity captcha(String url) {
        FrameFlutterActivity flutter = WebFragmentTest.flutterPage();
        // Type 3 and the url are spliced into the JSON as they are; the call answers "1" when it
        // starts the screen.
        assertEquals("1", AppHarness.call("actionEffectiveVerify", "{\"type\":3,\"url\":\"" + url + "\"}"));
        // Cleared so resultsToFlutter sees only the calls made after the screen opened, not those
        // from opening the Flutter page.
        AppHarness.DART_CALLS.clear();
        return WebFragmentTest.opened(flutter, ActionEffectiveVerifyActivity.class);
    }

    private static WebView webView(ActionEffectiveVerifyActivity screen) {
        return screen.findViewById(R.id.web_view);
    }

    private static ShadowWebView page(ActionEffectiveVerifyActivity screen) {
        return shadowOf(webView(screen));
    }

    private static ActionEffectiveVerifyPresenter zshft(ActionEffectiveVerifyActivity screen) {
        // The screen registers its presenter on the WebView under the name zshft, so a test
        // reaches the same methods the page calls.
        return (ActionEffectiveVerifyPresenter) page(screen).getJavascriptInterface("zshft");
    }

    private static List<MethodCall> resultsToFlutter() {
        List<MethodCall> calls = new ArrayList<>();
        for (MethodCall call : AppHarness.DART_CALLS) {
            // Only actionEffectiveVerifyResult calls are kept; other calls the app makes to Dart
            // are skipped.
            if ("actionEffectiveVerifyResult".equals(call.method)) {
                calls.add(call);
            }
        }
        return calls;
    }

    @Test
    public void passedCheckReachesFlutterAndTheSmsScreen() throws Exception {
        ActionEffectiveVerifyActivity screen = captcha("https://captcha.example/v.html");
        // The screen loads the given URL with openFromApp=1 added as a query parameter, as the
        // next checks show.
        Uri loaded = Uri.parse(page(screen).getLastLoadedUrl());
        assertEquals("captcha.example", loaded.getHost());
        assertEquals("1", loaded.getQueryParameter("openFromApp"));
        SmsScreen sms = new SmsScreen();
        EventBus.getDefault().register(sms);

        // ret 0 is a passed check. The result goes to Flutter with the type the screen was opened
        // with (3), and a GetSmsCodeEvent carries the ticket and randstr to the SMS screen.
        zshft(screen).onJsVerifyResult("{\"ret\":0,\"ticket\":\"t-1\",\"randstr\":\"r-1\"}");
        // Lets posted work run, so the Dart call and the event have been delivered before the
        // checks.
        AppHarness.idle();
        JSONObject result = new JSONObject((String) resultsToFlutter().get(0).arguments);
        assertEquals(3, result.getInt("type"));
        assertEquals("t-1", result.getString("ticket"));
        assertEquals(3, sms.events.get(0).getType());
        assertEquals("t-1", sms.events.get(0).getTicket());
        assertEquals("r-1", sms.events.get(0).getRandstr());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void failedCheckReachesFlutterOnly() throws Exception {
        // With an empty url, the screen falls back to the app's own verification page on the CDN
        // host.
        ActionEffectiveVerifyActivity screen = captcha("");
        assertTrue(page(screen).getLastLoadedUrl().startsWith("https://cdn.app.example/static/verify/smsVerification.html?"));
        SmsScreen sms = new SmsScreen();
        EventBus.getDefault().register(sms);

        // ret 2 is a failed check. Flutter still receives ret and type, but no event is posted for
        // the SMS screen.
        zshft(screen).onJsVerifyResult("{\"ret\":2,\"ticket\":null,\"randstr\":null,\"errorCode\":2000}");
        AppHarness.idle();
        JSONObject result = new JSONObject((String) resultsToFlutter().get(0).arguments);
        assertEquals(2, result.getInt("ret"));
        assertEquals(3, result.getInt("type"));
        assertTrue(sms.events.isEmpty());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void closeFromThePageReportsNothing() {
        ActionEffectiveVerifyActivity screen = captcha("https://captcha.example/v.html");
        // Closing from the page finishes the screen without sending any result.
        zshft(screen).OnJsCloseWeb();
        AppHarness.idle();
        assertTrue(screen.isFinishing());
        assertTrue(resultsToFlutter().isEmpty());
    }

    @Test
    public void onlyTheCaptchaHostLoadsInThePage() {
        ActionEffectiveVerifyActivity screen = captcha("https://captcha.example/v.html");
        String first = page(screen).getLastLoadedUrl();

        // A true result means the WebView does not load other.example itself, so the last loaded
        // URL stays the first one.
        assertTrue(page(screen).getWebViewClient().shouldOverrideUrlLoading(webView(screen), "https://other.example/x"));
        assertEquals(first, page(screen).getLastLoadedUrl());
        // The host check ignores case, so CAPTCHA.example loads in the page; the final check shows
        // that no outside screen was started for either URL.
        page(screen).getWebViewClient().shouldOverrideUrlLoading(webView(screen), "https://CAPTCHA.example/step2");
        assertEquals("https://CAPTCHA.example/step2", page(screen).getLastLoadedUrl());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
