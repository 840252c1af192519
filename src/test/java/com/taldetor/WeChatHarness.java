package com.taldetor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;

import com.taldetor.upload.util.AliYunManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.BaseCursor;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Plays the WeChat app (and other apps the app looks for) for tests. WeChat is installed under its
 * package name with its launcher screen, the certificate WeChat's open SDK checks and its provider;
 * it takes what the app's WeChat SDK hands it (an Intent to WeChat's entry screen, or a query of
 * its provider) and replies as WeChat does, by opening the app's wxapi.WXEntryActivity. Also: the
 * privacy consent, as the Flutter side gives it.
 */
public final class WeChatHarness {
    public static final String PACKAGE = "com.tencent.mm";

    private WeChatHarness() {
    }

    /**
     * Agrees to the privacy policy as the Flutter side does. Bugly and the OSS clients, started
     * then, are pointed at 127.0.0.1 first (a closed port unless a test serves Bugly).
     */
    public static void agreePrivacy(String buglyServer) {
        CrashReport.setServerUrl(buglyServer == null ? "http://127.0.0.1:9/rqd/async" : buglyServer);
        RuntimeEnvironment.getApplication().getSharedPreferences("hft", Context.MODE_PRIVATE).edit()
                .putString(AliYunManager.PREF_OSS_ENDPOINT, "http://127.0.0.1:9").apply();
        AppHarness.call("initThirdSdk", null);
    }

    /** What the app's WeChat SDK asked WeChat's provider to open a mini program: the arguments. */
    public static final List<List<String>> MINI_PROGRAMS = new ArrayList<>();

    /** Installs WeChat, signed with the certificate WeChat's open SDK checks, and its provider. */
    public static void install() {
        installApp(PACKAGE, "com.tencent.mm.ui.LauncherUI", certificate());
        Uri launch = Uri.parse("content://com.tencent.mm.sdk.comm.provider/launchWXMiniprogram");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(launch, new BaseCursor() {
            @Override
            public void setQuery(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
                MINI_PROGRAMS.add(Arrays.asList(selectionArgs));
            }

            @Override
            public void close() {
            }
        });
    }

    /** Installs an app with a launcher screen, signed with certificate (hex). */
    public static void installApp(String packageName, String launcherClass, String certificate) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.signatures = new Signature[]{new Signature(certificate)};
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName launcher = new ComponentName(packageName, launcherClass);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, filter);
    }

    /** WeChat's signing certificate, as WeChat's open SDK holds it. */
    private static String certificate() {
        try {
            Field field = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
            field.setAccessible(true);
            return (String) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The next Intent started toward WeChat from activity or the app, or null. */
    public static Intent nextRequest(Activity activity) {
        for (Intent intent; (intent = activity == null ? null : shadowOf(activity).getNextStartedActivity()) != null
                || (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && PACKAGE.equals(intent.getComponent().getPackageName())) {
                return intent;
            }
        }
        return null;
    }

    /** Waits for the next request to WeChat. */
    public static Intent awaitRequest(ActivityController<? extends Activity> page) {
        Intent[] request = new Intent[1];
        AppHarness.waitFor(() -> (request[0] = WeChatHarness.nextRequest(page.get())) != null);
        return request[0];
    }

    /**
     * Answers request as WeChat does: resp, with the request's transaction, is sent to the app's
     * wxapi.WXEntryActivity, which the app's manifest must let WeChat open; once that screen has
     * closed, the user is back on page. Returns the screen WeChat opened.
     */
    public static Activity reply(ActivityController<? extends Activity> page, Intent request, BaseResp resp) {
        Context app = RuntimeEnvironment.getApplication();
        resp.transaction = request.getStringExtra("_wxapi_basereq_transaction");
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        Context weChat = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return PACKAGE;
            }
        };
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        MMessageActV2.send(weChat, args);
        Intent reply = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        reply.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        ResolveInfo entry = app.getPackageManager().resolveActivity(reply, 0);
        if (entry == null || !entry.activityInfo.exported) {
            throw new AssertionError("WeChat cannot open " + reply.getComponent());
        }
        try {
            @SuppressWarnings("unchecked")
            Class<Activity> screen = (Class<Activity>) Class.forName(entry.activityInfo.name);
            page.pause();
            ActivityController<Activity> opened = Robolectric.buildActivity(screen, reply).setup();
            AppHarness.idle();
            if (opened.get().isFinishing()) {
                opened.pause().stop().destroy();
            }
            page.resume();
            AppHarness.idle();
            return opened.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
