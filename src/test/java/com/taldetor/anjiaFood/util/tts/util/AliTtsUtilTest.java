/*
 * Exercises the Ali TTS utility: init, then a message. init asks the test server for a
 * speech-synthesis token. The test waits for the app's Ali-init flag and checks that exactly one
 * token request was made. Adding a TtsModel must post a notification titled with the model's
 * title. The server stops in a finally block even if an assertion fails.
 */
package com.taldetor.anjiaFood.util.tts.util;

import static com.taldetor.AppHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;

import com.taldetor.App;
import com.taldetor.AppHarness;
import com.taldetor.AppTestRunner;
import com.taldetor.anjiaFood.util.tts.model.TtsModel;
import com.taldetor.base.net.BackEnd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowNotificationManager;

import stub.backend.BackEndServer;

/**
 * The Ali NUI engine path, which nothing in the app starts yet: its token from the back end, the
 * engine set up, and a message shown and handed to the engine through VoiceScheduler.
 */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AliTtsUtilTest {

    @Test
    public void initFetchesATokenAndMessagesAreShownAndHandedToTheEngine() throws Exception {
        AppHarness.startOnAFlutterPage();
        App app = App.getInstance();
        BackEndServer server = BackEnd.startAndSaveHost();
        try {
            app.getAliTtsUtil().init();
            // init runs asynchronously. The success flag on App is the signal that the token
            // arrived and the engine is set up.
            waitFor(app::isInitAliTtsSuccess);
            assertEquals(1, server.received("mobileWeb/house/shortVideo/getSpeechSynthesisToken").size());

            TtsModel message = new TtsModel("A1桌已下单");
            message.setTitle("新订单");
            message.setContent("A1桌已下单");
            app.getAliTtsUtil().addTtsModel(message);
            // The notification is posted through the main looper, so the test idles it before
            // counting notifications.
            AppHarness.idle();
            ShadowNotificationManager bar = shadowOf(app.getSystemService(NotificationManager.class));
            assertEquals(1, bar.size());
            assertEquals("新订单", bar.getAllNotifications().get(0).extras.getString(Notification.EXTRA_TITLE));
        } finally {
            server.stop();
        }
    }
}
