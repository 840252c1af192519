/*
 * Handles "showUpgradeDialog": the JSON argument becomes an upgrade model, and upgrade compares
 * its server version code with the built-in threshold and records whether a newer version exists.
 * It then shows the upgrade dialog, installs a previously downloaded APK, or starts a hidden
 * background download. Dialog and guide-install prompts are limited to once per day by timestamps
 * kept in the preference manager. The dialog is kept in a field so that a call made while one is
 * showing does nothing, and the dialog's confirm action asks for install permission before the
 * visible download starts.
 */
package com.taldetor.flutter.call.flutterCallNative;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.taldetor.App;
import com.taldetor.anjiaFood.ui.common.model.UpgradeVersionModel;
import com.taldetor.anjiaFood.ui.common.utils.DeviceManagerUtils;
import com.taldetor.anjiaFood.ui.common.widget.dialog.UpgradeVersionDialog;
import com.taldetor.base.util.DownLoadApkUtil;
import com.taldetor.base.util.MyPermissionManager;
import com.taldetor.base.util.PrefManager;

import io.flutter.plugin.common.MethodChannel;

/**
 * 展示升级对话框
 */
public class ShowUpgradeDialogCustomer extends BaseCustomer {


    private final Gson mGson;
    private final PrefManager mPrefManager;
    private final MyPermissionManager mMyPermissionManager;
    /**
     * Holds the last dialog created, so that showUpgradeNoticeDialog can skip when one is already
     * on screen.
     */
    private UpgradeVersionDialog mUpgradeVersionDialog;

    public ShowUpgradeDialogCustomer(Gson gson,
                                     PrefManager prefManager,
                                     MyPermissionManager myPermissionManager) {
        super("showUpgradeDialog");
        mGson = gson;
        mPrefManager = prefManager;
        mMyPermissionManager = myPermissionManager;
    }

    @Override
    public void operation(String params, MethodChannel.Result result) {
        // An empty argument replies "0" and changes no stored state, unlike the empty reply sent
        // when no activity is available.
        if (TextUtils.isEmpty(params)) {
            result.success("0");
            return;
        }
        Activity activity = App.getInstance().getAppLifecycleTracker().getCurrentActivity();
        if (activity == null) {
            result.success("");
            return;
        }
        UpgradeVersionModel upgradeVersionModel = mGson.fromJson(params, UpgradeVersionModel.class);
        // An IsIgnoreCondition of "1" sends upgrade straight to the dialog, skipping pre-download
        // and the daily limit.
        boolean justDialog = "1".equals(upgradeVersionModel.getIsIgnoreCondition());
        upgrade(activity, upgradeVersionModel, justDialog);
        result.success("1");
    }


    /**
     * Picks the upgrade path. A null server code, or one not above the threshold, clears the
     * new-version flag and stops. Otherwise the flag is set. A forced upgrade or justDialog shows
     * the dialog at once. An AdvanceDown that is neither empty nor "0" takes the pre-download
     * path. Every other case shows the dialog at most once per day.
     */
    private void upgrade(Activity activity, UpgradeVersionModel upgradeVersionModel, boolean justDialog) {
        Integer serverVersionCode = upgradeVersionModel.getServerVersionCode();
        DeviceManagerUtils.getDeviceType();
        upgradeVersionModel.getAppStore();
        // 115 为当前应用的版本号
        if (serverVersionCode == null || serverVersionCode <= 115) {
            mPrefManager.setHasNewVersion(false);
            return;
        }
        mPrefManager.setHasNewVersion(true);
        if (upgradeVersionModel.isForceUpgrade() || justDialog) {
            showUpgradeNoticeDialog(activity, upgradeVersionModel);
        } else {
            if (!TextUtils.isEmpty(upgradeVersionModel.getAdvanceDown()) && !"0".equals(upgradeVersionModel.getAdvanceDown())) {
                //如果正常更新的时候需要预下载apk
                boolean isLocationNew = judgeApk(activity, getApkName(upgradeVersionModel), upgradeVersionModel.getServerVersionCode());
                // AdvanceDown "2" asks for install guidance once the APK is present; any other
                // non-empty, non-"0" value only pre-downloads.
                boolean isGuideInstall = "2".equals(upgradeVersionModel.getAdvanceDown());
                long currentTime = System.currentTimeMillis();
                // isLocationNew is true when the download utility finds a local file with this
                // version's name that matches the server version code.
                if (isLocationNew) {
                    //是否需要显示引导安装
                    if (isGuideInstall) {
                        //需要分析递增时间和显示时间相差24小时
                        String guideInstallTime = mPrefManager.getGuideInstallTime();
                        // Elapsed milliseconds are divided down to whole days, so the prompt
                        // returns only after a full day. For example, a stored time 23 hours ago
                        // gives 82800000 / 1000 / 86400 = 0 and is skipped, while 25 hours ago
                        // gives 1 and installs.
                        if (TextUtils.isEmpty(guideInstallTime) || (!TextUtils.isEmpty(guideInstallTime)
                                && (currentTime - Long.parseLong(guideInstallTime)) / 1000L / 86400L >= 1L)) {
                            installApk(activity);
                            // The timestamp is written only after a prompt is shown, which
                            // restarts the one-day window.
                            mPrefManager.setGuideInstallTim(String.valueOf(currentTime));
                        }
                    }
                } else {
                    // With no matching local file, the hidden download starts and the guide time
                    // is stamped now, so the install prompt in the branch above waits a full day
                    // after the download starts.
                    hiddenDownLoadApk(activity, upgradeVersionModel.getUpdateUrl(), getApkName(upgradeVersionModel), isGuideInstall);
                    mPrefManager.setGuideInstallTim(String.valueOf(currentTime));
                }
            } else {
                // This timestamp is written only in the dialog's permission-granted callback, so
                // it limits the dialog to once a day after the user has chosen to download.
                String prefShowUpdatePopupwindow = mPrefManager.getShowUpdatePopupwindow();
                long currentTime = System.currentTimeMillis();
                if (TextUtils.isEmpty(prefShowUpdatePopupwindow) || (!TextUtils.isEmpty(prefShowUpdatePopupwindow)
                        && (currentTime - Long.parseLong(prefShowUpdatePopupwindow)) / 1000L / 86400L >= 1L)) {
                    showUpgradeNoticeDialog(activity, upgradeVersionModel);
                }
            }
        }
    }

    /**
     * Builds the file name shared by the dialog download, the hidden download and the local-file
     * check; for example, version "2.3.0" gives "anjiaFood_v2.3.0.apk". All three must use the
     * same name for the local check to find a finished download.
     */
    private String getApkName(UpgradeVersionModel upgradeVersionModel) {
        return "anjiaFood_v" + upgradeVersionModel.getVersion() + ".apk";
    }

    /**
     * Shows the dialog unless the last one is still showing; the forced-upgrade flag goes to the
     * dialog's constructor.
     */
    private void showUpgradeNoticeDialog(Activity activity, UpgradeVersionModel upgradeVersionModel) {
        if (mUpgradeVersionDialog != null && mUpgradeVersionDialog.isShowing()) {
            return;
        }
        mUpgradeVersionDialog = new UpgradeVersionDialog(activity, upgradeVersionModel.isForceUpgrade());
        mUpgradeVersionDialog.show();
        mUpgradeVersionDialog.setVersion(upgradeVersionModel.getVersion());
        mUpgradeVersionDialog.setContent(upgradeVersionModel.getUpdateContent());
        mUpgradeVersionDialog.setOnSelectListener(() -> {
            mUpgradeVersionDialog.dismiss();
            // Confirming closes the dialog and then asks for install-package permission. Only when
            // that callback runs does the visible download start and the daily dialog timestamp
            // get stored.
            mMyPermissionManager.requestInstallApkPermissions(activity, () -> {
                DownLoadApkUtil.getInstance(activity)
                        .startDownLoad(upgradeVersionModel.getUpdateUrl(),
                                getApkName(upgradeVersionModel),
                                upgradeVersionModel.getServerVersionCode(),
                                upgradeVersionModel.isForceUpgrade());
                mPrefManager.setShowUpdatePopupwindow(System.currentTimeMillis() + "");
            });
        });
    }


    /**
     * 判断之前是否下载过apk，有则判断版本和升级的是否一样
     *
     * @param context         上下文
     * @param apkName         apk名字
     * @param serverVersionCo 服务器版本号
     */
    private boolean judgeApk(Activity context, String apkName, int serverVersionCo) {
        DownLoadApkUtil downLoadApkUtil = DownLoadApkUtil.getInstance(context);
        return downLoadApkUtil.judgeLocationNewApk(apkName, serverVersionCo);
    }

    /**
     * 安装
     */
    private void installApk(Activity context) {
        DownLoadApkUtil downLoadApkUtil = DownLoadApkUtil.getInstance(context);
        downLoadApkUtil.installApk();
    }

    /**
     * 后台下载apk
     *
     * @param downLoadUrl 下载链接
     * @param apkName     apk名
     * @param isForce     下载完成后是否引导安装
     */
    private void hiddenDownLoadApk(Activity context, String downLoadUrl, String apkName, boolean isForce) {
        DownLoadApkUtil downLoadApkUtil = DownLoadApkUtil.getInstance(context);
        downLoadApkUtil.startHiddenDownLoad(downLoadUrl, apkName, isForce);
    }
}
