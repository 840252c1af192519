/*
 * Drives the app's voice broadcast from the Flutter side and checks what it does. Each test starts
 * the app on a Flutter page, with the RxJava computation scheduler swapped for a TestScheduler. It
 * points the hosts at a local test server, signs in user 7, and opens Room before any message
 * arrives. initVoice calls initTTS and then fires the shadow engine's init callback. The tests
 * check spoken text, notifications, stored rows and the view times posted back. Pauses between
 * messages move forward only when the test advances mPause. The one time window in the suite runs
 * on the wall clock.
 */
package com.taldetor.anjiaFood.util.systts.util;

import static com.taldetor.AppHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.speech.tts.TextToSpeech;

import com.google.gson.JsonObject;
import com.taldetor.App;
import com.taldetor.AppHarness;
import com.taldetor.AppTestRunner;
import com.taldetor.anjiaFood.util.tts.model.TtsModel;
import com.taldetor.base.net.BackEnd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import stub.backend.BackEndServer;

/**
 * The voice broadcast from Flutter's initTTS, smartVoicePlay and clearOriginalAppCache: the back
 * end's config and view time, the system TTS, the banners, the queue's rules and its Room rows.
 * The pauses between messages run on a test clock.
 */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VoiceManagerTest {
    private static final String VIEW_TIME = "gateway/sopWeb/openApi/commonBusiness/getUserImViewTime";
    private static final String SET_VIEW_TIME = "gateway/sopWeb/openApi/commonBusiness/setUserImViewTime";
    /**
     * A test clock for every timer the voice code schedules on the computation scheduler. It
     * stands still until advanceTimeBy is called.
     */
    private final TestScheduler mPause = new TestScheduler();
    private BackEndServer mServer;
    private App mApp;

    @After
    public void stopServer() {
        // This is null when a test failed before startSignedIn reached the server start.
        if (mServer != null) {
            mServer.stop();
        }
    }

    /** The app at its first Flutter page, pointed at the back end, with user 7 signed in. */
    private void startSignedIn() {
        // This is installed before the app starts, so computation-scheduler work created from then
        // on runs on mPause.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> mPause);
        AppHarness.startOnAFlutterPage();
        mApp = App.getInstance();
        mServer = BackEnd.startAndSaveHost();
        signIn(7);
        // Room's file is opened first, so the engine's load at init is done before test messages come.
        storedRows();
    }

    private static void signIn(int sopUserId) {
        // The call to saveUserInfo answers "1" on success, and the test fails at once otherwise.
        // Rows stored afterwards belong to the user signed in here.
        assertEquals("1", AppHarness.call("saveUserInfo", "{\"sopUserId\":" + sopUserId + "}"));
    }

    /** Flutter's initTTS, then the system TTS engine reports that it is ready. */
    private ShadowTextToSpeech initVoice() {
        assertEquals("1", AppHarness.call("initTTS", null));
        // The engine is created asynchronously after initTTS, so the test waits for the shadow to
        // have an instance.
        waitFor(() -> ShadowTextToSpeech.getLastTextToSpeechInstance() != null);
        ShadowTextToSpeech engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // The shadow never calls back on its own, so the test reports success by hand. Without
        // this the engine would never be marked ready.
        engine.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return engine;
    }

    /**
     * Builds the JSON by concatenation with no escaping, so text must not contain quotes. imMsgId
     * reuses the text, which keeps each message distinct by its text.
     */
    private static String message(String text, long pushTime, int level) {
        return "{\"voiceText\":\"" + text + "\",\"title\":\"新消息\",\"content\":\"" + text + "\",\"pushTime\":"
                + pushTime + ",\"level\":" + level + ",\"imMsgId\":\"" + text + "\"}";
    }

    /** The queued rows of the signed-in user, read back through the app's repository. */
    private List<TtsModel> storedRows() {
        List<List<TtsModel>> rows = new ArrayList<>();
        // Only the first emission is kept. The test returns that list even if the stream emits
        // again later.
        mApp.getCommonRepository().getAllTtsModelData().subscribe(list -> rows.add(list));
        waitFor(() -> !rows.isEmpty());
        return rows.get(0);
    }

    private void store(String text, long pushTime) {
        TtsModel model = new TtsModel(text);
        model.setPushTime(pushTime);
        model.setImMsgId(text);
        boolean[] done = new boolean[1];
        // The array lets the lambda set a flag that the polling condition can read.
        mApp.getCommonRepository().saveTtsModelDataForCompletable(model).subscribe(() -> done[0] = true);
        waitFor(() -> done[0]);
    }

    private List<Long> viewTimesWritten() {
        List<Long> times = new ArrayList<>();
        // Bodies are read in the order received. Bodies without lastImViewTime are skipped, so the
        // list holds only the push times actually written back.
        for (JsonObject body : mServer.received(SET_VIEW_TIME)) {
            if (body.has("lastImViewTime")) {
                times.add(body.get("lastImViewTime").getAsLong());
            }
        }
        return times;
    }

    /** Pauses readNext seconds (2 from the back end) between two messages. */
    private void pauseBetweenMessages() {
        mPause.advanceTimeBy(2, TimeUnit.SECONDS);
        // Advancing the clock only queues the work, so the main looper is idled to run it.
        AppHarness.idle();
    }

    @Test
    public void initTtsReadsTheConfigStartsTheEngineAndSpeaksTheRowsLeftInRoom() throws Exception {
        startSignedIn();
        // User 8's row, pushed at 1100, must survive. initTTS should speak only user 7's row,
        // pushed at 1000, and post 1000 as the view time.
        signIn(8);
        store("B2桌已结账", 1100);
        signIn(7);
        store("A1桌已下单", 1000);

        ShadowTextToSpeech engine = initVoice();
        assertEquals(1, mServer.received("gateway/sopWeb/openApi/enterpriseUser/getVoiceConfig").size());
        assertTrue(mApp.isInitSysTtsSuccess());
        waitFor(() -> viewTimesWritten().contains(1000L));
        assertEquals(List.of("A1桌已下单"), engine.getSpokenTextList());
        waitFor(() -> storedRows().isEmpty());
        signIn(8);
        assertEquals(1, storedRows().size());
    }

    @Test
    public void smartVoicePlayShowsAndSpeaksEachMessageThenDropsItsRow() throws Exception {
        startSignedIn();
        ShadowTextToSpeech engine = initVoice();
        // An empty list answers "" and does not ask the server for the last view time.
        assertEquals("", AppHarness.call("smartVoicePlay", "[]"));
        assertTrue(mServer.received(VIEW_TIME).isEmpty());

        assertEquals("1", AppHarness.callAndWait("smartVoicePlay", "[" + message("A1桌已下单", 1000, 1) + ","
                + message("A2桌呼叫服务员", 1200, 1) + "]"));
        waitFor(() -> viewTimesWritten().size() == 1);
        // Only the first message is spoken at once. The second waits for the 2 s pause.
        assertEquals(1, engine.getSpokenTextList().size());
        Notification banner = shadowOf(mApp.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        // The notification's text matches what was spoken.
        assertEquals(engine.getSpokenTextList().get(0), banner.extras.getString(Notification.EXTRA_TEXT));

        // readNext from the back end is 2 s.
        mPause.advanceTimeBy(1, TimeUnit.SECONDS);
        AppHarness.idle();
        // One second into the 2 s pause, nothing more has been spoken.
        assertEquals(1, engine.getSpokenTextList().size());
        mPause.advanceTimeBy(1, TimeUnit.SECONDS);
        waitFor(() -> viewTimesWritten().size() == 2);
        assertEquals(2, engine.getSpokenTextList().size());
        assertEquals(2, shadowOf(mApp.getSystemService(NotificationManager.class)).size());
        waitFor(() -> storedRows().isEmpty());
    }

    @Test
    public void onlyMessagesNewerThanTheLastViewArePlayedHighestLevelFirst() throws Exception {
        startSignedIn();
        ShadowTextToSpeech engine = initVoice();
        // The test posts view time 1000 for user 7 straight to the server, so the app's later read
        // returns 1000.
        HttpURLConnection post = (HttpURLConnection) new URL(mServer.baseUrl() + SET_VIEW_TIME).openConnection();
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            out.write("{\"sopUserId\":\"7\",\"type\":1,\"lastImViewTime\":1000}".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, post.getResponseCode());

        // The message at 900 is not newer than 1000 and is dropped, despite its level of 9. Of the
        // other two, level 5 (pushed at 1500) plays before level 1 (pushed at 1200).
        assertEquals("1", AppHarness.callAndWait("smartVoicePlay", "[" + message("已看过", 900, 9) + ","
                + message("低", 1200, 1) + "," + message("高", 1500, 5) + "]"));
        waitFor(() -> viewTimesWritten().contains(1500L));
        pauseBetweenMessages();
        waitFor(() -> viewTimesWritten().contains(1200L));
        pauseBetweenMessages();
        assertEquals(List.of("高", "低"), engine.getSpokenTextList());
    }

    @Test
    public void aFullWindowHoldsTheRestUntilTheNextWindow() throws Exception {
        startSignedIn();
        ShadowTextToSpeech engine = initVoice();
        // The window runs on the wall clock: one message per 4 s here.
        mApp.getVoiceManager().updateTimeWindow(4000, 1);
        // The window end is taken on the wall clock, because the window does not follow mPause.
        long windowEnd = System.currentTimeMillis() + 4000;

        AppHarness.callAndWait("smartVoicePlay", "[" + message("A1桌已下单", 1000, 1) + "," + message("A2桌已下单", 1200, 1) + "]");
        waitFor(() -> viewTimesWritten().size() == 1);
        pauseBetweenMessages();
        // After the 2 s pause, the second message is still held because the window allows one
        // message per 4 s. Its row stays stored.
        assertEquals(1, engine.getSpokenTextList().size());
        waitFor(() -> storedRows().size() == 1);

        // Both clocks must move. The thread sleeps past the wall-clock window end, then mPause is
        // advanced so the scheduled work runs again.
        Thread.sleep(Math.max(0, windowEnd - System.currentTimeMillis()));
        mPause.advanceTimeBy(4, TimeUnit.SECONDS);
        waitFor(() -> viewTimesWritten().size() == 2);
        assertEquals(2, engine.getSpokenTextList().size());
    }

    @Test
    public void clearOriginalAppCacheDropsTheSignedInUsersRowsOnly() throws Exception {
        startSignedIn();
        signIn(8);
        store("B2桌已结账", 1100);
        signIn(7);
        store("A1桌已下单", 1000);

        // Flutter waits for the answer.
        AppHarness.call("clearOriginalAppCache", null);
        // Only user 7's rows go. User 8's row, stored earlier, is still there after switching back
        // to user 8.
        waitFor(() -> storedRows().isEmpty());
        signIn(8);
        assertFalse(storedRows().isEmpty());
    }
}
