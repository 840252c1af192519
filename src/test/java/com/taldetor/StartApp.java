/*
 * Runs one start of the app and prints each step: the App class the host created and whether the
 * FlutterBoost engine exists, the launcher screen, and where its presenter went with which Flutter
 * route. It also prints whether the launcher is finishing, and the privacy answers around
 * initThirdSdk. Nothing is asserted, so it only reports.
 */
package com.taldetor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.idlefish.flutterboost.FlutterBoost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The start, shown: `./build.sh -Dtest=StartApp` starts the app under Robolectric as Android
 * starts it and prints what happened. Not part of the test suite.
 */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartApp {
    @Test
    public void start() {
        App app = AppHarness.start();
        System.out.println("App created by the host: " + app.getClass().getName()
                + ", FlutterBoost engine "
                + (FlutterBoost.instance().getEngine() != null ? "set up" : "missing"));
        Activity launcher = AppHarness.launch(app, null).get();
        System.out.println("Launcher screen shown: " + launcher.getClass().getName());
        Intent page = shadowOf(launcher).getNextStartedActivity();
        System.out.println("Its presenter went to: " + page.getComponent().getClassName()
                + " with the Flutter page '" + page.getStringExtra("url") + "'");
        System.out.println("Launcher screen finishing: " + launcher.isFinishing());
        // The two hadAgreePrivacyPolicy calls come before and after initThirdSdk, so the output
        // shows the answer before and after consent.
        System.out.println("Flutter asks hadAgreePrivacyPolicy: " + AppHarness.call("hadAgreePrivacyPolicy", null));
        System.out.println("Flutter sends initThirdSdk: " + AppHarness.call("initThirdSdk", null));
        System.out.println("Flutter asks hadAgreePrivacyPolicy: " + AppHarness.call("hadAgreePrivacyPolicy", null));
    }
}
