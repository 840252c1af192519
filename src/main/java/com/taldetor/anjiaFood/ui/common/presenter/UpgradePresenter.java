/*
 * Fetches upgrade information from the repository and, in upgrade, decides what to do with it:
 * clear or set the has-new-version flag, show the upgrade dialog, start a hidden download, or
 * offer to install an APK that is already on disk. The response arrives through a single observer
 * bound to the view's lifecycle provider. The dialog field is shared by showUpgradeNoticeDialog
 * and onDestroyEvent, so this presenter never stacks a second dialog and dismisses a showing one
 * on destroy. Timestamps kept in PrefManager limit the non-forced prompts to one per whole day.
 */
package com.taldetor.anjiaFood.ui.common.presenter;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.taldetor.anjiaFood.ui.common.model.UpgradeVersionModel;
import com.taldetor.anjiaFood.ui.common.utils.DeviceManagerUtils;
import com.taldetor.anjiaFood.ui.common.widget.dialog.UpgradeVersionDialog;
import com.taldetor.base.model.annotation.ActivityScope;
import com.taldetor.base.net.repository.CommonRepository;
import com.taldetor.base.reactivex.DefaultDisposableSingleObserver;
import com.taldetor.base.ui.presenter.BasePresenter;
import com.taldetor.base.util.DownLoadApkUtil;
import com.taldetor.base.util.MyPermissionManager;
import com.taldetor.base.util.PrefManager;

import javax.inject.Inject;

@ActivityScope
public class UpgradePresenter extends BasePresenter<UpgradeContract.View>
        implements UpgradeContract.Presenter{

    @Inject
    CommonRepository mCommonRepository;
    @Inject
    PrefManager mPrefManager;
    @Inject
    MyPermissionManager mMyPermissionManager;

    /**
     * Holds the dialog most recently created here. It is checked before creating another, so a
     * second request while it is showing does nothing.
     */
    private UpgradeVersionDialog upgradeVersionDialog;

    @Inject
    public UpgradePresenter() {
    }

    /**
     * Same as passing false, so the advance-download path and the daily limits apply.
     */
    public void upgradeVersion(){
        upgradeVersion(false);
    }

    /**
     * When justDialog is true, the advance-download and daily-limit branches are skipped and the
     * dialog shows whenever a version qualifies. On error the stack trace is only printed, upgrade
     * is not called, and the stored new-version flag keeps its old value.
     */
    public void upgradeVersion(boolean justDialog) {
        // bindToLifecycle lets the view's lifecycle provider dispose the subscription, so the
        // callback does not run against a view that is gone.
        mCommonRepository.getUpgradeVersionInfo()
                .compose(getView().getLifecycleProvider().bindToLifecycle())
                .subscribe(new DefaultDisposableSingleObserver<UpgradeVersionModel>(){
                    @Override
                    public void onSuccess(UpgradeVersionModel upgradeVersionModel) {
                        upgrade(upgradeVersionModel, justDialog);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    private void upgrade(UpgradeVersionModel upgradeVersionModel, boolean justDialog) {
        Integer serverVersionCode = upgradeVersionModel.getServerVersionCode();
        String deviceType = DeviceManagerUtils.getDeviceType();
        String appStore = upgradeVersionModel.getAppStore();
        // A version qualifies only when the server code is present and above 115, and the
        // app-store string is non-empty and contains this device's type. Any other result clears
        // the has-new-version flag.
        if(serverVersionCode != null && serverVersionCode > 115
                && !TextUtils.isEmpty(appStore) && appStore.contains(deviceType)){
            mPrefManager.setHasNewVersion(true);
            // Forced upgrades and justDialog calls show the dialog directly, with no daily limit.
            if (!upgradeVersionModel.isForceUpgrade() && !justDialog){
                // 86,400 seconds. Elapsed milliseconds are divided by 1000 and then by this value,
                // so the integer result counts whole days only.
                long daySec = 60 * 60 * 24;
                // Any advance-download value except empty or "0" takes the background path. Only
                // "2" permits the install prompt that follows.
                if (!TextUtils.isEmpty(upgradeVersionModel.getAdvanceDown())
                        && !"0".equals(upgradeVersionModel.getAdvanceDown())) {
                    boolean isLocationApk = judgeApk(getApkName(upgradeVersionModel), upgradeVersionModel.getServerVersionCode());
                    boolean showNoticeDialog = "2".equals(upgradeVersionModel.getAdvanceDown());
                    long currentTimeMs = System.currentTimeMillis();
                    // With the APK already on disk, install is offered only for "2" and only when
                    // no guide time is stored or at least a whole day has passed since it. For
                    // example, 23 hours elapsed gives 82,800 / 86,400 = 0, so nothing happens.
                    if (isLocationApk) {
                        if (showNoticeDialog) {
                            String guideInstallTime = mPrefManager.getGuideInstallTime();
                            if (TextUtils.isEmpty(guideInstallTime)
                                    || (!TextUtils.isEmpty(guideInstallTime)
                                    && (currentTimeMs - Long.parseLong(guideInstallTime)) / 1000 / daySec >= 1)) {
                                installApk();
                                mPrefManager.setGuideInstallTim(String.valueOf(currentTimeMs));
                            }
                        }
                    } else {
                        // With no local APK, a hidden download starts and the "2" flag is passed
                        // along. The guide time is stamped now, so an install prompt for that APK
                        // waits at least a day.
                        hiddenDownLoadApk(upgradeVersionModel.getUpdateUrl(), getApkName(upgradeVersionModel), showNoticeDialog);
                        mPrefManager.setGuideInstallTim(String.valueOf(currentTimeMs));
                    }
                } else {
                    // The plain dialog is limited by the time stored when the user accepted a
                    // download from the dialog. If nothing is stored, it shows on every check.
                    String showUpdatePopupwindow = mPrefManager.getShowUpdatePopupwindow();
                    long currentSec = System.currentTimeMillis();
                    if (TextUtils.isEmpty(showUpdatePopupwindow) || (!TextUtils.isEmpty(showUpdatePopupwindow)
                            && (currentSec - Long.parseLong(showUpdatePopupwindow)) / 1000 / daySec >= 1)) {
                        showUpgradeNoticeDialog(upgradeVersionModel);
                    }
                }
            }else{
               showUpgradeNoticeDialog(upgradeVersionModel);
            }
        }else{
            mPrefManager.setHasNewVersion(false);
        }
        // Runs after every successful fetch, whatever the version outcome was.
        if(upgradeVersionModel.getShowSpecialLogin()) {
            getView().showPassLoginView();
        }
    }

    /**
     * For example, version "1.2.0" gives "anjiaFood_v1.2.0.apk". The local check and both download
     * paths use this one name, so a downloaded file is matched later.
     */
    private String getApkName(UpgradeVersionModel upgradeVersionModel) {
        return "anjiaFood" + "_v" + upgradeVersionModel.getVersion() + ".apk";
    }

    /**
     * Returns early while this presenter's dialog is still showing.
     */
    private void showUpgradeNoticeDialog(UpgradeVersionModel upgradeVersionModel){
        if(upgradeVersionDialog != null && upgradeVersionDialog.isShowing()){
            return;
        }
        // The forced flag goes into the dialog here and is passed again to the download below.
        upgradeVersionDialog = new UpgradeVersionDialog(getActivity(), upgradeVersionModel.isForceUpgrade());
        upgradeVersionDialog.show();
        upgradeVersionDialog.setVersion(upgradeVersionModel.getVersion());
        upgradeVersionDialog.setContent(upgradeVersionModel.getUpdateContent());
        upgradeVersionDialog.setOnSelectListener(() -> {
            upgradeVersionDialog.dismiss();
            // The download and the once-per-day timestamp both sit inside the permission manager's
            // callback. The daily limit therefore counts from an accepted download, not from when
            // the dialog was shown.
            mMyPermissionManager.requestInstallApkPermissions(getActivity(),() ->{
                DownLoadApkUtil.getInstance(getActivity()).startDownLoad(upgradeVersionModel.getUpdateUrl(),
                        getApkName(upgradeVersionModel), upgradeVersionModel.getServerVersionCode(), upgradeVersionModel.isForceUpgrade());
                mPrefManager.setShowUpdatePopupwindow(System.currentTimeMillis() + "");
                upgradeVersionDialog.dismiss();
            });
        });
    }

    /**
     * The download utility decides whether an APK with this name and version code is already
     * stored locally.
     */
    private boolean judgeApk(String apkName, int serverVersionCode) {
        return DownLoadApkUtil.getInstance(getActivity()).judgeLocationNewApk(apkName, serverVersionCode);
    }

    private void installApk() {
        DownLoadApkUtil.getInstance(getActivity()).installApk();
    }

    private void hiddenDownLoadApk(String url, String apkName, boolean showNoticeDialog) {
        DownLoadApkUtil.getInstance(getActivity()).startHiddenDownLoad(url, apkName, showNoticeDialog);
    }

    /**
     * Invoked for ON_DESTROY through UpgradePresenter_LifecycleAdapter. It dismisses a showing
     * dialog so the dialog does not outlive the activity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroyEvent() {
        if (upgradeVersionDialog != null && upgradeVersionDialog.isShowing()) {
                upgradeVersionDialog.dismiss();
        }
    }
}
