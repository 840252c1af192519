/*
 * Checks what the verifyAppInstall call answers as apps get installed. Before a Flutter page is
 * open, and for a request without type, it answers "". Otherwise type "1" or "2" answers "1" or
 * "0" by whether that app can be launched, and an unknown type answers "0".
 */
package com.taldetor.flutter.call.flutterCallNative;

import static org.junit.Assert.assertEquals;

import com.taldetor.AppHarness;
import com.taldetor.AppTestRunner;
import com.taldetor.WeChatHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Flutter's verifyAppInstall: whether Alipay ("1") or WeChat ("2") can be launched.
 */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VerifyAppInstallCustomerTest {

    @Test
    public void verifyAppInstallAnswersWhetherTheAppCanBeLaunched() {
        AppHarness.start();
        assertEquals("", AppHarness.call("verifyAppInstall", "{\"type\":\"2\"}"));

        AppHarness.flutterPage();
        assertEquals("0", AppHarness.call("verifyAppInstall", "{\"type\":\"2\"}"));
        assertEquals("0", AppHarness.call("verifyAppInstall", "{\"type\":\"1\"}"));
        // Installing only the Alipay package must not turn type "2" into "1", which the next
        // assertion checks.
        WeChatHarness.installApp("com.eg.android.AlipayGphone", "com.alipay.mobile.quinox.LauncherActivity", "01");
        assertEquals("1", AppHarness.call("verifyAppInstall", "{\"type\":\"1\"}"));
        assertEquals("0", AppHarness.call("verifyAppInstall", "{\"type\":\"2\"}"));
        WeChatHarness.install();
        assertEquals("1", AppHarness.call("verifyAppInstall", "{\"type\":\"2\"}"));

        assertEquals("0", AppHarness.call("verifyAppInstall", "{\"type\":\"3\"}"));
        assertEquals("", AppHarness.call("verifyAppInstall", "{}"));
    }
}
