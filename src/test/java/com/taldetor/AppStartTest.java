/*
 * Each test starts the app through AppHarness in a sandbox of its own, then acts as the launcher
 * and the Dart side would. The tests check which Flutter route the launcher screen's presenter
 * picks: guidePage on a first start and splashPage once the guide flag is set. They also check
 * that a link which starts the app comes back through getAppLink. Finally they check that
 * initThirdSdk turns the privacy answer from "0" to "1" and sets the Bugly app id.
 */
package com.taldetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.idlefish.flutterboost.FlutterBoost;
import com.taldetor.anjiaFood.ui.welcome.activity.WelcomeActivity;
import com.taldetor.flutter.FrameFlutterActivity;
import com.tencent.bugly.crashreport.CrashReport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The start: App built by the host from the manifest, the launcher screen and where its presenter
 * goes, a link that starts the app, and the privacy gate.
 */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AppStartTest {

    @Test
    public void firstStartShowsTheWelcomeScreenThenTheFlutterGuidePage() {
        App app = AppHarness.start();
        // The host built App from the manifest, and App.getInstance points to that same object.
        assertSame(app, App.getInstance());
        assertNotNull(app.getCommonRepository());
        assertNotNull(FlutterBoost.instance().getEngine());

        Activity welcome = AppHarness.launch(app, null).get();
        assertTrue(welcome instanceof WelcomeActivity);
        Intent page = shadowOf(welcome).getNextStartedActivity();
        assertEquals(FrameFlutterActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("guidePage", page.getStringExtra("url"));
        assertTrue(welcome.isFinishing());
        // The page opens as the task root, which registers the WeChat Pay receiver under the
        // platform's rule for the manifest's target, for the app's own broadcasts only.
        assertFalse(Robolectric.buildActivity(FrameFlutterActivity.class, page).setup().get().isFinishing());
        assertTrue(shadowOf(app).getRegisteredReceivers().stream().anyMatch(receiver -> receiver.intentFilter
                .hasAction("wx_pay_success_action") && (receiver.flags & Context.RECEIVER_NOT_EXPORTED) != 0));
    }

    @Test
    public void laterStartGoesToTheSplashPage() {
        App app = AppHarness.start();
        // The guide flag must be set before launch, because the route choice seen in the next line
        // depends on it.
        app.getSharedPreferencesUtils().setHadGuide(true);

        Intent page = shadowOf(AppHarness.launch(app, null).get()).getNextStartedActivity();
        assertEquals("splashPage", page.getStringExtra("url"));
    }

    @Test
    public void linkThatStartsTheAppIsKeptForTheFlutterSide() {
        App app = AppHarness.start();
        Uri link = Uri.parse("zshft://com.flutter?router=orderDetail&id=7");

        Intent page = shadowOf(AppHarness.launch(app, link).get()).getNextStartedActivity();
        // A link does not change the route: a first start still goes to guidePage, and the link is
        // kept apart for the Flutter side.
        assertEquals("guidePage", page.getStringExtra("url"));
        // getAppLink answers with the whole link string, query included.
        assertEquals(link.toString(), AppHarness.call("getAppLink", null));
    }

    @Test
    public void thirdPartySdksStartOnlyAfterConsent() {
        App app = AppHarness.start();
        // Before consent, hadAgreePrivacyPolicy answers the string "0", and the Bugly app id
        // differs from the one set after initThirdSdk.
        assertFalse(app.getPrefManager().hasAgreePrivacy());
        assertNotEquals("YOUR_BUGLY_APP_ID", CrashReport.getAppID());
        assertEquals("0", AppHarness.call("hadAgreePrivacyPolicy", null));

        // initThirdSdk answers "1" and records consent, so the next hadAgreePrivacyPolicy also
        // answers "1".
        assertEquals("1", AppHarness.call("initThirdSdk", null));
        assertEquals("1", AppHarness.call("hadAgreePrivacyPolicy", null));
        assertEquals("YOUR_BUGLY_APP_ID", CrashReport.getAppID());
    }
}
