package com.taldetor.base.net;

import com.taldetor.AppHarness;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import io.reactivex.Single;
import stub.backend.BackEndServer;

/**
 * The back end stand-in for network tests: started on 127.0.0.1 and named to the app as the
 * Flutter side does (saveHost, then saveUserInfo after its login), and a wait for a Single that
 * delivers on the main looper.
 */
public final class BackEnd {
    private BackEnd() {
    }

    /** Starts a server and points all three API hosts of the started app at it. */
    public static BackEndServer startAndSaveHost() {
        BackEndServer server = start();
        saveHost(server.baseUrl(), server.baseUrl(), server.baseUrl());
        return server;
    }

    public static BackEndServer start() {
        try {
            return new BackEndServer().start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void saveHost(String aJiaHost, String anJiaHost, String linkHost) {
        Object answer = AppHarness.call("saveHost", "{\"aJiaHost\":\"" + aJiaHost + "\",\"anJiaHost\":\"" + anJiaHost
                + "\",\"linkHost\":\"" + linkHost + "\",\"webHost\":\"" + aJiaHost + "\"}");
        if (!"1".equals(answer)) {
            throw new AssertionError("saveHost answered " + answer);
        }
    }

    /** The user info the Flutter side saves after its login. */
    public static void login(int sopUserId, int compId, String clientKey) {
        AppHarness.call("saveUserInfo", "{\"sopUserId\":" + sopUserId + ",\"compId\":" + compId
                + ",\"clientKey\":\"" + clientKey + "\",\"userMobile\":\"13800000000\"}");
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

    /** Runs the main looper until done says so, for at most 10 s. */
    public static void waitFor(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("not done within 10 s");
            }
            AppHarness.idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
