package com.taldetor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.idlefish.flutterboost.FlutterBoost;
import com.taldetor.flutter.FrameFlutterActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.reactivex.Single;

/**
 * Plays the host and the Dart side for tests. Android names the app's process after its package
 * and App checks that name in /proc; here a process of that name stands in, and App is created
 * by Robolectric from the manifest once its pid is set (tests use @LazyApplication). The Dart
 * side sends calls over the method channel as a Flutter page would, and records what native
 * code sends to it. Also: the screens the app opens first, and waits for work that other threads
 * hand back to the main looper.
 */
public final class AppHarness {
    public static final String CHANNEL = "flutter_native_channel";
    private static Process sAppProcess;
    /** Calls that native code sent to the Dart side, in order. */
    public static final List<MethodCall> DART_CALLS = new ArrayList<>();

    private AppHarness() {
    }

    /** Starts the app as Android starts it: App in the process named after the package. */
    public static App start() {
        ShadowProcess.setPid(appProcessPid());
        App app = (App) RuntimeEnvironment.getApplication();
        dart().setDartMethodCallHandler(CHANNEL, (call, result) -> {
            DART_CALLS.add(call);
            result.success(null);
        });
        return app;
    }

    private static int appProcessPid() {
        if (sAppProcess == null) {
            try {
                // Its only argument is the process name; it lives until the test JVM closes its stdin.
                sAppProcess = new ProcessBuilder("bash", "-c", "exec -a com.taldetor.anjiaFood cat").start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return (int) sAppProcess.pid();
    }

    public static DartExecutor dart() {
        return FlutterBoost.instance().getEngine().getDartExecutor();
    }

    /** Sends a call from the Dart side and returns the native answer, run to the end. */
    public static Object call(String method, Object arguments) {
        Object[] answer = new Object[1];
        boolean[] answered = new boolean[1];
        dart().invokeFromDart(CHANNEL, new MethodCall(method, arguments), new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                answer[0] = result;
                answered[0] = true;
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                throw new AssertionError(method + " answered error " + errorCode + ": " + errorMessage);
            }

            @Override
            public void notImplemented() {
                throw new AssertionError(method + " is not implemented");
            }
        });
        idle();
        if (!answered[0]) {
            throw new AssertionError(method + " gave no answer");
        }
        return answer[0];
    }

    /** Runs what is queued on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the launcher screen as the launcher does, or as link does when given. */
    public static ActivityController<Activity> launch(App app, Uri link) {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (link != null) {
            intent = new Intent(Intent.ACTION_VIEW, link).setPackage(app.getPackageName());
            intent.setComponent(app.getPackageManager().resolveActivity(intent, 0).activityInfo.getComponentName());
        }
        try {
            @SuppressWarnings("unchecked")
            Class<Activity> screen = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<Activity> controller = Robolectric.buildActivity(screen, intent).setup();
            idle();
            return controller;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the app and shows the Flutter page its launcher screen opens. */
    public static ActivityController<FrameFlutterActivity> startOnAFlutterPage() {
        return openFlutterPage(start());
    }

    /** Opens the started app from its launcher screen and shows the Flutter page that screen opens. */
    public static ActivityController<FrameFlutterActivity> openFlutterPage(App app) {
        Activity launcher = launch(app, null).get();
        Intent page = shadowOf(launcher).getNextStartedActivity();
        // The host lists that start a second time, among starts for a result; tests read that list too.
        shadowOf(launcher).getNextStartedActivityForResult();
        return show(page);
    }

    /** A Flutter page in front, opened as a Flutter route opens one. */
    public static ActivityController<FrameFlutterActivity> flutterPage() {
        return show(new Intent(RuntimeEnvironment.getApplication(), FrameFlutterActivity.class).putExtra("url", "mainPage"));
    }

    private static ActivityController<FrameFlutterActivity> show(Intent page) {
        ActivityController<FrameFlutterActivity> controller = Robolectric.buildActivity(FrameFlutterActivity.class, page).setup();
        idle();
        return controller;
    }

    /** Sends a call from the Dart side; the answer, once given, lands in the returned reference. */
    public static AtomicReference<Object> callLater(String method, Object arguments) {
        AtomicReference<Object> answer = new AtomicReference<>();
        dart().invokeFromDart(CHANNEL, new MethodCall(method, arguments), new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                answer.set(result);
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                answer.set(new AssertionError(method + " answered error " + errorCode + ": " + errorMessage));
            }

            @Override
            public void notImplemented() {
                answer.set(new AssertionError(method + " is not implemented"));
            }
        });
        idle();
        return answer;
    }

    /** Sends a call from the Dart side and waits for the answer given from another thread or a later callback. */
    public static Object callAndWait(String method, Object arguments) {
        AtomicReference<Object> answer = callLater(method, arguments);
        waitFor(() -> answer.get() != null);
        return answer.get();
    }

    /** Runs the main looper until done holds, while other threads do their part (at most 20 s). */
    public static void waitFor(BooleanSupplier done) {
        for (long end = System.currentTimeMillis() + 20_000; ; ) {
            idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("not done within 20 s");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Subscribes and runs the main looper until the Single ends; an error fails the test. */
    public static <T> T await(Single<T> single) {
        Object result = outcome(single);
        if (result instanceof Throwable) {
            throw new AssertionError("the call failed", (Throwable) result);
        }
        @SuppressWarnings("unchecked")
        T value = (T) result;
        return value;
    }

    /** The error the Single ends with. */
    public static Throwable awaitError(Single<?> single) {
        Object result = outcome(single);
        if (!(result instanceof Throwable)) {
            throw new AssertionError("no error but " + result);
        }
        return (Throwable) result;
    }

    private static Object outcome(Single<?> single) {
        AtomicReference<Object> outcome = new AtomicReference<>();
        single.subscribe(outcome::set, outcome::set);
        waitFor(() -> outcome.get() != null);
        return outcome.get();
    }

    /** A file in the app's cache folder that holds content. */
    public static File cacheFile(String name, byte[] content) {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try {
            Files.write(file.toPath(), content);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file;
    }
}
