/*
 * Checks that a native screen pushed over a Flutter page through FlutterBoost's delegate is
 * reported to Dart once at each step of its life. Calls to Dart are recorded in
 * AppHarness.DART_CALLS, and the screen is driven through Robolectric's full lifecycle. The test
 * then keeps only the calls whose arguments name that one screen and compares their order.
 */
package com.taldetor.base.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.taldetor.AppHarness;
import com.taldetor.AppTestRunner;
import com.taldetor.anjiaFood.ui.common.activity.LookBigPictureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.List;

import io.flutter.plugin.common.MethodCall;

/**
 * The native page stack mirrored to Flutter while a Flutter container lives.
 */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AppLifecycleTrackerTest {

    @Test
    public void nativeScreenOverAFlutterPageIsReportedOnceAtEachStep() {
        Activity flutter = AppHarness.startOnAFlutterPage().get();
        // Clearing after the Flutter page is up drops the calls made while it started, so only
        // calls caused by the native screen remain.
        AppHarness.DART_CALLS.clear();

        FlutterBoost.instance().getDelegate().pushNativeRoute(new FlutterBoostRouteOptions.Builder()
                .pageName(LookBigPictureActivity.class.getName()).build());
        // pushNativeRoute only asks the Flutter page to start the screen; Robolectric records that
        // intent without creating the activity, so the test builds the screen from it.
        Intent intent = shadowOf(flutter).getNextStartedActivity();
        ActivityController<LookBigPictureActivity> screen = Robolectric.buildActivity(LookBigPictureActivity.class, intent).setup();
        // setup() runs create, start and resume; pause, stop and destroy end the screen, so show,
        // hide and pop each have a chance to fire.
        screen.pause().stop().destroy();

        // The match is on the exact JSON text, with the screen's hashCode as uniqueId, so a change
        // in field order or spacing of the sent arguments fails it.
        String page = "{\"pageName\":\"" + LookBigPictureActivity.class.getName()
                + "\",\"uniqueId\":\"" + screen.get().hashCode() + "\"}";
        List<String> sent = new ArrayList<>();
        for (MethodCall call : AppHarness.DART_CALLS) {
            if (page.equals(call.arguments)) {
                sent.add(call.method);
            }
        }
        // Each method must appear once and in this order, so a repeated show or a missing pop
        // fails.
        assertEquals(List.of("pushNativeRoute", "showNativeRoute", "hideNativeRoute", "popNativeRoute"), sent);
    }
}
