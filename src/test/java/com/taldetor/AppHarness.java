package com.taldetor;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.idlefish.flutterboost.FlutterBoost;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * Plays the host and the Dart side for tests. Android names the app's process after its package
 * and App checks that name in /proc; here a process of that name stands in, and App is created
 * by Robolectric from the manifest once its pid is set (tests use @LazyApplication). The Dart
 * side sends calls over the method channel as a Flutter page would, and records what native
 * code sends to it.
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
}
