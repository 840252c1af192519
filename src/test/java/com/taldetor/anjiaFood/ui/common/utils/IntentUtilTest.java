/*
 * Calls IntentUtil's two launch helpers before and after packages are registered through
 * WeChatHarness.installApp. With neither package present, the publish helper shows an install
 * toast and the lookup returns null. Once both are installed, the publish helper starts an
 * ACTION_VIEW intent carrying the schema unchanged, and the lookup returns an intent.
 */
package com.taldetor.anjiaFood.ui.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.taldetor.App;
import com.taldetor.AppHarness;
import com.taldetor.AppTestRunner;
import com.taldetor.WeChatHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/**
 * IntentUtil's launch helpers, which nothing in the app calls yet: Douyin's publish page and WeCom.
 */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class IntentUtilTest {

    @Test
    public void launchHelpersFindTheAppOnlyWhenInstalled() {
        App app = AppHarness.start();
        // The page whose shadow records the activity the publish helper starts.
        Activity page = AppHarness.flutterPage().get();
        String schema = "snssdk1128://openplatform/share?share_type=h5";

        IntentUtil.jumpToDouYinPublish(schema);
        // The toast shows up only after posted work has run, hence the wait.
        AppHarness.waitFor(() -> "请安装抖音后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(IntentUtil.getCompanyWeChatIntent(app));

        WeChatHarness.installApp("com.ss.android.ugc.aweme", "com.ss.android.ugc.aweme.splash.SplashActivity", "01");
        WeChatHarness.installApp("com.tencent.wework", "com.tencent.wework.launch.LaunchSplashActivity", "01");
        IntentUtil.jumpToDouYinPublish(schema);
        Intent[] started = new Intent[1];
        // Each polled intent is stored, so the non-null one that ends the wait is kept for the
        // checks.
        AppHarness.waitFor(() -> (started[0] = shadowOf(page).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, started[0].getAction());
        assertEquals(schema, started[0].getDataString());
        assertNotNull(IntentUtil.getCompanyWeChatIntent(app));
    }
}
