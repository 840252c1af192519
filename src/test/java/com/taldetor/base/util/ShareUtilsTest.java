/*
 * Shares through the Flutter method doShare and through ShareUtils's own helpers, then reads the
 * intent the Tencent open SDK sends to WeChat from WeChatHarness and checks its extras. shareType
 * picks a web link, a mini program card, text or a local picture; shareWay "1" sends text and
 * pictures to Moments while a mini program card still goes to a chat. A local BackEndServer serves
 * thumbnails so a fetched image can be told apart from the fallback one. WeChatHarness.reply feeds
 * WeChat's answer back, which drives the success toast and the deletion of a shared picture.
 */
package com.taldetor.base.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taldetor.App;
import com.taldetor.AppHarness;
import com.taldetor.AppTestRunner;
import com.taldetor.WeChatHarness;
import com.taldetor.anjiaFood.R;
import com.taldetor.base.model.SocialShareMediaEnum;
import com.taldetor.flutter.FrameFlutterActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Random;

import stub.backend.BackEndServer;

/**
 * Flutter's doShare through ShareUtils and the share SDK to WeChat: each share type as its model
 * says, with WeChat present and absent.
 */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareUtilsTest {
    /**
     * Extra key under which the SDK's request intent carries the target scene.
     */
    private static final String SCENE = "_wxapi_sendmessagetowx_req_scene";

    /** A picture of noise, so that it does not compress to nothing. */
    static File picture(App app, int width, int height) throws Exception {
        // Pixels come from a fixed seed, so the same width and height give the same file each run;
        // at 1200 by 2000 the PNG is far larger than the 128 KB thumbnail bound checked below.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Random noise = new Random(7);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                // OR with 0xff000000 forces full alpha, so each pixel keeps its random colour.
                bitmap.setPixel(x, y, 0xff000000 | noise.nextInt());
            }
        }
        // The name holds only the width, so a second call with the same width overwrites the
        // earlier file.
        File file = new File(app.getFilesDir(), "picture" + width + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Builds the JSON by concatenation without escaping, so url and image must not contain quotes
     * or backslashes; title, content, mini program id and path are fixed for every call.
     */
    static String share(int type, String way, String url, String image, String needDelPic) {
        return (String) AppHarness.call("doShare", "{\"shareType\":" + type + ",\"shareWay\":\"" + way + "\",\"shareUrl\":\""
                + url + "\",\"shareTitle\":\"T\",\"shareContent\":\"C\",\"shareImage\":\"" + image
                + "\",\"needDelPic\":\"" + needDelPic + "\",\"shareAppId\":\"gh_mini\",\"shareAppPath\":\"pages/a?b=1\"}");
    }

    @Test
    public void doShareHandsEachTypeToWeChatAsTheModelSays() throws Exception {
        App app = AppHarness.start();
        WeChatHarness.agreePrivacy(null);
        WeChatHarness.install();
        ActivityController<FrameFlutterActivity> page = AppHarness.flutterPage();
        BackEndServer server = new BackEndServer().start();
        try {
            // downloadPicture with an empty url yields the fallback thumbnail bytes; the one-slot
            // array lets the lambda hand them out for later comparison.
            byte[][] fallback = new byte[1][];
            app.getShareUtils().downloadPicture("").subscribe(bytes -> fallback[0] = bytes);
            AppHarness.waitFor(() -> fallback[0] != null);

            // a web link goes to a chat when shareWay is not "1", with the fetched thumbnail
            String image = server.putFile("thumb.png", Files.readAllBytes(picture(app, 1200, 2000).toPath()));
            // doShare answers "1" as soon as the request is made; WeChat's reply only comes later
            // through WeChatHarness.reply.
            assertEquals("1", share(0, "0", "https://h5.example/a", image, "0"));
            Intent web = WeChatHarness.awaitRequest(page);
            assertEquals(SendMessageToWX.Req.WXSceneSession, web.getIntExtra(SCENE, -1));
            assertEquals("https://h5.example/a", web.getStringExtra("_wxwebpageobject_webpageUrl"));
            assertEquals("T", web.getStringExtra("_wxobject_title"));
            byte[] thumb = web.getByteArrayExtra("_wxobject_thumbdata");
            // The large picture was fetched and shrunk to at most 128 KB, and it differs from the
            // fallback, so it really came from the server.
            assertTrue(thumb.length > 0 && thumb.length <= 128 * 1024);
            assertFalse(Arrays.equals(fallback[0], thumb));
            WeChatHarness.reply(page, web, new SendMessageToWX.Resp());
            assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

            // a mini program card goes to a chat; an image that cannot be fetched gives the fallback
            assertEquals("1", share(1, "1", "https://h5.example/m", server.baseUrl() + "files/none.png", "0"));
            // The image url points at a file the server does not have, so the fetch fails and the
            // fallback bytes go out.
            Intent mini = WeChatHarness.awaitRequest(page);
            assertEquals(SendMessageToWX.Req.WXSceneSession, mini.getIntExtra(SCENE, -1));
            assertEquals("gh_mini", mini.getStringExtra("_wxminiprogram_username"));
            // A random three-character string is appended to the path's existing query.
            assertTrue(mini.getStringExtra("_wxminiprogram_path").matches("pages/a\\?b=1&randomStr=[a-zA-Z0-9]{3}"));
            assertArrayEquals(fallback[0], mini.getByteArrayExtra("_wxobject_thumbdata"));

            // text goes to Moments when shareWay is "1"
            assertEquals("1", share(2, "1", "", "", "0"));
            // Text shared with shareWay "1" goes to Moments (Timeline).
            Intent text = WeChatHarness.awaitRequest(page);
            assertEquals(SendMessageToWX.Req.WXSceneTimeline, text.getIntExtra(SCENE, -1));
            assertEquals("C", text.getStringExtra("_wxtextobject_text"));

            // a local picture goes to a chat, through the share SDK's FileProvider, and is deleted
            // once WeChat has answered
            File local = picture(app, 300, 200);
            // Counting toasts now shows later that the picture reply adds no toast.
            int toasts = ShadowToast.shownToastCount();
            assertEquals("1", share(3, "0", "", local.getPath(), "1"));
            Intent picture = WeChatHarness.awaitRequest(page);
            assertEquals(SendMessageToWX.Req.WXSceneSession, picture.getIntExtra(SCENE, -1));
            Uri uri = Uri.parse(picture.getStringExtra("_wximageobject_imagePath"));
            // The picture is handed over as a content URI from the app's FileProvider authority,
            // and that URI can be read.
            assertEquals("com.taldetor.anjiaFood.fileprovider", uri.getAuthority());
            try (InputStream served = app.getContentResolver().openInputStream(uri)) {
                assertTrue(served.read() >= 0);
            }
            // needDelPic "1" keeps the file until WeChat answers and deletes it once the reply
            // arrives.
            assertTrue(local.exists());
            WeChatHarness.reply(page, picture, new SendMessageToWX.Resp());
            assertFalse(local.exists());
            assertEquals(toasts, ShadowToast.shownToastCount());

            // An unknown share type such as 9 answers "0".
            assertEquals("0", share(9, "0", "", "", "0"));
        } finally {
            // Stopping in finally frees the server even when an assertion fails.
            server.stop();
        }
    }

    @Test
    public void doShareWithoutWeChatSaysSoAndStillDeletesThePicture() throws Exception {
        // Without WeChatHarness.install, doShare still answers "1"; the not-installed toast shows
        // up asynchronously, so the test polls for it.
        App app = AppHarness.start();
        WeChatHarness.agreePrivacy(null);
        ActivityController<FrameFlutterActivity> page = AppHarness.flutterPage();

        assertEquals("1", share(0, "0", "https://h5.example/a", "", "0"));
        AppHarness.waitFor(() -> "未安装相关应用或该应用当前版本过低".equals(ShadowToast.getTextOfLatestToast()));

        File local = picture(app, 300, 200);
        assertEquals("1", share(3, "1", "", local.getPath(), "1"));
        // The local picture is deleted even though nothing was sent, and no request reaches
        // WeChat.
        AppHarness.waitFor(() -> !local.exists());
        assertNull(WeChatHarness.nextRequest(page.get()));
    }

    /**
     * Depth-first search for the first TextView whose text equals text character by character;
     * returns null when none matches.
     */
    static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // The instanceof test sits in the loop condition, so a plain View ends the search at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void shareHelpersWithNoCallerReachWeChatWhenCalled() throws Exception {
        App app = AppHarness.start();
        WeChatHarness.agreePrivacy(null);
        WeChatHarness.install();
        ActivityController<FrameFlutterActivity> page = AppHarness.flutterPage();
        ShareUtils shareUtils = app.getShareUtils();

        // the mini program version picked in the dialog goes straight to WeChat's open SDK
        shareUtils.choiceShareMIni(page.get(), "https://h5.example/m", "T", "C", new byte[]{1},
                "pages/a", "gh_mini", null);
        // Idling lets choiceShareMIni show its dialog; picking the trial version and confirming
        // sends mini program type 2 straight to WeChat.
        AppHarness.idle();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        withText(dialog, "体验版(测试环境)").performClick();
        dialog.findViewById(R.id.tv_dialog_operation).performClick();
        Intent mini = WeChatHarness.awaitRequest(page);
        assertEquals(2, mini.getIntExtra("_wxminiprogram_type", -1));
        assertEquals("gh_mini", mini.getStringExtra("_wxminiprogram_username"));

        // a picture kept as a file first, once the user has allowed storage
        ShadowEnvironment.addExternalDir("sdcard");
        // sharePicture4Uni first saves to external storage, so an external dir, granted storage
        // permissions and the app's own record of that request must all be in place.
        shadowOf(app).grantPermissions(MyPermissionManager.PERMISSIONS_STORAGE);
        app.getMyPermissionManager().saveRequestPermissionsResult(page.get(),
                Arrays.asList(MyPermissionManager.PERMISSIONS_STORAGE), "1");
        shareUtils.sharePicture4Uni(page.get(), SocialShareMediaEnum.WEIXIN_FAVORITE,
                BitmapFactory.decodeFile(picture(app, 300, 200).getPath()), true);
        Intent picture = WeChatHarness.awaitRequest(page);
        // For WEIXIN_FAVORITE the request goes to the Timeline scene, with the saved file passed
        // as a content URI.
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, picture.getIntExtra(SCENE, -1));
        assertTrue(picture.getStringExtra("_wximageobject_imagePath").startsWith("content://"));

        shareUtils.openWeChatApp(page.get(), "");
        // openWeChatApp starts WeChat's launcher screen.
        assertEquals("com.tencent.mm.ui.LauncherUI", WeChatHarness.nextRequest(page.get()).getComponent().getClassName());
    }
}
