/*
 * Exercises the screen actions of the Flutter channel on Robolectric activities: the loading
 * overlay, the status-bar flag, closing native screens, leaving the app, going home and handling
 * forwarded network errors. Most tests start on a FrameFlutterActivity; with no activity the
 * screen actions answer "". A session message on a Flutter page raises a sign-in dialog, other
 * errors on a native screen in front become a toast, and on the welcome screen nothing is shown.
 */
package com.taldetor.flutter.call.flutterCallNative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.taldetor.App;
import com.taldetor.AppHarness;
import com.taldetor.AppTestRunner;
import com.taldetor.anjiaFood.R;
import com.taldetor.anjiaFood.ui.common.activity.LookBigPictureActivity;
import com.taldetor.flutter.FrameFlutterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * What Flutter asks of the native screens: loading overlay, status bar, closing screens, leaving
 * the app, and showing errors it received.
 */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ScreenCustomersTest {

    /** Opens a native screen over the page as the Flutter side would, by its router. */
    private static Activity openNativeScreen(Activity from) {
        // The router carries the screen's class name; the handler only starts an intent, so the
        // test builds the activity from the intent recorded on the opener and idles to run its
        // setup.
        AppHarness.call("nativeDynamicJump", "{\"router\":\"zshft://com.dynamic?router=" + LookBigPictureActivity.class.getName() + "\"}");
        Activity screen = Robolectric.buildActivity(LookBigPictureActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        AppHarness.idle();
        return screen;
    }

    @Test
    public void loadingOverlayShowsOnTheTopPageThenHides() {
        AppHarness.startOnAFlutterPage();
        // The dialog takes its message from the argument; hiding dismisses that same dialog.
        assertEquals("1", AppHarness.call("showNativeLoading", "正在提交"));
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertEquals("正在提交", ((TextView) loading.findViewById(R.id.txt_message)).getText().toString());

        assertEquals("1", AppHarness.call("hideNativeLoading", null));
        assertFalse(loading.isShowing());
    }

    @Test
    public void statusBarIconsTurnLightOrDarkOnRequest() {
        FrameFlutterActivity page = AppHarness.startOnAFlutterPage().get();
        View decor = page.getWindow().getDecorView();
        // "0" clears SYSTEM_UI_FLAG_LIGHT_STATUS_BAR on the decor view and "1" sets it.
        assertEquals("1", AppHarness.call("changeStatusBarLight", "0"));
        assertEquals(0, decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        assertEquals("1", AppHarness.call("changeStatusBarLight", "1"));
        assertTrue((decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
    }

    @Test
    public void nativeScreensCloseNewestFirstOrAllAtOnce() {
        FrameFlutterActivity page = AppHarness.startOnAFlutterPage().get();
        // Both screens are the same class, the newer one opened from the older.
        Activity older = openNativeScreen(page);
        Activity newer = openNativeScreen(older);
        String pageInfo = "{\"pageName\":\"" + LookBigPictureActivity.class.getName() + "\"}";

        // Closing by class name finishes only the newest; an unknown name answers "0".
        assertEquals("1", AppHarness.call("closeNotFlutterPage", pageInfo));
        assertTrue(newer.isFinishing());
        assertFalse(older.isFinishing());
        assertEquals("0", AppHarness.call("closeNotFlutterPage", "{\"pageName\":\"com.taldetor.NoSuchScreen\"}"));

        // Closing all finishes the remaining native screen but leaves the Flutter page running.
        assertEquals("1", AppHarness.call("closeAllNotFlutterActivity", null));
        assertTrue(older.isFinishing());
        assertFalse(page.isFinishing());
    }

    @Test
    public void exitProgramAnswersThenEndsTheProcess() {
        AppHarness.startOnAFlutterPage();
        Object[] answer = new Object[1];
        // Starts at -1 so a recorded 0 proves checkExit ran.
        int[] exitStatus = {-1};
        // Kept to be restored in finally, so later tests run under the old manager.
        SecurityManager before = System.getSecurityManager();
        // Stops System.exit here, so the test JVM lives on.
        System.setSecurityManager(new SecurityManager() {
            // Allows every other check, including the later call that restores the old manager.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exitStatus[0] = status;
                throw new SecurityException("exit");
            }
        });
        try {
            AppHarness.dart().invokeFromDart(AppHarness.CHANNEL, new MethodCall("exitProgram", null), new MethodChannel.Result() {
                @Override
                public void success(Object result) {
                    answer[0] = result;
                }

                @Override
                public void error(String errorCode, String errorMessage, Object errorDetails) {
                }

                @Override
                public void notImplemented() {
                }
            });
            // Reached only if the handler returned without calling System.exit.
            fail("the process was not ended");
        } catch (SecurityException expected) {
            // System.exit was reached.
        } finally {
            System.setSecurityManager(before);
        }
        // The answer "1" was sent before exiting, and the exit status was 0.
        assertEquals("1", answer[0]);
        assertEquals(0, exitStatus[0]);
        ActivityManager activityManager = (ActivityManager) App.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        // Robolectric records here the package passed to killBackgroundProcesses.
        assertEquals("com.taldetor.anjiaFood", shadowOf(activityManager).getBackgroundPackage());
    }

    @Test
    public void systemHomeActionShowsTheLauncher() {
        FrameFlutterActivity page = AppHarness.startOnAFlutterPage().get();
        // Starts the launcher through ACTION_MAIN with CATEGORY_HOME.
        assertEquals("1", AppHarness.call("jumpToSystemHome", null));

        Intent home = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void screenActionsWithNoScreenAnswerEmpty() {
        // Started without any activity, so each screen action answers "".
        AppHarness.start();
        assertEquals("", AppHarness.call("showNativeLoading", "正在提交"));
        assertEquals("", AppHarness.call("hideNativeLoading", null));
        assertEquals("", AppHarness.call("changeStatusBarLight", "1"));
        assertEquals("", AppHarness.call("jumpToSystemHome", null));
    }

    @Test
    public void expiredSessionOnAFlutterPageAsksToSignInAgain() {
        FrameFlutterActivity page = AppHarness.startOnAFlutterPage().get();
        // This errCode 500 message on the Flutter page answers "1" and shows a notice that cannot
        // be cancelled.
        assertEquals("1", AppHarness.call("receiveNetworkThrowable", "{\"errCode\":500,\"errMsg\":\"获取会话连接失败，请重新登录\"}"));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("温馨提示", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        // Confirming starts a page whose url extra is mobileLoginPage and finishes the Flutter
        // page.
        dialog.findViewById(R.id.dialog_positive).performClick();
        assertEquals("mobileLoginPage", shadowOf(page).getNextStartedActivity().getStringExtra("url"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void otherErrorsOnANativeScreenAreToasted() {
        ActivityController<FrameFlutterActivity> page = AppHarness.startOnAFlutterPage();
        // A screen opened over the page pauses it, and only the screen in front hears the error.
        openNativeScreen(page.get());
        page.pause();
        assertEquals("1", AppHarness.call("receiveNetworkThrowable", "{\"errCode\":500,\"errMsg\":\"库存不足\"}"));

        // The message is shown as a toast and no dialog appears.
        assertEquals("库存不足", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void expiredSessionOnTheWelcomeScreenAsksNothing() {
        // Launched with no intent; an empty argument answers "", and the session message answers
        // "1" yet shows no dialog.
        AppHarness.launch(AppHarness.start(), null);
        assertEquals("", AppHarness.call("receiveNetworkThrowable", ""));
        assertEquals("1", AppHarness.call("receiveNetworkThrowable", "{\"errCode\":500,\"errMsg\":\"您的账号在其它设备登录\"}"));

        assertNull(ShadowDialog.getLatestDialog());
    }
}
