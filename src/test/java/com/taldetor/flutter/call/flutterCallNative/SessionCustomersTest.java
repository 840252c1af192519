/*
 * Drives the Flutter-to-native calls that store and read session data through AppHarness.call, as
 * if Dart had sent them. It then checks their effect on the default preferences, the
 * host-selection interceptors, a stub back end, text-to-speech, notifications and the activities
 * started. Every test starts the app with AppHarness.start before its first call. Tests that need
 * a back end get one from backEnd(), which saves its URL as each API host so requests land on it,
 * and stop it at the end. Calls that need a page in front, such as getDeviceId, come after
 * openFlutterPage.
 */
package com.taldetor.flutter.call.flutterCallNative;

import static com.taldetor.AppHarness.call;
import static com.taldetor.AppHarness.await;
import static com.taldetor.AppHarness.openFlutterPage;
import static com.taldetor.AppHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.telephony.TelephonyManager;

import com.google.gson.JsonObject;
import com.taldetor.App;
import com.taldetor.AppHarness;
import com.taldetor.AppTestRunner;
import com.taldetor.base.net.BackEnd;
import com.taldetor.flutter.FrameFlutterActivity;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stub.backend.BackEndServer;

/**
 * Session data Flutter hands over or asks for: the API hosts, the signed-in user, the login and
 * WeChat data, log out, the guide flag, the app link, the pending operation message, the device id.
 */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SessionCustomersTest {

    /**
     * Path that getSysParams posts to; tests count the bodies the stub received under it or read
     * the user fields inside them.
     */
    private static final String SYS_PARAM = "gateway/sopWeb/openApi/commonBusiness/sysParam";

    /** The back end for the three API hosts, and a web host apart, as Flutter saves them. */
    private static BackEndServer backEnd() {
        // The server is started before saveHost because its base URL is what the three API hosts
        // are set to.
        BackEndServer server = BackEnd.start();
        BackEnd.saveHost(server.baseUrl(), server.baseUrl(), server.baseUrl(), "https://web.example/");
        return server;
    }

    private static Collection<?> savedValues(App app) {
        // Every stored value regardless of key, so a test can tell whether a password or WeChat id
        // is kept anywhere without knowing which key holds it.
        return PreferenceManager.getDefaultSharedPreferences(app).getAll().values();
    }

    private static void post(OkHttpClient client, String url) throws IOException {
        // Posts an empty JSON body and closes the response at once; only which path reaches the
        // back end matters here.
        client.newCall(new Request.Builder().url(url)
                .post(RequestBody.create(MediaType.parse("application/json"), "{}")).build()).execute().close();
    }

    @Test
    public void savedHostsCarryEveryApiAndGetHostReadsThemBack() throws Exception {
        App app = AppHarness.start();
        BackEndServer backEnd = backEnd();

        await(app.getCommonRepository().getSysParams());
        assertEquals(1, backEnd.received(SYS_PARAM).size());
        // Only the two host-selection interceptors are added: the URLs below name other hosts, and
        // the asserts after them show the interceptors send each to the saved back end with its
        // path unchanged.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(app.getHostAnJiaSelectionInterceptor())
                .addInterceptor(app.getHostLinkSelectionInterceptor()).build();
        post(client, "https://api.service-a.example/gateway/anjia/app/system/sysParam");
        post(client, "https://link.service-b.example/linkWeb/mobileWeb/approveOpenApi/appDomain/getUpgradeVersionInfo");
        assertEquals(1, backEnd.received("gateway/anjia/app/system/sysParam").size());
        assertEquals(1, backEnd.received("linkWeb/mobileWeb/approveOpenApi/appDomain/getUpgradeVersionInfo").size());

        // getHost answers a JSON string with the saved hosts under aJiaHost, linkHost and webHost,
        // including the separate web host.
        JSONObject hosts = new JSONObject((String) call("getHost", null));
        assertEquals(backEnd.baseUrl(), hosts.getString("aJiaHost"));
        assertEquals(backEnd.baseUrl(), hosts.getString("linkHost"));
        assertEquals("https://web.example/", hosts.getString("webHost"));
        backEnd.stop();
    }

    @Test
    public void hostsWithOneMissingChangeNothing() throws JSONException {
        App app = AppHarness.start();
        // The web host is absent from this JSON, so the call answers empty text and saves nothing:
        // getHost then reports an empty aJiaHost and the interceptor's host stays null.
        assertEquals("", call("saveHost", "{\"aJiaHost\":\"http://127.0.0.1:1/\",\"anJiaHost\":\"x\",\"linkHost\":\"x\"}"));
        assertEquals("", new JSONObject((String) call("getHost", null)).getString("aJiaHost"));
        assertEquals(null, app.getHostSelectionInterceptor().host);
    }

    @Test
    public void savedUserIsWhomTheRequestsSpeakForUntilEmptyTextClearsIt() {
        App app = AppHarness.start();
        BackEndServer backEnd = backEnd();
        // sopUserId and compId are sent as numbers, 31 and 7, and show up in the back end's body
        // as the strings under sopUserId and sopCompId.
        assertEquals("1", call("saveUserInfo", "{\"clientKey\":\"ck-1\",\"sopUserId\":31,\"compId\":7,\"userName\":\"王五\"}"));

        await(app.getCommonRepository().getSysParams());
        JsonObject body = backEnd.received(SYS_PARAM).get(0);
        assertEquals("31", body.get("sopUserId").getAsString());
        assertEquals("7", body.get("sopCompId").getAsString());
        assertEquals("ck-1", app.getPrefManager().getClientKey());

        // Empty text still answers 1, but it clears the user so no login remains.
        assertEquals("1", call("saveUserInfo", ""));
        assertFalse(app.getPrefManager().hadLogin());
        backEnd.stop();
    }

    @Test
    public void loginMobileAndPasswordAreKeptAndEmptyTextDropsThePasswordOnly() {
        App app = AppHarness.start();
        // The password has no getter, so it is looked for among all stored values.
        assertEquals("1", call("saveLoginMobilePassword", "{\"mobile\":\"13800000000\",\"password\":\"pw-1\"}"));
        assertEquals("13800000000", app.getPrefManager().getLoginMobile());
        assertTrue(savedValues(app).contains("pw-1"));

        // Empty text removes the password only; the mobile number is still read back afterwards.
        assertEquals("1", call("saveLoginMobilePassword", ""));
        assertFalse(savedValues(app).contains("pw-1"));
        assertEquals("13800000000", app.getPrefManager().getLoginMobile());
    }

    @Test
    public void weChatAuthorizationIsKeptAndEmptyTextClearsIdsAndModel() {
        App app = AppHarness.start();
        assertEquals("1", call("saveWXAuthorization", "{\"openid\":\"oid-1\",\"unionid\":\"uid-1\",\"name\":\"王五\"}"));
        assertTrue(savedValues(app).contains("oid-1"));
        assertTrue(savedValues(app).contains("uid-1"));

        assertEquals("1", call("saveWXAuthorization", ""));
        // The string form of all values is searched, so the id must be gone even from inside a
        // stored composite value, not only as a whole value.
        assertFalse(savedValues(app).toString().contains("oid-1"));
        // Text that is not valid JSON answers empty text instead of 1.
        assertEquals("", call("saveWXAuthorization", "{"));
    }

    @Test
    public void logOutClearsTheSessionStopsVoiceAndNotificationsAndOpensTheLoginPage() {
        App app = AppHarness.start();
        BackEndServer backEnd = backEnd();
        call("saveUserInfo", "{\"clientKey\":\"ck-1\",\"sopUserId\":31}");
        call("saveLoginMobilePassword", "{\"mobile\":\"13800000000\",\"password\":\"pw-1\"}");
        // A page must be open because log out finishes it and starts the login page from it.
        Activity page = openFlutterPage(app).get();
        // initTTS creates the engine asynchronously; the wait catches the instance, and the test
        // fires onInit with SUCCESS itself so the engine counts as ready.
        call("initTTS", null);
        waitFor(() -> ShadowTextToSpeech.getLastTextToSpeechInstance() != null);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // One posted notification, id 5 on channel notification_bar, gives log out something to
        // cancel.
        notifications.notify(5, new Notification.Builder(app, "notification_bar").build());

        assertEquals("1", call("loginOut", null));
        assertFalse(app.getPrefManager().hadLogin());
        assertFalse(savedValues(app).contains("pw-1"));
        assertEquals("13800000000", app.getPrefManager().getLoginMobile());
        assertTrue(shadowOf(tts).isShutdown());
        assertEquals(0, shadowOf(notifications).size());
        // The login page is another FrameFlutterActivity whose url extra names the Flutter route,
        // and the current page is finishing behind it.
        Intent login = shadowOf(page).getNextStartedActivity();
        assertEquals(FrameFlutterActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("mobileLoginPage", login.getStringExtra("url"));
        assertTrue(page.isFinishing());
        backEnd.stop();
    }

    @Test
    public void guideSeenSendsTheNextStartToTheSplashPageAndAnythingElseUndoesIt() {
        App app = AppHarness.start();
        // The value 1 marks the guide as seen; a Flutter page opened after that carries the
        // splashPage route.
        assertEquals("1", call("setHadGuide", "1"));
        assertTrue(app.getSharedPreferencesUtils().hadGuide());
        assertEquals("splashPage", openFlutterPage(app).get().getIntent().getStringExtra("url"));

        // Any other value, 0 here, clears the flag again.
        assertEquals("1", call("setHadGuide", "0"));
        assertFalse(app.getSharedPreferencesUtils().hadGuide());
    }

    @Test
    public void appLinkAndOperationMessageAreKeptAsGiven() {
        AppHarness.start();
        // Before any message is set, the getter answers empty text.
        assertEquals("", call("getNeedOperationMessage", null));
        // Both values are stored and returned exactly as given, with the query string and the
        // non-ASCII title intact.
        assertEquals("1", call("setAppLink", "zshft://com.flutter?router=orderDetail&id=7"));
        assertEquals("1", call("setNeedOperationMessage", "{\"id\":3,\"title\":\"新活动\"}"));

        assertEquals("zshft://com.flutter?router=orderDetail&id=7", call("getAppLink", null));
        assertEquals("{\"id\":3,\"title\":\"新活动\"}", call("getNeedOperationMessage", null));
    }

    @Test
    public void deviceIdNeedsAPageThenStaysTheSame() throws JSONException {
        App app = AppHarness.start();
        // Without a page in front, getDeviceId answers an empty JSON object instead of an id.
        assertEquals("{}", call("getDeviceId", null));

        openFlutterPage(app);
        String id = new JSONObject((String) call("getDeviceId", null)).getString("deviceId");
        assertFalse(id.isEmpty());
        // A second call returns the same id, so an id once made is kept.
        assertEquals(id, new JSONObject((String) call("getDeviceId", null)).getString("deviceId"));
    }

    @Test
    public void deviceIdCallsMadeTogetherAreEachAnswered() {
        App app = AppHarness.start();
        openFlutterPage(app);
        List<Object> answers = new ArrayList<>();
        // Records every kind of outcome, so the count below reaches 2 only when both calls got
        // some answer, whatever it was.
        MethodChannel.Result collect = new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                answers.add(result);
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                answers.add(errorCode);
            }

            @Override
            public void notImplemented() {
                answers.add(null);
            }
        };
        // Both calls are sent before either is answered, so the second must not drop or replace
        // the pending result of the first.
        AppHarness.dart().invokeFromDart(AppHarness.CHANNEL, new MethodCall("getDeviceId", null), collect);
        AppHarness.dart().invokeFromDart(AppHarness.CHANNEL, new MethodCall("getDeviceId", null), collect);
        waitFor(() -> answers.size() == 2);
    }

    @Test
    public void deviceIdIsTheImeiWhenAllowedButNeverOneOfZeros() throws JSONException {
        App app = AppHarness.start();
        openFlutterPage(app);
        // With READ_PHONE_STATE granted and an IMEI set on the shadow, that IMEI itself becomes
        // the id.
        shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE");
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setImei("860000000000001");
        assertEquals("860000000000001", new JSONObject((String) call("getDeviceId", null)).getString("deviceId"));

        // The saved IMEI is cleared so the next call reads the telephony again; an all-zero IMEI
        // is refused and a generated id of 36 characters comes back instead.
        app.getPrefManager().setIMEI("");
        shadowOf(telephony).setImei("000000000000000");
        String id = new JSONObject((String) call("getDeviceId", null)).getString("deviceId");
        assertNotEquals("000000000000000", id);
        assertEquals(36, id.length());
    }
}
