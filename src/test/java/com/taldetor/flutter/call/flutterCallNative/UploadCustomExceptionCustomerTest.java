/*
 * Checks that uploadCustomException answers 1 straight away but only reaches Bugly after privacy
 * consent. A local HTTP server stands in for Bugly's upload endpoint and records each request's
 * Cmd header.
 */
package com.taldetor.flutter.call.flutterCallNative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.sun.net.httpserver.HttpServer;
import com.taldetor.AppHarness;
import com.taldetor.AppTestRunner;
import com.taldetor.WeChatHarness;
import com.tencent.bugly.crashreport.CrashReport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Flutter's uploadCustomException: Bugly reports it, once the privacy policy is agreed to.
 */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class UploadCustomExceptionCustomerTest {

    @Test
    public void uploadCustomExceptionIsReportedByBuglyAfterConsent() throws Exception {
        // Bugly's server on 127.0.0.1, recording each upload's command (830 is a crash report)
        List<String> commands = new CopyOnWriteArrayList<>();
        // Every path is answered 404 with no body after the request body is read, since only the
        // recorded command is checked.
        HttpServer bugly = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        bugly.createContext("/", exchange -> {
            commands.add(exchange.getRequestHeaders().getFirst("Cmd"));
            exchange.getRequestBody().readAllBytes();
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        bugly.start();
        try {
            AppHarness.start();
            String server = "http://127.0.0.1:" + bugly.getAddress().getPort() + "/rqd/async";
            // Points Bugly's uploads at the local server before any exception is reported.
            CrashReport.setServerUrl(server);
            assertEquals("1", AppHarness.call("uploadCustomException", "before consent"));
            // Half a second gives a report time to arrive; no crash-report command may appear
            // before consent.
            Thread.sleep(500);
            assertFalse(commands.contains("830"));

            // Consent is given with the same local URL, after which a second report must reach the
            // server.
            WeChatHarness.agreePrivacy(server);
            assertEquals("1", AppHarness.call("uploadCustomException", "after consent"));
            AppHarness.waitFor(() -> commands.contains("830"));
        } finally {
            bugly.stop(0);
        }
    }
}
