package com.taldetor.flutter.call.flutterCallNative;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.taldetor.App;
import com.taldetor.AppHarness;
import com.taldetor.anjiaFood.ui.welcome.activity.WelcomeActivity;
import com.taldetor.flutter.FrameFlutterActivity;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.reactivex.Single;
import stub.backend.BackEndServer;

/**
 * What the handler tests share: the first Flutter page as the app opens it, the back-end stand-in
 * set through saveHost, and calls whose answer comes later.
 */
final class ChannelSupport {

    private ChannelSupport() {
    }

    /** Launches the app as the launcher does and shows the Flutter page it opens. */
    static FrameFlutterActivity openFlutterPage(App app) {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        AppHarness.idle();
        Intent page = shadowOf(welcome).getNextStartedActivity();
        // The host lists that start a second time, among starts for a result; tests read that list too.
        shadowOf(welcome).getNextStartedActivityForResult();
        FrameFlutterActivity activity = Robolectric.buildActivity(FrameFlutterActivity.class, page).setup().get();
        AppHarness.idle();
        return activity;
    }

    /** Starts the back end on 127.0.0.1 and points the three API hosts at it, as Flutter does. */
    static BackEndServer backEnd() {
        try {
            BackEndServer server = new BackEndServer().start();
            String url = server.baseUrl();
            AppHarness.call("saveHost", "{\"aJiaHost\":\"" + url + "\",\"anJiaHost\":\"" + url
                    + "\",\"linkHost\":\"" + url + "\",\"webHost\":\"https://web.example/\"}");
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sends a call from the Dart side; the answer, if any, lands in the returned reference. */
    static AtomicReference<Object> callLater(String method, Object arguments) {
        AtomicReference<Object> answer = new AtomicReference<>();
        AppHarness.dart().invokeFromDart(AppHarness.CHANNEL, new MethodCall(method, arguments), new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                answer.set(result);
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                answer.set(new AssertionError(errorCode + ": " + errorMessage));
            }

            @Override
            public void notImplemented() {
                answer.set(new AssertionError(method + " is not implemented"));
            }
        });
        AppHarness.idle();
        return answer;
    }

    /** Runs the main looper until the condition holds, while other threads do their part. */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            AppHarness.idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Waits for a value that work on a background thread hands to the main thread. */
    static <T> T await(Single<T> single) {
        AtomicReference<Object> box = new AtomicReference<>();
        single.subscribe(box::set, box::set);
        waitFor(() -> box.get() != null);
        if (box.get() instanceof Throwable || box.get() == null) {
            throw new AssertionError("no value", (Throwable) box.get());
        }
        @SuppressWarnings("unchecked")
        T value = (T) box.get();
        return value;
    }
}
