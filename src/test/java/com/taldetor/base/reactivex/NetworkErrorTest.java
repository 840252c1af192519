/*
 * Checks how the app's default error handling shows failed back-end calls. Each test starts the
 * app, points it at a local test server, logs a user in and brings up a Flutter page. It then
 * subscribes one repository call with DefaultDisposableSingleObserver and runs the main looper
 * until a toast or dialog appears. A business error is toasted with the server's message. An ended
 * session shows a dialog that cannot be cancelled and leads to the login page. A server that is
 * down is toasted as network trouble.
 */
package com.taldetor.base.reactivex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;
import android.widget.Toast;

import com.taldetor.App;
import com.taldetor.AppHarness;
import com.taldetor.AppTestRunner;
import com.taldetor.anjiaFood.R;
import com.taldetor.base.net.BackEnd;
import com.taldetor.flutter.FrameFlutterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.Single;
import stub.backend.BackEndServer;

/**
 * A failed back-end call, taken by the app's default observer while a Flutter page is in front:
 * the error goes out as a NetworkThrowableEvent and the page toasts it or, for an ended session,
 * asks the user to sign in again.
 */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NetworkErrorTest {

    /** Subscribes as the app's callers do and runs the main looper until a toast or dialog shows. */
    private static void failWithDefaultObserver(Single<?> call) {
        call.subscribe(new DefaultDisposableSingleObserver<>());
        // Errors reach the UI through the main looper, so the test polls until either a toast or a
        // dialog exists.
        AppHarness.waitFor(() -> ShadowToast.getLatestToast() != null || ShadowDialog.getLatestDialog() != null);
    }

    private static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        // Returns null when no toast has been shown. Otherwise it reads the text from the toast's
        // message view.
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void businessErrorIsToastedWithTheServerMessage() {
        App app = AppHarness.start();
        BackEndServer server = BackEnd.startAndSaveHost();
        // The server answers user 10010's company-info request with a business error.
        BackEnd.login(10010, 1001, "ck-10010");
        AppHarness.flutterPage();

        failWithDefaultObserver(app.getCommonRepository().getCompanyInfo());
        assertEquals("用户已被拉黑，请联系管理员", toastText());
        assertEquals(1, ShadowToast.shownToastCount());
        // A business error only toasts and never shows the sign-in dialog.
        assertNull(ShadowDialog.getLatestDialog());

        // Flutter can report an error through the same path. The errMsg it sends is toasted.
        assertEquals("1", AppHarness.call("receiveNetworkThrowable", "{\"errCode\":-4004,\"errMsg\":\"请先开通VIP\"}"));
        assertEquals("请先开通VIP", toastText());
        server.stop();
    }

    @Test
    public void endedSessionAsksToSignInAgain() {
        App app = AppHarness.start();
        BackEndServer server = BackEnd.startAndSaveHost();
        // The clientKey "ck-replaced" makes the server report that the session has ended.
        BackEnd.login(10086, 1001, "ck-replaced");
        FrameFlutterActivity page = AppHarness.flutterPage().get();

        failWithDefaultObserver(app.getCommonRepository().getSysParams());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("您的账号在其它设备登录", ((TextView) dialog.findViewById(R.id.dialog_contens)).getText().toString());
        // The dialog cannot be cancelled, so the only way out is its button.
        assertFalse(shadowOf(dialog).isCancelable());
        assertNull(ShadowToast.getLatestToast());

        dialog.findViewById(R.id.dialog_positive).performClick();
        AppHarness.idle();
        // The positive button opens the login route and finishes the current Flutter page.
        assertEquals("mobileLoginPage", shadowOf(page).getNextStartedActivity().getStringExtra("url"));
        assertTrue(page.isFinishing());
        server.stop();
    }

    @Test
    public void serverThatIsDownIsToastedAsNetworkTrouble() {
        App app = AppHarness.start();
        // The server is stopped right after the hosts are saved, so every call fails to connect.
        BackEnd.startAndSaveHost().stop();
        AppHarness.flutterPage();

        failWithDefaultObserver(app.getCommonRepository().getProvinceInfoData());
        assertEquals("网络不给力，请检查网络设置", toastText());
    }
}
