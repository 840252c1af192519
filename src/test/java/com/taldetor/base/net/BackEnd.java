package com.taldetor.base.net;

import com.taldetor.AppHarness;

import java.io.IOException;

import stub.backend.BackEndServer;

/**
 * The back end stand-in for network tests: started on 127.0.0.1 and named to the app as the
 * Flutter side does (saveHost, then saveUserInfo after its login).
 */
public final class BackEnd {
    private BackEnd() {
    }

    /** Starts a server and points all three API hosts of the started app at it. */
    public static BackEndServer startAndSaveHost() {
        BackEndServer server = start();
        saveHost(server.baseUrl(), server.baseUrl(), server.baseUrl(), server.baseUrl());
        return server;
    }

    public static BackEndServer start() {
        try {
            return new BackEndServer().start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void saveHost(String aJiaHost, String anJiaHost, String linkHost, String webHost) {
        Object answer = AppHarness.call("saveHost", "{\"aJiaHost\":\"" + aJiaHost + "\",\"anJiaHost\":\"" + anJiaHost
                + "\",\"linkHost\":\"" + linkHost + "\",\"webHost\":\"" + webHost + "\"}");
        if (!"1".equals(answer)) {
            throw new AssertionError("saveHost answered " + answer);
        }
    }

    /** The user info the Flutter side saves after its login. */
    public static void login(int sopUserId, int compId, String clientKey) {
        AppHarness.call("saveUserInfo", "{\"sopUserId\":" + sopUserId + ",\"compId\":" + compId
                + ",\"clientKey\":\"" + clientKey + "\",\"userMobile\":\"13800000000\"}");
    }
}
