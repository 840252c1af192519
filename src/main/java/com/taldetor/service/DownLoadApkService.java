/*
 * Downloads an update package in the background and can hand the finished file to the system
 * installer. Each start command reads the file name, URL and two flags from the intent, then
 * starts a FileDownloader task that writes into a folder named after the app on external storage.
 * While the download runs, the listener redraws one ongoing notification (id 0) with a progress
 * bar and a pause/resume button. That button fires a broadcast that only this service's receiver
 * handles, and the receiver toggles the shared downloadTask and isDownLoading state. On completion
 * the notification is cancelled and, if requested, the install screen is opened.
 */
package com.taldetor.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.taldetor.App;
import com.taldetor.anjiaFood.R;
import com.taldetor.base.util.NumberHelper;
import com.taldetor.base.util.ToastUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;

/**
 * 版本更新包后台下载Service
 *
 */
public class DownLoadApkService extends Service {

    /**
     * Replaced on every onStartCommand with the "downLoadUrl" extra before startDownLoad uses it.
     */
    private String apkUrl = "";
    /**
     * Built when the service object is created, so App.getInstance() must already be available at
     * that point; installApk rebuilds the file path from this same folder.
     */
    private final File download_dir = new File(Environment.getExternalStorageDirectory(), App.getInstance().getString(R.string.app_name));// 存放更新包的文件夹

    private NotificationManager notificationMrg;
    private String apkName;
    /**
     * Points to the most recent task only; each startDownLoad replaces it, and the click receiver
     * pauses or restarts whichever task is stored here.
     */
    private BaseDownloadTask downloadTask;
    /**
     * Set true when a task starts and flipped by the notification button; it decides both the
     * button icon and whether a click pauses or resumes.
     */
    private boolean isDownLoading;
    /**
     * Taken from the "install" extra, which defaults to true when absent.
     */
    private boolean install;

    /**
     * From the "isHiddenDownload" extra, default false; when true the start toast and progress
     * notification are skipped, but completion still cancels notification 0 and may still install.
     */
    private boolean isHiddenDownload;
    private final String NOTIFICATION_CLICK_ACTION = "com.taldetor.downloadapk.click";
    private final String DOWNLOAD_CHANNEL_ID = "download_apk";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        notificationMrg = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // From Android O on, a notification built with DOWNLOAD_CHANNEL_ID needs this channel to
        // exist; low importance keeps progress updates silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationMrg.createNotificationChannel(new NotificationChannel(DOWNLOAD_CHANNEL_ID,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        /**
         * 注册广播，响应通知栏按钮的点击
         */
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(NOTIFICATION_CLICK_ACTION);
        // Not exported, so other apps cannot send to it; the broadcast PendingIntent built in
        // updateProgress comes from this app, so it is still delivered.
        ContextCompat.registerReceiver(this, onClickReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    private void startDownLoad() {
        // The target folder must exist before the downloader writes to the path set below.
        if (!download_dir.exists()) {
            download_dir.mkdirs();
        }
        // setup must run before getImpl() so the downloader has a context.
        FileDownloader.setup(this);
        // The file path is folder + separator + apkName; installApk opens the file at the same
        // path.
        downloadTask = FileDownloader.getImpl().create(apkUrl).setPath(download_dir.toString() + File.separator + apkName).setListener(listener);
        downloadTask.start();
        isDownLoading = true;
    }

    private void updateProgress(int so_far_bytes, int total_bytes) {
        // Tapping the notification body opens the app's launch activity; if the package has no
        // launch intent, an empty Intent is used instead.
        Intent updateIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (updateIntent == null) {
            updateIntent = new Intent();
        }
        updateIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                updateIntent, PendingIntent.FLAG_IMMUTABLE);
        // A fresh notification is built on every progress callback and replaces the previous one
        // through the shared id.
        Notification notification = new NotificationCompat.Builder(this, DOWNLOAD_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher)
                .setTicker(App.getInstance().getString(R.string.app_name) + "正在下载...")
                .setWhen(System.currentTimeMillis())
                .build();
        // Marks the notification as ongoing while the download is in progress.
        notification.flags |= Notification.FLAG_ONGOING_EVENT;
        RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.layout_notification_download_apk);
        contentView.setTextViewText(R.id.tv_title, "更新提示:");
        // Percentage example: 512 of 2048 bytes gives 512/2048*100 = 25, formatted with up to two
        // decimals as "25%".
        contentView.setTextViewText(R.id.tv_text, "当前进度:" + NumberHelper.formatNumber((double) so_far_bytes / total_bytes * 100, "##0.##") + "%");
        // Uses the byte counts directly as the bar's maximum and current value.
        contentView.setProgressBar(R.id.progressBar, total_bytes, so_far_bytes, false);

        // The icon follows isDownLoading at the moment this notification is built.
        if (isDownLoading) {
            contentView.setImageViewResource(R.id.icon_start_btn, R.drawable.icon_download_start);
        } else {
            contentView.setImageViewResource(R.id.icon_start_btn, R.drawable.icon_download_pause);
        }
        // The button sends NOTIFICATION_CLICK_ACTION, which the receiver registered in onCreate
        // handles.
        Intent intent = new Intent(NOTIFICATION_CLICK_ACTION);
        PendingIntent startBtnClickPendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        contentView.setOnClickPendingIntent(R.id.icon_start_btn, startBtnClickPendingIntent);

        notification.contentView = contentView;

        // 把Notification传递给NotificationManager
        notification.contentIntent = pendingIntent;
        // Id 0 is shared with completed(), which cancels this same notification.
        notificationMrg.notify(0, notification);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent carries no download parameters, so nothing is started.
        if (intent == null) {
            return super.onStartCommand(null, flags, startId);
        }

        // Every start command overwrites these fields, and the listener and installApk read them
        // later.
        apkName = intent.getStringExtra("apkName");
        apkUrl = intent.getStringExtra("downLoadUrl");
        install = intent.getBooleanExtra("install", true);
        isHiddenDownload = intent.getBooleanExtra("isHiddenDownload", false);
        // Each start command begins a new task and replaces downloadTask, even if an earlier
        // download is still running.
        startDownLoad();

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pauses the downloader's tasks that use this service's listener, so callbacks stop after
        // the service is gone.
        FileDownloader.getImpl().pause(listener);

        // Unregistering is wrapped in try because unregisterReceiver throws if the receiver is not
        // registered.
        try {
            if (onClickReceiver != null) {
                unregisterReceiver(onClickReceiver);
            }
        } catch (Exception ignore) {

        }
    }

    /**
     * 安装新版本程序
     *
     */
    private void installApk() {
        // Same path that startDownLoad passed to setPath, since "/" is the file separator on
        // Android.
        File file = new File(download_dir.toString() + "/" + apkName);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From Android N on the file is shared through a content URI from FileProvider; the
        // authority string must match the provider declared for the app, and the read grant lets
        // the installer open it. Older versions get a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //参数1 上下文, 参数2 Provider主机地址 和配置文件中保持一致   参数3  共享的文件
            Uri apkUri = FileProvider.getUriForFile(this, "com.taldetor.anjiaFood.fileProvider", file);
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }

    /**
     * Shared by every task this service creates and also used as the key for pausing in onDestroy.
     */
    private FileDownloadListener listener = new FileDownloadListener() {
        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            if (!isHiddenDownload) {
                ToastUtils.showToast(App.getInstance(), "开始下载");
            }
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            if (!isHiddenDownload) {
                updateProgress(soFarBytes, totalBytes);
            }
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            // Cancels the progress notification whether or not it was shown, then opens the
            // installer only when the install flag is set.
            notificationMrg.cancel(0);// 下载完成，把进度条取消掉
            if (install) {
                installApk();
            }
        }

        @Override
        protected void warn(BaseDownloadTask task) {

        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {

        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }
    };

    BroadcastReceiver onClickReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A tap while downloading pauses the task; a tap while paused restarts it, first
            // calling reuse() when the task has been used and is not running, because the
            // downloader needs that before start() can run the same task again.
            if (intent.getAction().equals(NOTIFICATION_CLICK_ACTION)) {
                if (isDownLoading) {
                    downloadTask.pause();
                    isDownLoading = false;

                } else {
                    isDownLoading = true;
                    if (downloadTask.isUsing() && !downloadTask.isRunning()) {
                        downloadTask.reuse();
                    }

                    downloadTask.start();
                }
            }
        }
    };
}
