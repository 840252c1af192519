/*
 * Drives the permission actions of the Flutter channel against a Flutter page, with Robolectric's
 * shadows standing for granted permissions, rationale flags, dialogs and started activities.
 * Status is one code per permission: 1 granted, 0 neither granted nor saved, -1 a saved denial the
 * system still explains, -2 a saved denial it no longer explains. savePermissionResult feeds the
 * status, the usage record and the request history. A request shows PermissionGuideDialog first
 * and answers only after the guide is tapped and, for ordinary permissions, after the system
 * request activity returns; a saved -2 or an already granted permission answers at once.
 */
package com.taldetor.flutter.call.flutterCallNative;

import static com.taldetor.AppHarness.call;
import static com.taldetor.AppHarness.callLater;
import static com.taldetor.AppHarness.openFlutterPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;

import androidx.recyclerview.widget.RecyclerView;

import com.taldetor.App;
import com.taldetor.AppHarness;
import com.taldetor.AppTestRunner;
import com.taldetor.anjiaFood.R;
import com.taldetor.base.ui.dialog.PermissionGuideDialog;
import com.taldetor.base.ui.dialog.TwoOperationDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Runtime permissions through MyPermissionManager: status, usage record and history, the request
 * with its guide dialog, the stored result and the settings pages.
 */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PermissionCustomersTest {

    /**
     * Android permission names, joined by commas, or by spaces for permissionGroupList, into one
     * text value.
     */
    private static final String CAMERA = "android.permission.CAMERA";
    private static final String AUDIO = "android.permission.RECORD_AUDIO";

    /**
     * Builds {"permissions":"<list>"}; the list is one comma-separated string inside the JSON, not
     * an array, and goes in without escaping.
     */
    private static String permissions(String list) {
        return "{\"permissions\":\"" + list + "\"}";
    }

    /**
     * Adds the scene text and the status code to save for each permission in the list.
     */
    private static String save(String list, String scene, String status) {
        return "{\"permissions\":\"" + list + "\",\"scene\":\"" + scene + "\",\"status\":\"" + status + "\"}";
    }

    /**
     * Starts requestPermission without waiting; the returned reference stays null until the answer
     * arrives. subTitles reuses the titles, and groups, titles and scenes pair up by position.
     */
    private static AtomicReference<Object> request(String groups, String titles, String scenes) {
        return callLater("requestPermission", "{\"permissionGroupList\":\"" + groups + "\",\"titles\":\"" + titles
                + "\",\"subTitles\":\"" + titles + "\",\"scenes\":\"" + scenes + "\"}");
    }

    /**
     * Idles after the click so work the handler posts, such as dismissing the guide or answering
     * Flutter, has run before the asserts.
     */
    private static void tap(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        AppHarness.idle();
    }

    @Test
    public void statusIsOneCodePerPermissionInTheOrderAsked() {
        App app = AppHarness.start();
        // Nothing is granted or saved yet, so each of the two permissions reports 0, in the order
        // asked.
        assertEquals("0,0", call("getPermissionStatus", permissions(CAMERA + "," + AUDIO)));

        openFlutterPage(app);
        shadowOf(app).grantPermissions(CAMERA);
        // Only CAMERA is granted, so the first code turns 1 while the second stays 0; an empty
        // list answers "".
        assertEquals("1,0", call("getPermissionStatus", permissions(CAMERA + "," + AUDIO)));
        assertEquals("", call("getPermissionStatus", permissions("")));
    }

    @Test
    public void savedResultReadsBackAsDeniedOrAsNeverAskOnceTheSystemStopsAsking() {
        App app = AppHarness.start();
        openFlutterPage(app);
        // A saved -1 reads back as -1 while the system would still show a rationale for CAMERA.
        assertEquals("1", call("savePermissionResult", save(CAMERA, "拍照", "-1")));
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
        assertEquals("-1", call("getPermissionStatus", permissions(CAMERA)));

        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, false);
        // With the rationale gone, the same saved -1 reads as -2; a save without scene and status
        // answers "" instead of "1".
        assertEquals("-2", call("getPermissionStatus", permissions(CAMERA)));
        assertEquals("", call("savePermissionResult", "{\"permissions\":\"" + CAMERA + "\"}"));
    }

    @Test
    public void historyNeedsEveryPermissionAsked() {
        App app = AppHarness.start();
        openFlutterPage(app);
        // History is -1 until a result is saved; after saving CAMERA it is 1, yet CAMERA with the
        // never-saved AUDIO is -1 again.
        assertEquals("-1", call("hadRequestPermissionsHistory", permissions(CAMERA)));
        call("savePermissionResult", save(CAMERA, "拍照", "1"));
        assertEquals("1", call("hadRequestPermissionsHistory", permissions(CAMERA)));
        assertEquals("-1", call("hadRequestPermissionsHistory", permissions(CAMERA + "," + AUDIO)));
    }

    @Test
    public void usageRecordKeepsEverySceneOfAPermissionGroup() {
        App app = AppHarness.start();
        openFlutterPage(app);
        shadowOf(app).grantPermissions(CAMERA);
        // CAMERA is already granted, so the request answers "1" with no tap, and its scene still
        // enters the record beside the saved one.
        assertEquals("1", request(CAMERA, "相机权限", "扫码").get());
        call("savePermissionResult", save(CAMERA, "拍照", "1"));

        // Each entry is a scene, a space and a number; the regex takes the two scenes in either
        // order. AUDIO was never requested or saved, so its record is empty.
        String[] record = ((String) call("getRequestPermissionRecord", permissions(CAMERA))).split(",");
        assertEquals(2, record.length);
        assertTrue(String.join(",", record).matches("(扫码|拍照) \\d+,(扫码|拍照) \\d+"));
        assertEquals("", call("getRequestPermissionRecord", permissions(AUDIO)));
    }

    @Test
    public void requestShowsTheGuideThenAsksTheSystemForEveryGroup() {
        App app = AppHarness.start();
        Activity page = openFlutterPage(app).get();
        // Two groups split by a space give two rows in the guide list; the guide cannot be
        // cancelled, and Flutter gets no answer while it shows.
        AtomicReference<Object> answer = request(CAMERA + " " + AUDIO, "相机权限,麦克风权限", "拍照,录音");
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide instanceof PermissionGuideDialog && guide.isShowing());
        assertFalse(shadowOf(guide).isCancelable());
        assertEquals(2, ((RecyclerView) guide.findViewById(R.id.recy_permissions)).getAdapter().getItemCount());
        assertNull(answer.get());

        // The open button starts the platform's permission request activity; granting both before
        // returning RESULT_OK lets the handler find them granted and answer 1.
        tap(guide, R.id.btn_open_permission);
        ShadowActivity.IntentForResult ask = shadowOf(page).getNextStartedActivityForResult();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", ask.intent.getAction());
        shadowOf(app).grantPermissions(CAMERA, AUDIO);
        shadowOf(page).receiveResult(ask.intent, Activity.RESULT_OK, new Intent());
        AppHarness.idle();
        assertEquals("1", answer.get());
        assertEquals("1,1", call("getPermissionStatus", permissions(CAMERA + "," + AUDIO)));
    }

    @Test
    public void decliningTheGuideAsksNothingAndAnswersDenied() {
        App app = AppHarness.start();
        Activity page = openFlutterPage(app).get();
        AtomicReference<Object> answer = request(CAMERA, "相机权限", "拍照");
        // Closing the guide answers -1 without starting the system request, and the refusal still
        // counts as history.
        tap(ShadowDialog.getLatestDialog(), R.id.img_close);
        assertEquals("-1", answer.get());
        assertNull(shadowOf(page).getNextStartedActivityForResult());
        assertEquals("1", call("hadRequestPermissionsHistory", permissions(CAMERA)));
    }

    @Test
    public void neverAskAnswersAtOnceAndOffersTheSettings() {
        App app = AppHarness.start();
        Activity page = openFlutterPage(app).get();
        // A saved -2 makes the request answer -2 at once and show a TwoOperationDialog, whose
        // right button opens the app's details page in the system settings.
        call("savePermissionResult", save(CAMERA, "拍照", "-2"));
        assertEquals("-2", request(CAMERA, "相机权限", "拍照").get());

        Dialog reminder = ShadowDialog.getLatestDialog();
        assertTrue(reminder instanceof TwoOperationDialog);
        tap(reminder, R.id.tv_dialog_operation_right);
        Intent settings = shadowOf(page).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.taldetor.anjiaFood", settings.getDataString());
    }

    @Test
    public void clipboardIsAllowedByTheGuideAloneAndNotificationsGoToTheirSettings() {
        App app = AppHarness.start();
        Activity page = openFlutterPage(app).get();
        // The two clipboard names need no system request: the guide's open button alone answers 1.
        call("savePermissionResult", save("android.permission.READ_CLIPBOARD,android.permission.WRITE_CLIPBOARD", "粘贴", "0"));
        AtomicReference<Object> clipboard = request("android.permission.READ_CLIPBOARD,android.permission.WRITE_CLIPBOARD", "剪切板权限", "粘贴");
        tap(ShadowDialog.getLatestDialog(), R.id.btn_open_permission);
        assertEquals("1", clipboard.get());
        assertNull(shadowOf(page).getNextStartedActivityForResult());

        // With notifications off, the open button answers -1 and sends the user to the app's
        // notification settings instead.
        shadowOf(app.getSystemService(android.app.NotificationManager.class)).setNotificationsEnabled(false);
        AtomicReference<Object> notification = request("android.permission.NOTIFICATION", "通知栏权限", "消息");
        tap(ShadowDialog.getLatestDialog(), R.id.btn_open_permission);
        assertEquals("-1", notification.get());
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(page).getNextStartedActivity().getAction());
    }

    @Test
    public void requestWithoutGroupsOrKeysAsksNothing() {
        App app = AppHarness.start();
        openFlutterPage(app);
        // Empty groups answer 0; a request with groups but no titles, subTitles or scenes answers
        // "".
        assertEquals("0", request("", "", "").get());
        assertEquals("", call("requestPermission", "{\"permissionGroupList\":\"" + CAMERA + "\"}"));
    }

    @Test
    public void settingsPageIsTheAppsOwnUnlessNotificationsAreOff() {
        App app = AppHarness.start();
        Activity page = openFlutterPage(app).get();
        // An ordinary permission opens the app's details settings, addressed by a package URI.
        assertEquals("1", call("openPermissionSettingPage", permissions(CAMERA)));
        Intent details = shadowOf(page).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:com.taldetor.anjiaFood", details.getDataString());

        shadowOf(app.getSystemService(android.app.NotificationManager.class)).setNotificationsEnabled(false);
        // The notification permission, with notifications off, opens the notification settings
        // naming the app in EXTRA_APP_PACKAGE; an empty list answers "".
        assertEquals("1", call("openPermissionSettingPage", permissions("android.permission.NOTIFICATION")));
        Intent notifications = shadowOf(page).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, notifications.getAction());
        assertEquals(app.getPackageName(), notifications.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        assertEquals("", call("openPermissionSettingPage", permissions("")));
    }
}
