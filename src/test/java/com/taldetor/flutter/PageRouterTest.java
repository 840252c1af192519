/*
 * Sends router strings through the Flutter method nativeDynamicJump and route requests through
 * FlutterBoost's delegate, then checks the intent the starting activity recorded or the call sent
 * to Dart. The router hosts com.flutter, com.dynamic, com.action and com.mini, plain web URLs, and
 * several malformed strings are covered. The last test covers a jump asked for before the Flutter
 * engine exists, which is parked and taken up when the app starts.
 */
package com.taldetor.flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.taldetor.AppHarness;
import com.taldetor.AppTestRunner;
import com.taldetor.anjiaFood.ui.common.activity.LookBigPictureActivity;
import com.taldetor.anjiaFood.ui.common.activity.WebFullTransparentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.flutter.plugin.common.MethodCall;

/**
 * Router strings and FlutterBoost route requests, from the Dart side of a running app, to the
 * screen they open.
 */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PageRouterTest {

    /**
     * nativeDynamicJump answers "1" for any JSON carrying a router, even when nothing opens; the
     * returned intent is then null.
     */
    private static Intent jump(Activity from, String router) {
        assertEquals("1", AppHarness.call("nativeDynamicJump", "{\"router\":\"" + router + "\"}"));
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * The uniqueId is always u1; a null map stays null, and any other map is copied into a
     * HashMap.
     */
    private static FlutterBoostRouteOptions route(String pageName, Map<String, Object> arguments) {
        // Arguments decoded from Dart arrive as a HashMap.
        return new FlutterBoostRouteOptions.Builder().pageName(pageName)
                .arguments(arguments == null ? null : new HashMap<>(arguments)).uniqueId("u1").build();
    }

    @Test
    public void flutterRouterOpensAContainerThatHostsThePage() {
        Activity from = AppHarness.startOnAFlutterPage().get();
        // A value ending in Integer becomes an int and true a boolean; other values stay strings.
        Intent intent = jump(from, "zshft://com.flutter?router=orderDetail&id=7Integer&vip=true&from=msg");

        FrameFlutterActivity page = Robolectric.buildActivity(FrameFlutterActivity.class, intent).setup().get();
        assertEquals("orderDetail", page.getUrl());
        // The router key itself is not among the page's parameters.
        assertEquals(Map.of("id", 7, "vip", true, "from", "msg"), page.getUrlParams());
        // The page shares FlutterBoost's engine and uses SelfPlatformPlugin as its platform
        // plugin.
        assertSame(FlutterBoost.instance().getEngine(), page.provideFlutterEngine(page));
        assertTrue(page.providePlatformPlugin(page, page.provideFlutterEngine(page)) instanceof SelfPlatformPlugin);
        // A transparent status bar with the light-status-bar flag set.
        assertEquals(Color.TRANSPARENT, page.getWindow().getStatusBarColor());
        assertTrue((page.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
    }

    @Test
    public void dynamicRouterOpensTheNativeScreenWithTypedExtras() {
        Activity from = AppHarness.startOnAFlutterPage().get();
        // Routers written for the older package name still find the screen.
        Intent intent = jump(from, "zshft://com.dynamic?router=com.ellazo.hftsoftapp.ui.common.activity.LookBigPictureActivity"
                + "&intent_params_title=Photos&intent_params_default_checked_position=2Integer");

        // The router value names the screen's class, and the intent_params_ values become extras
        // under those names; 2Integer arrives as int 2.
        assertEquals(LookBigPictureActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Photos", intent.getStringExtra(LookBigPictureActivity.INTENT_PARAMS_TITLE));
        assertEquals(2, intent.getIntExtra(LookBigPictureActivity.INTENT_PARAMS_DEFAULT_CHECKED_POSITION, 0));

        // Text that merely holds a type word stays text.
        intent = jump(from, "zshft://com.dynamic?router=com.ellazo.hftsoftapp.ui.common.activity.LookBigPictureActivity"
                + "&intent_params_title=Longhua");
        // The second jump must keep this value as a string extra.
        assertEquals("Longhua", intent.getStringExtra(LookBigPictureActivity.INTENT_PARAMS_TITLE));
    }

    @Test
    public void actionRouterStartsTheAppsNamedAction() {
        Activity from = AppHarness.startOnAFlutterPage().get();
        Intent intent = jump(from, "zshft://com.action?router=scanCode");

        // The action is the app's package followed by the router value.
        assertEquals("com.taldetor.anjiaFood.scanCode", intent.getAction());
    }

    @Test
    public void webUrlOpensTheWebContainer() {
        Activity from = AppHarness.startOnAFlutterPage().get();
        // needfullscreen=1 in the query sets INTENT_PARAM_NEED_HIDE, and the whole URL, query
        // included, goes into the url extra.
        String url = "https://127.0.0.1/h5/notice?id=3&needfullscreen=1";
        Intent intent = jump(from, url);

        assertEquals(WebFullTransparentActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra("url"));
        assertTrue(intent.getBooleanExtra(WebFullTransparentActivity.INTENT_PARAM_NEED_HIDE, false));
    }

    @Test
    public void miniRouterAndMiniRouteParamsAskWeChatToOpenTheMiniProgram() {
        AppHarness.startOnAFlutterPage();
        // Both this router and the native route below reach the SDK as mini program requests.
        AppHarness.call("nativeDynamicJump", "{\"router\":\"zshft://com.mini?miniAppId=gh_1&miniAppPath=pages/index&shop=9\"}");
        // A native route whose arguments hold shareAppId is handled as a mini program.
        FlutterBoost.instance().getDelegate().pushNativeRoute(route("pages/order", Map.of("shareAppId", "gh_2")));

        // WeChat is not installed here, so the SDK turns each request down.
        long refused = ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .filter(log -> log.msg.startsWith("sendReq failed")).count();
        // Each refused request leaves one sendReq failed log line, so two lines mean both requests
        // were made.
        assertEquals(2, refused);
    }

    @Test
    public void unknownOrMalformedRoutersOpenNothing() {
        Activity from = AppHarness.startOnAFlutterPage().get();
        // A string that is not JSON answers an empty string.
        assertEquals("", AppHarness.call("nativeDynamicJump", "router=orderDetail"));
        // An unknown class, a flutter router without router, and a uniapp router each answer "1"
        // but start nothing.
        assertNull(jump(from, "zshft://com.dynamic?router=com.taldetor.NoSuchScreen"));
        assertNull(jump(from, "zshft://com.flutter?id=7"));
        assertNull(jump(from, "zshft://router.uniapp?path=pages/home&appid=__UNI__1&uniappVersionNo=1"));
    }

    @Test
    public void dartPushFlutterRouteOpensAContainer() {
        Activity from = AppHarness.startOnAFlutterPage().get();
        // The route's pageName becomes the container's url, and its uniqueId and arguments are
        // carried along.
        FlutterBoost.instance().getDelegate().pushFlutterRoute(route("orderDetail", Map.of("id", 7)));

        FrameFlutterActivity page = Robolectric.buildActivity(FrameFlutterActivity.class,
                shadowOf(from).getNextStartedActivity()).get();
        assertEquals("orderDetail", page.getUrl());
        assertEquals("u1", page.getUniqueId());
        assertEquals(Map.of("id", 7), page.getUrlParams());
    }

    @Test
    public void mainPageForASignedInUserSwitchesTheLiveContainer() {
        Activity from = AppHarness.startOnAFlutterPage().get();
        // Saving user info with a clientKey puts the app in the signed-in state.
        AppHarness.call("saveUserInfo", "{\"clientKey\":\"k1\",\"userMobile\":\"13800000000\"}");
        AppHarness.DART_CALLS.clear();
        FlutterBoost.instance().getDelegate().pushFlutterRoute(route("mainPage", null));

        // For a signed-in user mainPage starts no activity; the live container instead receives
        // dynamicNavigate with a com.flutter router naming mainPage.
        assertNull(shadowOf(from).getNextStartedActivity());
        MethodCall call = AppHarness.DART_CALLS.get(0);
        assertEquals("dynamicNavigate", call.method);
        Uri router = Uri.parse((String) call.arguments);
        assertEquals("com.flutter", router.getHost());
        assertEquals("mainPage", router.getQueryParameter("router"));
    }

    @Test
    public void dartPushNativeRouteOpensAFlutterPageOrTheWebByWhatDartSays() {
        Activity from = AppHarness.startOnAFlutterPage().get();
        List<Object> asked = new ArrayList<>();
        // The Dart handler answers "1" only for orderDetail, so that name opens in
        // FrameFlutterActivity and the other opens as a web page.
        AppHarness.dart().setDartMethodCallHandler(AppHarness.CHANNEL, (call, result) -> {
            asked.add(call.arguments);
            result.success("orderDetail".equals(call.arguments) ? "1" : "0");
        });

        FlutterBoost.instance().getDelegate().pushNativeRoute(route("orderDetail", Map.of("id", 7)));
        Intent flutter = shadowOf(from).getNextStartedActivity();
        FlutterBoost.instance().getDelegate().pushNativeRoute(route("https://127.0.0.1/h5/a", Map.of("b", "c")));
        Intent web = shadowOf(from).getNextStartedActivity();

        assertEquals(List.of("orderDetail", "https://127.0.0.1/h5/a"), asked);
        assertEquals("orderDetail", flutter.getStringExtra("url"));
        assertEquals(FrameFlutterActivity.class.getName(), flutter.getComponent().getClassName());
        // The route's arguments are appended to the web URL as a query.
        assertEquals("https://127.0.0.1/h5/a?b=c", web.getStringExtra("url"));
    }

    @Test
    public void jumpAskedBeforeTheEngineExistsIsTakenUpWhenItStarts() {
        // Before AppHarness.start no engine exists, so the jump is parked in the static
        // waitJumpPage.
        PageRouter.fromNativeJumpToFlutterPage("orderDetail", null);
        assertEquals("orderDetail", PageRouter.waitJumpPage.pageName);

        AppHarness.start();
        assertTrue(PageRouter.isFlutterEngineCreated());
        // Starting the app creates the engine and takes up the parked jump, leaving waitJumpPage
        // null.
        assertNull(PageRouter.waitJumpPage);
    }
}
