package com.taldetor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.webkit.WebView;

import com.taldetor.anjiaFood.R;
import com.taldetor.anjiaFood.ui.common.activity.WebFullTransparentActivity;
import com.taldetor.anjiaFood.ui.common.utils.JSNativeMethods;
import com.taldetor.upload.util.AliYunManager;
import com.taldetor.upload.util.CTYunManager;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import stub.storage.StorageServer;

/**
 * For the media and upload tests: the storage stand-in the app is pointed at, a web page opened
 * as the Flutter side opens one, and granted permissions.
 */
public final class MediaHarness {
    public static final String ALI_BUCKET = "example-bucket-hz";
    public static final String CTYUN_BUCKET = "ctyun-bucket";

    private MediaHarness() {
    }

    /**
     * Starts the storage stand-in and stores its addresses where the upload managers read them,
     * then the Flutter side records the privacy consent (initThirdSdk), which starts them.
     */
    public static StorageServer startStorage(App app) throws IOException {
        StorageServer storage = new StorageServer();
        app.getSharedPreferences("hft", Context.MODE_PRIVATE).edit()
                .putString(AliYunManager.PREF_OSS_STS_URL, storage.url() + StorageServer.STS_PATH)
                .putString(AliYunManager.PREF_OSS_ENDPOINT, storage.url())
                .putString(AliYunManager.PREF_OSS_PIC_HOST, storage.url() + "/" + ALI_BUCKET + "/")
                .putString(CTYunManager.PREF_CTYUN_HOST, storage.url() + "/" + CTYUN_BUCKET + "/")
                .commit();
        AppHarness.call("initThirdSdk", null);
        return storage;
    }

    /**
     * A Flutter page on screen opens a web page through the router (nativeDynamicJump), as the
     * Flutter side does; returns the web screen.
     */
    public static Activity openWebPage() {
        Activity flutter = AppHarness.flutterPage().get();
        AppHarness.call("nativeDynamicJump", "{\"router\":\"http://127.0.0.1/media.html\"}");
        Intent web = shadowOf(flutter).getNextStartedActivityForResult().intent;
        Activity activity = Robolectric.buildActivity(WebFullTransparentActivity.class, web).setup().get();
        AppHarness.idle();
        return activity;
    }

    /** The page's view of the app: the object the web page calls as window.zshft. */
    public static JSNativeMethods bridge(Activity web) {
        return (JSNativeMethods) shadowOf((WebView) web.findViewById(R.id.web_webview)).getJavascriptInterface("zshft");
    }

    /**
     * The user has allowed these permissions. As on a device, shared storage is present and the
     * package manager knows the app's uid; the all-files access check looks up both.
     */
    public static void grant(App app, String... permissions) {
        ShadowEnvironment.addExternalDir("emulated");
        shadowOf(app.getPackageManager()).setPackagesForUid(Process.myUid(), app.getPackageName());
        shadowOf(app).grantPermissions(permissions);
    }

    /** The object stored at url (an address on 127.0.0.1). */
    public static byte[] get(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            return in.readAllBytes();
        } finally {
            connection.disconnect();
        }
    }
}
