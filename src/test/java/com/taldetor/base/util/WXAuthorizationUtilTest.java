package com.taldetor.base.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.sun.net.httpserver.HttpServer;
import com.taldetor.AppHarness;
import com.taldetor.AppTestRunner;
import com.taldetor.WeChatHarness;
import com.taldetor.anjiaFood.wxapi.WXEntryActivity;
import com.taldetor.flutter.FrameFlutterActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Flutter's wxAuthorization: WeChat's sign-in through WXAuthorizationUtil and the share SDK,
 * WeChat's replies coming back through the app's WXEntryActivity.
 */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WXAuthorizationUtilTest {
    private HttpServer mOAuth;

    /** WeChat's OAuth API on 127.0.0.1: code "c*" belongs to one user; "nounion" to one without a unionid. */
    @Before
    public void serveWeChatOAuth() throws Exception {
        mOAuth = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mOAuth.createContext("/sns/", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            String body;
            if (exchange.getRequestURI().getPath().endsWith("oauth2/access_token")) {
                body = query.contains("code=nounion") ? "{\"access_token\":\"t2\",\"expires_in\":7200,\"openid\":\"o2\"}"
                        : query.contains("code=c") && query.contains("appid=YOUR_WECHAT_APP_ID")
                        ? "{\"access_token\":\"t1\",\"expires_in\":7200,\"refresh_token\":\"r1\",\"openid\":\"o1\",\"scope\":\"snsapi_userinfo\",\"unionid\":\"u1\"}"
                        : "{\"errcode\":40029,\"errmsg\":\"invalid code\"}";
            } else {
                body = query.contains("access_token=t1") ? "{\"openid\":\"o1\",\"nickname\":\"Ann\",\"sex\":2,\"headimgurl\":\"https://img.example/a\",\"unionid\":\"u1\"}"
                        : query.contains("access_token=t2") ? "{\"openid\":\"o2\",\"nickname\":\"Bob\",\"sex\":1}" : "{\"errcode\":40001}";
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        mOAuth.start();
        System.setProperty("stub.wechat.api", "http://127.0.0.1:" + mOAuth.getAddress().getPort() + "/");
    }

    @After
    public void stop() {
        System.clearProperty("stub.wechat.api");
        mOAuth.stop(0);
    }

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
    public void wxAuthorizationAnswersTheSignedInUserAfterWeChatAgrees() {
        AppHarness.start();
        WeChatHarness.agreePrivacy(null);
        WeChatHarness.install();
        ActivityController<FrameFlutterActivity> page = WeChatHarness.flutterPage();

        Object[] answer = WeChatHarness.ask("wxAuthorization", null);
        Activity entry = weChatAnswers(page, "c1", BaseResp.ErrCode.ERR_OK);
        assertTrue(entry instanceof WXEntryActivity);
        assertTrue(entry.isFinishing());
        // the share SDK authorizes again before it reads the profile, as the app configures it
        weChatAnswers(page, "c2", BaseResp.ErrCode.ERR_OK);
        WeChatHarness.await(() -> answer[0] != null);
        assertEquals("{\"openid\":\"o1\",\"unionid\":\"u1\",\"name\":\"Ann\",\"iconurl\":\"https://img.example/a\",\"gender\":\"女\"}",
                answer[0]);
    }

    @Test
    public void wxAuthorizationAnswersNothingWithoutWeChatOrAUser() {
        AppHarness.start();
        WeChatHarness.agreePrivacy(null);
        ActivityController<FrameFlutterActivity> page = WeChatHarness.flutterPage();
        assertEquals("", AppHarness.call("wxAuthorization", null));
        assertEquals("微信应用未安装", ShadowToast.getTextOfLatestToast());
        assertNull(WeChatHarness.nextRequest(page.get()));

        WeChatHarness.install();
        // the user cancels in WeChat: no toast
        int toasts = ShadowToast.shownToastCount();
        Object[] cancelled = WeChatHarness.ask("wxAuthorization", null);
        weChatAnswers(page, null, BaseResp.ErrCode.ERR_USER_CANCEL);
        assertEquals("", cancelled[0]);
        assertEquals(toasts, ShadowToast.shownToastCount());

        // WeChat's OAuth API refuses the code
        Object[] refused = WeChatHarness.ask("wxAuthorization", null);
        weChatAnswers(page, "bad", BaseResp.ErrCode.ERR_OK);
        WeChatHarness.await(() -> refused[0] != null);
        assertEquals("", refused[0]);
        assertEquals("获取用户信息失败", ShadowToast.getTextOfLatestToast());

        // a user without a unionid
        Object[] noUnion = WeChatHarness.ask("wxAuthorization", null);
        weChatAnswers(page, "nounion", BaseResp.ErrCode.ERR_OK);
        weChatAnswers(page, "nounion", BaseResp.ErrCode.ERR_OK);
        WeChatHarness.await(() -> noUnion[0] != null);
        assertEquals("", noUnion[0]);
    }
}
