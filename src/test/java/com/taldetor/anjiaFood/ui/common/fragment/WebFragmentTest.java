/*
 * Drives the app's web container under Robolectric: each test reaches a web screen through the
 * bridge call nativeDynamicJump from a Flutter page, then works the WebView's clients and the
 * "zshft" JavaScript interface directly. Outcomes are read from Robolectric's shadows: the URL and
 * headers the shadow WebView last loaded, the intents the screen started, and the latest toast or
 * dialog. App state such as the saved user and hosts is shared through AppHarness calls, so
 * flutterPage has to run before any route or bridge call. Work that arrives only after posted or
 * background work is awaited with until, which lets the main looper's clock advance; the other
 * tests only need AppHarness.idle.
 */
package com.taldetor.anjiaFood.ui.common.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.taldetor.AppHarness;
import com.taldetor.AppTestRunner;
import com.taldetor.anjiaFood.R;
import com.taldetor.anjiaFood.ui.common.activity.CommonQrScanActivity;
import com.taldetor.anjiaFood.ui.common.activity.WebActivity;
import com.taldetor.anjiaFood.ui.common.activity.WebFullTransparentActivity;
import com.taldetor.anjiaFood.ui.common.utils.JSNativeMethods;
import com.taldetor.base.ui.dialog.CenterTipsDialog;
import com.taldetor.flutter.FrameFlutterActivity;
import com.king.zxing.CaptureFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The web container as the app opens it (the web route from a Flutter page, or the native route to
 * WebActivity from a page) and the page's bridge `zshft`, played by calling what the app
 * registered and reading what it loads back into the page.
 */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WebFragmentTest {

    /**
     * User record for saveUserInfo. Its clientKey "ck-7" shows up later as a query parameter of
     * the loaded page and in the bridge's answers, and userName backs getUserInfo("userName").
     */
    private static final String USER = "{\"userName\":\"Li\",\"clientKey\":\"ck-7\"}";

    /** A Flutter page in front, as after the app's start. */
    public static FrameFlutterActivity flutterPage() {
        AppHarness.start();
        // a device has its primary external storage; the all-files access check reads it
        ShadowEnvironment.addExternalDir("emulated");
        return AppHarness.flutterPage().get();
    }

    /** Builds the screen that {@code from} started last, as the system would. */
    public static <T extends Activity> T opened(Activity from, Class<T> screen) {
        // Takes one started intent off the shadow's queue, so the same intent cannot be read again
        // by a later check.
        Intent next = shadowOf(from).getNextStartedActivity();
        // Comparing the class name first fails the test on a wrong route before an unrelated
        // screen is built.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // The screen is built from the very intent the app started, so it reads the extras the app
        // put there; setup takes it through create, start and resume.
        T activity = Robolectric.buildActivity(screen, next).setup().get();
        // Work the screen posted while it was created, such as its first loadUrl, has run before
        // the test reads the page.
        AppHarness.idle();
        return activity;
    }

    /** Flutter's nativeDynamicJump with a router string, from a Flutter page. */
    public static Activity route(String router, Class<? extends Activity> screen) {
        FrameFlutterActivity flutter = flutterPage();
        // "1" is the bridge's answer when the jump is accepted. The router is pasted raw into the
        // JSON, so it must not contain a double quote.
        assertEquals("1", AppHarness.call("nativeDynamicJump", "{\"router\":\"" + router + "\"}"));
        return opened(flutter, screen);
    }

    /**
     * Runs the main looper, its clock going on, until what the bridge hands on from a background
     * thread has arrived (at most about 20 s).
     */
    public static void until(BooleanSupplier done) {
        // 2000 rounds of 10 ms give the bound of about 20 s. The condition is checked before each
        // round, so a condition that is already true costs no waiting; each round lets 10 ms pass
        // and then runs the main-looper tasks that come due in the next 10 ms.
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            SystemClock.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        // Fails the test once the rounds run out, rather than returning quietly with the condition
        // still false.
        assertTrue(done.getAsBoolean());
    }

    static WebView webView(Activity screen) {
        // The same id is looked up on WebFullTransparentActivity and on WebActivity below, so both
        // screens carry the WebView under web_webview.
        return screen.findViewById(R.id.web_webview);
    }

    static ShadowWebView page(Activity screen) {
        return shadowOf(webView(screen));
    }

    static JSNativeMethods zshft(Activity screen) {
        // The object the app registered on the WebView under the name "zshft"; the tests call its
        // methods just as page script would.
        return (JSNativeMethods) page(screen).getJavascriptInterface("zshft");
    }

    public static void grantStorage(Activity screen) {
        // Granted on the application's shadow, so the permission checks made by any screen of the
        // app pass; MANAGE_EXTERNAL_STORAGE is there for the all-files check that flutterPage
        // prepares.
        shadowOf(screen.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.MANAGE_EXTERNAL_STORAGE");
    }

    @Test
    public void webRouteOpensThePageWithTheAppsParameters() {
        FrameFlutterActivity flutter = flutterPage();
        // Saved before the jump, so the URL built for the page can carry clientKey=ck-7.
        assertEquals("1", AppHarness.call("saveUserInfo", USER));
        AppHarness.call("nativeDynamicJump", "{\"router\":\"https://web.example/news?id=3\"}");
        // A router that is a plain https URL lands on WebFullTransparentActivity.
        Activity web = opened(flutter, WebFullTransparentActivity.class);
        // The URL is parsed, so the checks do not depend on the order in which the parameters were
        // appended.
        Uri loaded = Uri.parse(page(web).getLastLoadedUrl());
        assertEquals("web.example", loaded.getHost());
        assertEquals("3", loaded.getQueryParameter("id"));
        assertEquals("ajmstApp", loaded.getQueryParameter("source"));
        assertEquals("1", loaded.getQueryParameter("openFromApp"));
        assertEquals("android", loaded.getQueryParameter("openFrom"));
        assertEquals("ck-7", loaded.getQueryParameter("clientKey"));
        // Trimmed, so whitespace around the header value does not fail the check. Compare the
        // different Referer used for an in-page link below.
        assertEquals("https://referer.example/", page(web).getLastAdditionalHttpHeaders().get("Referer").trim());
        assertEquals(View.VISIBLE, web.findViewById(R.id.layout_toolbar_actionbar).getVisibility());

        // Calls the chrome client as the WebView would when the page's title arrives; the
        // activity's title follows it.
        page(web).getWebChromeClient().onReceivedTitle(webView(web), "Orders");
        assertEquals("Orders", web.getTitle().toString());
    }

    @Test
    public void needFullScreenHidesTheToolbar() {
        Activity web = route("https://web.example/a?needfullscreen=1", WebFullTransparentActivity.class);
        // needfullscreen=1 in the opening URL hides the toolbar as soon as the screen opens. The
        // test at 254 shows the same parameter acting later, when a page starts.
        assertEquals(View.GONE, web.findViewById(R.id.layout_toolbar_actionbar).getVisibility());
    }

    @Test
    public void linksOfOtherSchemesGoToTheSystemAndWebLinksStayInThePage() {
        Activity web = route("https://web.example/a", WebFullTransparentActivity.class);
        WebView view = webView(web);
        // Drops the intents left over from routing, so each read below sees only what the link
        // handler started.
        shadowOf(web).clearNextStartedActivities();

        // True tells the WebView not to load the link itself; the dial intent carries the tel URI
        // unchanged.
        assertTrue(page(web).getWebViewClient().shouldOverrideUrlLoading(view, "tel:10086"));
        Intent dial = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:10086", dial.getDataString());

        page(web).getWebViewClient().shouldOverrideUrlLoading(view, "email://a@b.example");
        Intent mail = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:a@b.example", mail.getDataString());

        // Only the data is checked for this scheme: the payment link goes out with its URI
        // unchanged.
        page(web).getWebViewClient().shouldOverrideUrlLoading(view, "weixin://wap/pay?prepayid=1");
        assertEquals("weixin://wap/pay?prepayid=1", shadowOf(web).getNextStartedActivity().getDataString());

        // A scheme with no case of its own falls through to a plain ACTION_VIEW.
        page(web).getWebViewClient().shouldOverrideUrlLoading(view, "alipays://platformapi/x");
        Intent other = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, other.getAction());
        assertEquals("alipays://platformapi/x", other.getDataString());

        // https links are consumed too, but the app loads them itself in the same WebView and
        // starts no activity. The load carries a Referer that differs from the first load's header
        // at 123.
        assertTrue(page(web).getWebViewClient().shouldOverrideUrlLoading(view, "https://web.example/b"));
        assertNull(shadowOf(web).getNextStartedActivity());
        assertEquals("https://web.example/b", page(web).getLastLoadedUrl());
        assertEquals("http://uuweb.example", page(web).getLastAdditionalHttpHeaders().get("Referer"));
    }

    @Test
    public void backGoesThroughThePageHistoryFirst() {
        Activity web = route("https://web.example/a", WebFullTransparentActivity.class);
        // Two history entries give the WebView somewhere to go back to.
        page(web).pushEntryToHistory("https://web.example/a");
        page(web).pushEntryToHistory("https://web.example/b");

        // The first back is spent on goBack and the screen stays open. After it the history has
        // nothing left, so the second back finishes the activity.
        web.onBackPressed();
        assertFalse(web.isFinishing());
        assertEquals(1, page(web).getGoBackInvocations());
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }

    /**
     * Minimal chooser parameters with a single accept type. createIntent returns null, so the
     * GET_CONTENT intent the test reads is the one the app builds.
     */
    private static WebChromeClient.FileChooserParams accepting(String type) {
        return new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[]{type}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return null; }
        };
    }

    @Test
    public void fileChooserHandsThePickedFileToThePage() {
        Activity web = route("https://web.example/a", WebFullTransparentActivity.class);
        // Storage is granted first; with it the chooser starts the picker straight away.
        grantStorage(web);
        // An array cell, so the callback lambda can hand out the Uri array it receives.
        Uri[][] chosen = new Uri[1][];
        page(web).getWebChromeClient().onShowFileChooser(webView(web), uris -> chosen[0] = uris, accepting("*/*"));
        AppHarness.idle();
        Intent pick = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        File pdf = AppHarness.cacheFile("plan.pdf", new byte[]{1});
        // Delivers the picker's result to the screen as the system would for that same intent.
        shadowOf(web).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        assertEquals(Uri.fromFile(pdf), chosen[0][0]);
    }

    @Test
    public void fileOfAnUnsupportedTypeIsRefused() {
        Activity web = route("https://web.example/a", WebFullTransparentActivity.class);
        grantStorage(web);
        // "none" tells a callback that never ran apart from one that ran with null.
        Object[] answer = {"none"};
        page(web).getWebChromeClient().onShowFileChooser(webView(web), uris -> answer[0] = uris, accepting("*/*"));
        AppHarness.idle();
        Intent pick = shadowOf(web).getNextStartedActivity();

        // A file with the .exe extension is refused, and the toast below is shown.
        File exe = AppHarness.cacheFile("tool.exe", new byte[]{1});
        shadowOf(web).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(exe)));
        // The toast's text is read from the message view of the toast's own layout.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("暂不支持该附件格式上传！", toast.getText().toString());
        // The page hears that no file was chosen, so its file input works again.
        assertNull(answer[0]);
    }

    @Test
    public void bridgeGivesThePageTheUserAndTheHost() {
        Activity web = route("https://web.example/a", WebFullTransparentActivity.class);
        JSNativeMethods zshft = zshft(web);
        // With no saved hosts the bridge answers with a default API host.
        assertEquals("https://api-host.example/", zshft.OnJsGetHost());
        // Null while no user has been saved.
        assertNull(zshft.getUserInfo());

        // Saved after the screen opened, yet the same bridge object answers with the new values
        // below; it reads the saved data on each call.
        AppHarness.call("saveUserInfo", USER);
        AppHarness.call("saveHost", "{\"aJiaHost\":\"https://a.example/\",\"anJiaHost\":\"https://b.example/\","
                + "\"linkHost\":\"https://c.example/\",\"webHost\":\"https://d.example/\"}");
        assertEquals("ck-7", zshft.OnJsGetClientKey());
        assertEquals("https://a.example/", zshft.OnJsGetHost());
        // The whole record comes back wrapped under "userCacheInfo". A single key returns its
        // value, and an unknown key returns null.
        assertTrue(zshft.getUserInfo().contains("\"userCacheInfo\":{"));
        assertEquals("ck-7", zshft.getUserInfo("clientKey"));
        assertEquals("Li", zshft.getUserInfo("userName"));
        assertNull(zshft.getUserInfo("nothing"));
        assertEquals(2, zshft.OnJsRootPojectType());

        // Closing from the page finishes the activity that hosts it.
        zshft.OnJsCloseWeb();
        assertTrue(web.isFinishing());
    }

    @Test
    public void pageOpensWebActivityThroughTheNativeRouter() {
        Activity web = route("https://web.example/a", WebFullTransparentActivity.class);
        // The router names the target activity by its full class name, and url gives the page to
        // open in it.
        zshft(web).jumpNavtiveURL("zshft://com.dynamic?router=" + WebActivity.class.getName()
                + "&url=https://web.example/c");
        Activity second = opened(web, WebActivity.class);
        Uri loaded = Uri.parse(page(second).getLastLoadedUrl());
        assertEquals("/c", loaded.getPath());
        // The native route also appends the app's source parameter to the URL it loads.
        assertEquals("ajmstApp", loaded.getQueryParameter("source"));

        // needfullscreen seen when a page starts hides the toolbar. The change is posted, hence
        // the idle before the check.
        page(second).getWebViewClient().onPageStarted(webView(second), "https://web.example/c?needfullscreen=1", null);
        AppHarness.idle();
        assertEquals(View.GONE, second.findViewById(R.id.layout_toolbar_actionbar).getVisibility());
    }

    @Test
    public void permissionQueryAnswersThePageCallback() {
        Activity web = route("https://web.example/a", WebFullTransparentActivity.class);
        grantStorage(web);
        // The answer comes back as a javascript: URL that calls the named callback, with '1' for
        // granted, in single quotes.
        zshft(web).onQueryPremiss("{\"type\":\"2\",\"desc\":\"upload\"}", "onPermit");
        AppHarness.idle();
        assertEquals("javascript:onPermit('1')", page(web).getLastLoadedUrl());
        assertEquals("1", zshft(web).haveAlbumPermission());
    }

    @Test
    public void albumPermissionMissingIsAskedFor() {
        Activity web = route("https://web.example/a", WebFullTransparentActivity.class);
        // Without storage grants the answer is "0", and a dialog asking for the permission appears
        // once posted work has run.
        assertEquals("0", zshft(web).haveAlbumPermission());
        AppHarness.idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void copyPutsTheTextOnTheClipboard() {
        Activity web = route("https://web.example/a", WebFullTransparentActivity.class);
        ClipboardManager clipboard = (ClipboardManager) web.getSystemService(Context.CLIPBOARD_SERVICE);
        zshft(web).OnJsCopyUrl("https://web.example/share");
        // The copy reaches the clipboard only after posted work has run, so until keeps the looper
        // going until a primary clip exists.
        until(clipboard::hasPrimaryClip);
        assertEquals("https://web.example/share", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制到剪切板", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void expiredSessionAsksToLogInAgain() {
        Activity web = route("https://web.example/a", WebFullTransparentActivity.class);
        // An empty message still brings up the re-login dialog, with the dialog's own text.
        zshft(web).OnJsSessionExpired("");
        AppHarness.idle();
        CenterTipsDialog dialog = (CenterTipsDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("获取会话连接失败，请重新登录！", dialog.getViewBinding().dialogContens.getText().toString());
    }

    @Test
    public void selectedAddressGoesToFlutter() {
        Activity web = route("https://web.example/a", WebFullTransparentActivity.class);
        // Cleared, so the wait below can only end on the call this test makes.
        AppHarness.DART_CALLS.clear();
        zshft(web).OnSelectAddress("{\"name\":\"Home\"}");
        until(() -> !AppHarness.DART_CALLS.isEmpty());
        assertEquals("onSelectAddress", AppHarness.DART_CALLS.get(0).method);
        assertEquals("{\"name\":\"Home\"}", AppHarness.DART_CALLS.get(0).arguments);
    }

    @Test
    public void scannedCodeReachesThePageCallback() {
        Activity web = route("https://web.example/a", WebFullTransparentActivity.class);
        zshft(web).scanCode("onScan");
        AppHarness.idle();
        // Peeks, which leaves the intent queued, so opened below can still take it; the kept
        // intent is needed to hand the result back at 320.
        Intent scanIntent = shadowOf(web).peekNextStartedActivityForResult().intent;
        // Camera and storage are granted before the scan screen is built. The test at 324 builds
        // it without them and meets the guide dialog instead.
        grantStorage(web);
        shadowOf(web.getApplication()).grantPermissions("android.permission.CAMERA");
        CommonQrScanActivity scan = opened(web, CommonQrScanActivity.class);
        CaptureFragment capture = (CaptureFragment) scan.getSupportFragmentManager().findFragmentById(R.id.fragmentContent);

        // A result with a space and double quotes, to show how it is escaped on its way to the
        // page.
        capture.onScanResult("A-1 \"x\"");
        assertTrue(scan.isFinishing());
        // The scan screen's result code and intent are handed back to the web screen by the test.
        shadowOf(web).receiveResult(scanIntent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        // The code reaches the callback as a double-quoted string literal with its inner quotes
        // escaped, unlike the single-quoted permission answer.
        assertEquals("javascript:onScan(\"A-1 \\\"x\\\"\")", page(web).getLastLoadedUrl());
    }

    @Test
    public void scanScreenClosesWhenTheCameraIsRefused() {
        Activity web = route("https://web.example/a", WebFullTransparentActivity.class);
        zshft(web).scanCode("onScan");
        AppHarness.idle();
        CommonQrScanActivity scan = opened(web, CommonQrScanActivity.class);
        // the guide dialog before the system asks: the user declines
        ShadowDialog.getLatestDialog().findViewById(R.id.img_close).performClick();
        assertTrue(scan.isFinishing());
    }

    @Test
    public void emptyScanLeavesThePageAlone() {
        Activity web = route("https://web.example/a", WebFullTransparentActivity.class);
        String loaded = page(web).getLastLoadedUrl();
        zshft(web).scanCode("onScan");
        AppHarness.idle();
        // Takes the scan request so the result below can be matched to it.
        Intent scanIntent = shadowOf(web).getNextStartedActivityForResult().intent;
        shadowOf(web).receiveResult(scanIntent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", ""));
        // The last loaded URL is unchanged, so an empty SCAN_RESULT calls no page callback.
        assertEquals(loaded, page(web).getLastLoadedUrl());
    }
}
