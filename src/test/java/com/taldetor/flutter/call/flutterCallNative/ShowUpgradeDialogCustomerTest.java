/*
 * Plays out the upgrade prompt that Flutter requests with showUpgradeDialog: what the prompt shows
 * and how often, the download, and the intent that hands the APK to the installer. setUp starts a
 * stub server with a 300,000-byte APK and the app with a Flutter page, wifi, and install and
 * storage permissions. model builds the JSON for each call and network switches the connection.
 * FileDownloader works on its own threads, so runUntil advances the main looper and creates and
 * starts any requested services while waiting. assertInstalls compares the install intent and the
 * file on disk with the served bytes. One test uses a server that holds back half the file so the
 * download can be paused mid-way.
 */
package com.taldetor.flutter.call.flutterCallNative;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.sun.net.httpserver.HttpServer;
import com.taldetor.App;
import com.taldetor.AppHarness;
import com.taldetor.AppTestRunner;
import com.taldetor.anjiaFood.R;
import com.taldetor.anjiaFood.ui.common.widget.dialog.ShowProgressDialog;
import com.taldetor.anjiaFood.ui.common.widget.dialog.UpgradeVersionDialog;
import com.taldetor.base.ui.dialog.CenterTipsDialog;
import com.taldetor.service.DownLoadApkService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import stub.backend.BackEndServer;

/**
 * The upgrade as Flutter asks for it (showUpgradeDialog): when the prompt shows, the APK download
 * in the foreground or through DownLoadApkService, and the hand-off to the package installer
 * through the FileProvider. The APK is served from 127.0.0.1.
 */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ShowUpgradeDialogCustomerTest {
    /**
     * One day in milliseconds; tests back-date a saved time by a day plus one second so that a
     * once-a-day limit has passed.
     */
    private static final long DAY_MS = 24 * 60 * 60 * 1000L;

    /**
     * Services that runUntil built, keyed by class name, so later starts of the same service go to
     * the same instance.
     */
    private final Map<String, Service> mServices = new HashMap<>();
    /**
     * How many responses heldBackServer is still writing; zero means the downloader has no open
     * connection to it.
     */
    private final AtomicInteger mServing = new AtomicInteger();
    private BackEndServer mServer;
    private App mApp;
    private byte[] mApk;
    private String mApkUrl;

    @Before
    public void setUp() throws IOException {
        mServer = new BackEndServer().start();
        mApp = AppHarness.start();
        // A Flutter page in front, as when Dart sends the call; install and storage access granted.
        AppHarness.flutterPage();
        // Gives the shadow an external storage directory, which apkDir and the downloaded file
        // rely on.
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(mApp.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(mApp).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.MANAGE_EXTERNAL_STORAGE");
        // Wifi by default, so the download starts without the mobile-data question.
        network(ConnectivityManager.TYPE_WIFI);
        mApk = new byte[300_000];
        // Each byte is its index cut to 8 bits, so a truncated file or one with parts out of order
        // fails the byte comparison.
        for (int i = 0; i < mApk.length; i++) {
            mApk[i] = (byte) i;
        }
        // The URL that model puts into updateUrl.
        mApkUrl = mServer.putFile("anjiaFood.apk", mApk);
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    @Test
    public void forcedUpgradeDownloadsInTheForegroundAndHandsTheApkToTheInstaller() throws Exception {
        // force "1" makes a forced upgrade: the prompt cannot be cancelled and has no close icon.
        assertEquals("1", AppHarness.call("showUpgradeDialog", model("1", null, null)));
        UpgradeVersionDialog dialog = (UpgradeVersionDialog) ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(View.GONE, dialog.getViewBinding().imgClose.getVisibility());
        assertEquals("V1.2.0版本升级", dialog.getViewBinding().tvVersion.getText().toString());
        // The three parts of updateContent, split at the full-width semicolons, become three rows,
        // the first holding the first part.
        assertEquals(3, dialog.getViewBinding().recyclerView.getAdapter().getItemCount());
        TextView firstRow = dialog.getViewBinding().recyclerView.getChildAt(0).findViewById(R.id.tv_content);
        assertEquals("修复已知问题", firstRow.getText().toString());

        // In a forced upgrade the download runs in the foreground behind a progress dialog that
        // cannot be cancelled.
        dialog.getViewBinding().btnUpgrade.performClick();
        ShowProgressDialog progress = (ShowProgressDialog) ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(progress).isCancelable());
        assertEquals("取消下载", progress.getViewBinding().tvCancel.getText().toString());

        // When the download ends, the installer is launched, the toast and the button text change,
        // and the bar stands at 100.
        assertInstalls(awaitInstall(), mApk);
        assertEquals("下载完成", ShadowToast.getTextOfLatestToast());
        assertEquals("立即安装", progress.getViewBinding().tvCancel.getText().toString());
        assertEquals(100, progress.getProgressBar().getProgress());
    }

    @Test
    public void promptShowsForANewerVersionAtMostOnceADayAfterItWasAccepted() {
        // Empty text answers 0. Lowering serverVersionCode from 120 to 115 still answers 1, but no
        // prompt opens because that version is not taken as newer.
        assertEquals("0", AppHarness.call("showUpgradeDialog", ""));
        assertEquals("1", AppHarness.call("showUpgradeDialog", model("0", null, null).replace("120", "115")));
        assertNull(ShadowDialog.getLatestDialog());

        // Closed without accepting: it comes again on the next call.
        AppHarness.call("showUpgradeDialog", model("0", null, null));
        UpgradeVersionDialog first = (UpgradeVersionDialog) ShadowDialog.getLatestDialog();
        assertTrue(shadowOf(first).isCancelable());
        first.getViewBinding().imgClose.performClick();
        AppHarness.call("showUpgradeDialog", model("0", null, null));
        UpgradeVersionDialog second = (UpgradeVersionDialog) ShadowDialog.getLatestDialog();
        assertNotSame(first, second);

        // Accepted: not again within 24 hours, unless the condition is ignored.
        second.getViewBinding().btnUpgrade.performClick();
        AppHarness.call("showUpgradeDialog", model("0", null, null));
        assertSame(second, ShadowDialog.getLatestDialog());
        // isIgnoreCondition "1" bypasses that limit and opens a new prompt.
        AppHarness.call("showUpgradeDialog", model("0", null, "1"));
        Dialog ignoring = ShadowDialog.getLatestDialog();
        assertNotSame(second, ignoring);
        ignoring.dismiss();
        // Back-dating the accepted time by a day and a second lets a plain call show the prompt
        // again.
        mApp.getPrefManager().setShowUpdatePopupwindow(String.valueOf(System.currentTimeMillis() - DAY_MS - 1000));
        AppHarness.call("showUpgradeDialog", model("0", null, null));
        assertNotSame(ignoring, ShadowDialog.getLatestDialog());
    }

    @Test
    public void normalUpgradeDownloadsInTheServiceWhoseNotificationButtonPausesAndResumes() throws Exception {
        CountDownLatch release = new CountDownLatch(1);
        // This server stalls on the second half of the file until release counts down, which keeps
        // the download running long enough to pause it.
        HttpServer held = heldBackServer(release);
        try {
            String url = "http://127.0.0.1:" + held.getAddress().getPort() + "/anjiaFood.apk";
            // The model's updateUrl is pointed at the held server instead of the stub.
            AppHarness.call("showUpgradeDialog", model("0", null, null).replace(mApkUrl, url));
            ((UpgradeVersionDialog) ShadowDialog.getLatestDialog()).getViewBinding().btnUpgrade.performClick();
            // peek leaves the start queued, so runUntil below still creates and starts the service
            // from it.
            Intent start = shadowOf(mApp).peekNextStartedService();
            assertEquals(DownLoadApkService.class.getName(), start.getComponent().getClassName());
            // The default of true makes the assert fail if the extra is missing; a download
            // started from the prompt is not hidden.
            assertFalse(start.getBooleanExtra("isHiddenDownload", true));

            NotificationManager notifications = mApp.getSystemService(NotificationManager.class);
            runUntil(() -> shadowOf(notifications).getNotification(0) != null);
            // The notification's RemoteViews are inflated into real views so their text can be
            // read and their button clicked.
            View content = shadowOf(notifications).getNotification(0).contentView.apply(mApp, new FrameLayout(mApp));
            assertTrue(((TextView) content.findViewById(R.id.tv_text)).getText().toString().startsWith("当前进度:"));
            // FileDownloader tracks a task by URL and path, so the status check needs the same APK
            // path the service saves to.
            String path = new File(apkDir(), "anjiaFood_v1.2.0.apk").getPath();

            // The first click pauses the running download.
            content.findViewById(R.id.icon_start_btn).performClick();
            AppHarness.idle();
            assertEquals(FileDownloadStatus.paused, FileDownloader.getImpl().getStatus(url, path));
            // The paused connection ends once the rest is sent; then the button starts it again.
            release.countDown();
            // Waits until the held connection has closed, so the resume below opens a new request.
            runUntil(() -> mServing.get() == 0);
            // The second click resumes; the download completes, the installer is launched, and the
            // notification is removed.
            content.findViewById(R.id.icon_start_btn).performClick();
            assertInstalls(awaitInstall(), mApk);
            assertNull(shadowOf(notifications).getNotification(0));
        } finally {
            held.stop(0);
        }
    }

    @Test
    public void noNetworkOrMobileDataStopOrAskBeforeTheDownload() {
        // -1 stands for no network: the prompt's upgrade button only shows a toast and no service
        // starts.
        network(-1);
        // isIgnoreCondition "1" keeps the once-a-day limit from hiding the prompts that follow in
        // this test.
        AppHarness.call("showUpgradeDialog", model("0", null, "1"));
        ((UpgradeVersionDialog) ShadowDialog.getLatestDialog()).getViewBinding().btnUpgrade.performClick();
        assertEquals("请连接网络", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(mApp).getNextStartedService());

        // On mobile data a tips dialog asks first; its positive button opens the wifi picker and
        // starts no download.
        network(ConnectivityManager.TYPE_MOBILE);
        AppHarness.call("showUpgradeDialog", model("0", null, "1"));
        ((UpgradeVersionDialog) ShadowDialog.getLatestDialog()).getViewBinding().btnUpgrade.performClick();
        CenterTipsDialog tips = (CenterTipsDialog) ShadowDialog.getLatestDialog();
        assertEquals("您当前连接的是数据流量，是否需要设置WIFI？", tips.getViewBinding().dialogContens.getText().toString());
        tips.getViewBinding().dialogPositive.performClick();
        assertEquals("android.net.wifi.PICK_WIFI_NETWORK", shadowOf(mApp).getNextStartedActivity().getAction());
        assertNull(shadowOf(mApp).getNextStartedService());

        // The negative button goes ahead over mobile data; the service receives the model's URL
        // and a file name carrying its version 1.2.0.
        AppHarness.call("showUpgradeDialog", model("0", null, "1"));
        ((UpgradeVersionDialog) ShadowDialog.getLatestDialog()).getViewBinding().btnUpgrade.performClick();
        ((CenterTipsDialog) ShadowDialog.getLatestDialog()).getViewBinding().dialogNegative.performClick();
        Intent start = shadowOf(mApp).getNextStartedService();
        assertEquals(DownLoadApkService.class.getName(), start.getComponent().getClassName());
        assertEquals(mApkUrl, start.getStringExtra("downLoadUrl"));
        assertEquals("anjiaFood_v1.2.0.apk", start.getStringExtra("apkName"));
    }

    @Test
    public void advanceDownloadRunsOnWifiOnlyThenGuidesTheInstallOnceADay() throws Exception {
        network(ConnectivityManager.TYPE_MOBILE);
        // advanceDown "2" on mobile data does nothing: it starts no service and shows no dialog.
        AppHarness.call("showUpgradeDialog", model("0", "2", null));
        assertNull(shadowOf(mApp).getNextStartedService());
        assertNull(ShadowDialog.getLatestDialog());

        network(ConnectivityManager.TYPE_WIFI);
        // On wifi the same call starts a hidden download, which launches the installer without
        // leaving a notification.
        AppHarness.call("showUpgradeDialog", model("0", "2", null));
        assertTrue(shadowOf(mApp).peekNextStartedService().getBooleanExtra("isHiddenDownload", false));
        assertInstalls(awaitInstall(), mApk);
        assertNull(shadowOf(mApp.getSystemService(NotificationManager.class)).getNotification(0));

        // The APK is there with the server's version code (as the package parser reads it).
        PackageInfo apk = new PackageInfo();
        apk.packageName = mApp.getPackageName();
        apk.versionCode = 120;
        apk.applicationInfo = new ApplicationInfo();
        apk.applicationInfo.packageName = apk.packageName;
        shadowOf(mApp.getPackageManager()).setPackageArchiveInfo(new File(apkDir(), "anjiaFood_v1.2.0.apk").getPath(), apk);
        // The APK is present and an install was already guided today, so this call starts nothing.
        AppHarness.call("showUpgradeDialog", model("0", "2", null));
        assertNull(shadowOf(mApp).getNextStartedActivity());
        // Back-dating the guide time by a day and a second makes the next call launch the
        // installer again from the existing file.
        mApp.getPrefManager().setGuideInstallTim(String.valueOf(System.currentTimeMillis() - DAY_MS - 1000));
        AppHarness.call("showUpgradeDialog", model("0", "2", null));
        assertInstalls(shadowOf(mApp).getNextStartedActivity(), mApk);

        // From the prompt, too, the APK there is installed without a download.
        AppHarness.call("showUpgradeDialog", model("0", null, "1"));
        ((UpgradeVersionDialog) ShadowDialog.getLatestDialog()).getViewBinding().btnUpgrade.performClick();
        assertInstalls(shadowOf(mApp).getNextStartedActivity(), mApk);
        assertNull(shadowOf(mApp).getNextStartedService());
    }

    private String model(String force, String advanceDown, String isIgnoreCondition) {
        // Builds the upgrade JSON; advanceDown and isIgnoreCondition are left out entirely when
        // null. For example, model("1", null, null) gives only version, serverVersionCode, force,
        // updateContent and updateUrl.
        return "{\"version\":\"1.2.0\",\"serverVersionCode\":120,\"force\":\"" + force + "\""
                + ",\"updateContent\":\"修复已知问题；优化下载；新增提醒\",\"updateUrl\":\"" + mApkUrl + "\""
                + (advanceDown == null ? "" : ",\"advanceDown\":\"" + advanceDown + "\"")
                + (isIgnoreCondition == null ? "" : ",\"isIgnoreCondition\":\"" + isIgnoreCondition + "\"") + "}";
    }

    /** type -1: no network. */
    private void network(int type) {
        ConnectivityManager manager = mApp.getSystemService(ConnectivityManager.class);
        // A null active network means no connection; any other type becomes a connected network of
        // that type.
        shadowOf(manager).setActiveNetworkInfo(type == -1 ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    private File apkDir() {
        // The APK's expected folder: a directory named after the app's app_name string on external
        // storage.
        return new File(Environment.getExternalStorageDirectory(), mApp.getString(R.string.app_name));
    }

    /** The installer's view: an APK through the app's FileProvider, readable with the granted URI. */
    private void assertInstalls(Intent install, byte[] content) throws IOException {
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.taldetor.anjiaFood.fileProvider", install.getData().getAuthority());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Querying the content URI checks that the FileProvider maps it to the downloaded file
        // with the right display name and size.
        try (Cursor file = mApp.getContentResolver().query(install.getData(), null, null, null, null)) {
            assertTrue(file.moveToFirst());
            assertEquals("anjiaFood_v1.2.0.apk", file.getString(file.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(content.length, file.getLong(file.getColumnIndex(OpenableColumns.SIZE)));
        }
        assertArrayEquals(content, Files.readAllBytes(new File(apkDir(), "anjiaFood_v1.2.0.apk").toPath()));
    }

    private Intent awaitInstall() throws InterruptedException {
        // peek is used so the intent stays queued during the wait; it is taken only once it is
        // there.
        runUntil(() -> shadowOf(mApp).peekNextStartedActivity() != null);
        return shadowOf(mApp).getNextStartedActivity();
    }

    /**
     * Plays Android while the download runs on FileDownloader's threads: the main looper's clock
     * goes on, and services the app started are created and started.
     */
    private void runUntil(BooleanSupplier done) throws InterruptedException {
        // At most 2000 rounds, each with 100 ms of looper time and a real 10 ms sleep, so a wait
        // that never ends fails after at least 20 seconds.
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent intent;
            // Drains every requested service start, building each service class once and
            // delivering each start to it with start id 1.
            while ((intent = shadowOf(mApp).getNextStartedService()) != null) {
                String name = intent.getComponent().getClassName();
                if (!mServices.containsKey(name)) {
                    mServices.put(name, Robolectric.buildService(serviceClass(name), intent).create().get());
                }
                mServices.get(name).onStartCommand(intent, 0, 1);
            }
            // The real sleep gives the downloader threads time between rounds, since looper time
            // alone does not move them.
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @SuppressWarnings("unchecked")
    private static Class<Service> serviceClass(String name) {
        try {
            // An unknown class ends the test with an AssertionError instead of a checked
            // exception.
            return (Class<Service>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Serves mApk on 127.0.0.1, holding its second half back until release opens; counts open answers. */
    private HttpServer heldBackServer(CountDownLatch release) throws IOException {
        // Port 0 lets the system pick a free loopback port, read back later through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // A pool of threads lets other requests be answered while one response is held back.
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/anjiaFood.apk", exchange -> {
            mServing.incrementAndGet();
            // The full length is declared even though only half of it is sent before release.
            exchange.sendResponseHeaders(200, mApk.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(mApk, 0, mApk.length / 2);
                out.flush();
                // Waits at most 10 seconds, then sends the rest whether or not release counted
                // down.
                release.await(10, TimeUnit.SECONDS);
                out.write(mApk, mApk.length / 2, mApk.length - mApk.length / 2);
            } catch (IOException | InterruptedException ignored) {
                // the downloader closed the connection (a trial request, or the pause)
            } finally {
                // Runs on every exit, so mServing counts only the responses still being written.
                mServing.decrementAndGet();
            }
        });
        server.start();
        return server;
    }
}
