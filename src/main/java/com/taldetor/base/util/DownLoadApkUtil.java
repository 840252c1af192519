/*
 * Process-wide singleton that gets an update APK into a folder named after the app on external
 * storage and then opens the system installer for it. startDownLoad and startHiddenDownLoad first
 * store the URL, file name and flags in fields; later steps and installApk read those fields. A
 * forced update runs in the foreground through FileDownloader, with a non-cancellable progress
 * dialog driven by the listener. Other downloads are passed to DownLoadApkService through an
 * Intent. Before downloading, a matching APK already on disk is installed directly, and the
 * network type decides whether to download, warn about mobile data, or stop.
 */
package com.taldetor.base.util;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.taldetor.anjiaFood.R;
import com.taldetor.anjiaFood.ui.common.widget.dialog.ShowProgressDialog;
import com.taldetor.base.ui.dialog.CenterTipsDialog;
import com.taldetor.service.DownLoadApkService;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;

/**
 * 需要的参数 1.下载URL： 2.文件名称：
 */

public class DownLoadApkUtil {

    /**
     * Created on the first getInstance call and kept for the whole process.
     */
    private static DownLoadApkUtil downLoadApkUtil;
    private String apkUrl, apkName;
    private boolean isDownloading;
    private boolean mInstall = true;//下载完成后是否安装
    private boolean isHiddenDownload;//是否需要隐藏下载

    private Context mContext;

    private ShowProgressDialog showProgressDialog;
    private ProgressBar mProgressBar;
    private TextView mDownloadTxt;
    private NotificationManager notificationMrg;
    /*下载路径*/
    private final File download_dir;
    private boolean mForce;//是否强制更新
    private boolean isCompleted;//是否下载完成

    /**
     * Updates mProgressBar, mDownloadTxt and showProgressDialog, which are assigned only in
     * forceDownLoad. This listener must therefore only be attached after that method has run.
     */
    private FileDownloadListener listener = new FileDownloadListener() {
        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            ToastUtils.showToast(mContext, "开始下载");
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            mProgressBar.setMax(totalBytes);
            mProgressBar.setProgress(soFarBytes);

            double v = soFarBytes / (double) totalBytes;
            int i = (int) (v * 100);
            // 99% and above is shown as 100, so a download of 990 of 1000 bytes already reads
            // "100%".
            if (i>=99)i=100;
            mDownloadTxt.setText(i + "%");
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            ToastUtils.showToast(mContext, "下载完成");
            // Once isCompleted is set, the dialog's button and isDownloading switch from exiting
            // or reporting to installing.
            isCompleted = true;
            mProgressBar.setMax(100);
            mProgressBar.setProgress(100);
            showProgressDialog.setNegativeButtonText("立即安装");
            installApk();
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            // Only a toast is shown; the dialog stays open and the download is not restarted here.
            ToastUtils.showToast(mContext, "下载错误请重试！");
        }

        @Override
        protected void warn(BaseDownloadTask task) {
        }
    };


    private DownLoadApkUtil(Context context) {
        mContext = context;
        // Fixed at construction from the first context. installApk and judgeLocationNewApk resolve
        // files against the same folder.
        download_dir = new File(Environment.getExternalStorageDirectory(), context.getString(R.string.app_name));
    }

    public static DownLoadApkUtil getInstance(Context context) {
        if (downLoadApkUtil == null) {
            // Later calls return the existing instance and ignore their context argument.
            downLoadApkUtil = new DownLoadApkUtil(context);
        }
        return downLoadApkUtil;
    }

    /**
     * 先判断手机存储器中是否存在此APK,再判断版本(versionCode),然后判断网络状况 若网络环境为数据流量,提示用户设置网络,若为WIFI直接下载.
     *
     * @param mUrl
     */
    public void startDownLoad(String mUrl, String mTitle, int VC, final boolean force) {
        apkUrl = mUrl;
        apkName = mTitle;
        mForce = force;
        mInstall = true;
        isHiddenDownload = false;
        //判断下载目录下文件是否存在,若存在,直接安装/运行.
        if (judgeLocationNewApk(mTitle, VC)) {
            installApk();
        } else if (NetWorkUtil.getAPNType(mContext) == -1) {
            ToastUtils.showToast(mContext, "请连接网络");
        } else if (NetWorkUtil.getAPNType(mContext) == 2) {
            //弹窗提示用户打开WiFi
            final CenterTipsDialog centerTipsDialog = new CenterTipsDialog(mContext);
            centerTipsDialog.show();
            centerTipsDialog.setContents("您当前连接的是数据流量，是否需要设置WIFI？");
            centerTipsDialog.setNegative("流量下载");
            centerTipsDialog.setPositive("去设置",1);
            centerTipsDialog.setContentCenter();
            centerTipsDialog.setOnSelectListener(new CenterTipsDialog.OnSelectWhichListener() {
                @Override
                public void onSelectedCancel() {
                    centerTipsDialog.dismiss();
                    initDownLoad();
                }

                @Override
                public void onSelectedOk() {
                    centerTipsDialog.dismiss();
                    Intent intent = new Intent();
                    intent.setAction("android.net.wifi.PICK_WIFI_NETWORK");
                    mContext.startActivity(intent);
                }
            });
        } else {
            initDownLoad();
        }
    }

    /**
     * 后台下载APK,仅在WIFI环境下开始下载.
     *
     * @param mUrl
     */
    public void startHiddenDownLoad(String mUrl, String mTitle, boolean install) {
        apkUrl = mUrl;
        apkName = mTitle;
        mInstall = install;
        isHiddenDownload = true;
        // Only type 1 starts the service download. Every other network type returns silently.
        if (NetWorkUtil.getAPNType(mContext) == -1) {
            return;
        } else if (NetWorkUtil.getAPNType(mContext) == 1) {
            startServiceDownLoad();
        }
    }

    private void initDownLoad() {
        if (mForce) {
            forceDownLoad();
        } else {
            startServiceDownLoad();
        }
    }

    private void forceDownLoad() {
        isCompleted = false;
        showProgressDialog = new ShowProgressDialog(mContext);
        showProgressDialog.show();
        // forceDownLoad runs only when mForce is true, so the dialog can't be dismissed by back or
        // by an outside touch.
        showProgressDialog.setCancelable(!mForce);
        showProgressDialog.setCanceledOnTouchOutside(!mForce);
        mProgressBar = showProgressDialog.getProgressBar();
        mDownloadTxt = showProgressDialog.getContent();
        showProgressDialog.setNegativeButtonText("取消下载");
        showProgressDialog.setNegativeButtonOnClickListener(v -> {
            if (isCompleted) {
                installApk();
            } else {
                // Before completion, the only way out of a forced update ends the whole process.
                System.exit(0);
            }
        });
        startDownloadApk();
    }

    /**
     * 第一种方式下载 使用 FileDownloader
     */
    private void startDownloadApk() {
        if (!download_dir.exists()) {
            download_dir.mkdirs();
        }
        FileDownloader.setup(mContext);
        // The target path is download_dir plus apkName, the same path installApk later opens.
        FileDownloader.getImpl().create(apkUrl)
                .setPath(download_dir.toString() + File.separator + apkName)
                .setListener(listener)
                .start();
    }

    private void startServiceDownLoad() {
        //目录不存在则创建
        if (!download_dir.exists()) {
            download_dir.mkdirs();
        }
        serviceDownLoad();
    }

    /**
     * 开启service下载apk
     */
    private void serviceDownLoad() {
        Intent intent = new Intent(mContext, DownLoadApkService.class);
        // These extra keys and values are all that DownLoadApkService receives about this
        // download.
        intent.putExtra("apkName", apkName);
        intent.putExtra("downLoadUrl", apkUrl);
        intent.putExtra("install", mInstall);
        intent.putExtra("isHiddenDownload", isHiddenDownload);
        mContext.startService(intent);
    }

    /**
     * 安装APK
     */
    public void installApk() {
        File mFile = new File(download_dir.toString() + "/" + apkName);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is required because mContext may be a non-Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri uri = FileProvider.getUriForFile(mContext,
                    "com.taldetor.anjiaFood" + ".fileProvider", mFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(mFile),
                    "application/vnd.android.package-archive");
        }
        mContext.startActivity(intent);
    }

    public boolean isDownloading() {
        // Reading the flag after a completed foreground download also opens the installer again.
        if (isCompleted) {
            installApk();
        }
        return isDownloading;
    }

    public void setIsDownloading(boolean isDownloading) {
        this.isDownloading = isDownloading;
    }

    /**
     * 比较版本  若下载路径存在安装包 且 VERSION_CODE 与获取的最新 VERSION_CODE一致 返回true,若不一致返回false.
     * @param localApkName 本地APK的名称
     * @param newVersionCode 服务器获取的最新VERSION_CODE
     */
    public boolean judgeLocationNewApk(String localApkName, int newVersionCode) {
        if (!download_dir.exists()){
            return false;
        }
        apkName = localApkName;
        String apkFile = download_dir.toString() + File.separator + localApkName;
        PackageManager pm = mContext.getPackageManager();
        // Returns null when the file is missing or can't be read as an APK, and false follows.
        // True needs both the same versionCode and this app's own package name.
        PackageInfo info = pm.getPackageArchiveInfo(apkFile,
                PackageManager.GET_ACTIVITIES);
        if (info != null) {
            ApplicationInfo appInfo = info.applicationInfo;
            String appName = pm.getApplicationLabel(appInfo).toString();

            String packageName = appInfo.packageName;
            String versionName = info.versionName;
            int versionCode = info.versionCode;
            return versionCode == newVersionCode && mContext.getPackageName().equals(packageName);
        }
        return false;
    }
}
