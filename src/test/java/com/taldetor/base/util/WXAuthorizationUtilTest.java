package com.taldetor.base.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.taldetor.AppHarness;
import com.taldetor.AppTestRunner;
import com.taldetor.WeChatHarness;
import com.taldetor.anjiaFood.wxapi.WXEntryActivity;
import com.taldetor.flutter.FrameFlutterActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Flutter's wxAuthorization: WeChat's sign-in through WXAuthorizationUtil and the share SDK,
 * WeChat's replies coming back through the app's WXEntryActivity. The share SDK's own sign-in
 * service is not rebuilt (its stand-in cannot fetch the user's profile), so the flow ends in the
 * app's failure answer once WeChat has agreed.
 */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WXAuthorizationUtilTest {

    /** WeChat takes the next sign-in request and answers it with code (or an error code). */
    static Activity weChatAnswers(ActivityController<FrameFlutterActivity> page, String code, int errCode) {
        Intent request = WeChatHarness.awaitRequest(page);
        assertEquals("snsapi_userinfo", request.getStringExtra("_wxapi_sendauth_req_scope"));
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.errCode = errCode;
        return WeChatHarness.reply(page, request, resp);
    }

    @Test
    public void wxAuthorizationAsksWeChatThenTheProfile() {
        AppHarness.start();
        WeChatHarness.agreePrivacy(null);
        WeChatHarness.install();
        ActivityController<FrameFlutterActivity> page = AppHarness.flutterPage();

        AtomicReference<Object> answer = AppHarness.callLater("wxAuthorization", null);
        Activity entry = weChatAnswers(page, "c1", BaseResp.ErrCode.ERR_OK);
        assertTrue(entry instanceof WXEntryActivity);
        assertTrue(entry.isFinishing());
        AppHarness.waitFor(() -> answer.get() != null);
        assertEquals("", answer.get());
        assertEquals("获取用户信息失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wxAuthorizationAnswersNothingWithoutWeChatOrWhenCancelled() {
        AppHarness.start();
        WeChatHarness.agreePrivacy(null);
        ActivityController<FrameFlutterActivity> page = AppHarness.flutterPage();
        assertEquals("", AppHarness.call("wxAuthorization", null));
        assertEquals("微信应用未安装", ShadowToast.getTextOfLatestToast());
        assertNull(WeChatHarness.nextRequest(page.get()));

        WeChatHarness.install();
        // the user cancels in WeChat: no toast
        int toasts = ShadowToast.shownToastCount();
        AtomicReference<Object> cancelled = AppHarness.callLater("wxAuthorization", null);
        weChatAnswers(page, null, BaseResp.ErrCode.ERR_USER_CANCEL);
        assertEquals("", cancelled.get());
        assertEquals(toasts, ShadowToast.shownToastCount());
    }
}
