/*
 * Hosts a QR scanner screen that first asks for camera permission through the injected permission
 * manager and only then places the zxing CaptureFragment in the fragment container. When the
 * callback reports anything but "1", the activity finishes instead. An optional notice string from
 * the intent is shown above the scanner, or the notice view is hidden. onPostCreate sets up a
 * white back icon and stretches the toolbar under the status bar once it has been laid out.
 */
package com.taldetor.anjiaFood.ui.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;

import com.taldetor.anjiaFood.R;
import com.taldetor.anjiaFood.databinding.ActivityCommonQrScanBinding;
import com.taldetor.base.ui.activity.FrameActivity;
import com.taldetor.base.util.IListener;
import com.taldetor.base.util.MyPermissionManager;
import com.taldetor.base.util.PhoneCompat;
import com.king.zxing.CaptureFragment;

import javax.inject.Inject;

/**
 * 二维码扫一扫
 */
public class CommonQrScanActivity extends FrameActivity<ActivityCommonQrScanBinding> {

    /**
     * Extra key for an optional notice line shown above the scanner.
     */
    public static final String INTENT_PARAMS_NOTICE_TEXT = "INTENT_PARAMS_NOTICE_TEXT";

    /**
     * Injected by Dagger; used once in onCreate to request camera permission.
     */
    @Inject
    MyPermissionManager mMyPermissionManager;

    /**
     * Builds an intent with no notice text, so tvNotice ends up hidden.
     */
    public static Intent navigateQrScanActivity(Activity context) {
        Intent intent = new Intent(context, CommonQrScanActivity.class);
        return intent;
    }

    public static Intent navigateQrScanActivity(Activity context, String noticeText) {
        Intent intent = new Intent(context, CommonQrScanActivity.class);
        intent.putExtra(INTENT_PARAMS_NOTICE_TEXT, noticeText);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //动态请求相机权限
        mMyPermissionManager.requestTakePhotoPermissions(this, "二维码", "扫码", new IListener.One<String>() {
            @Override
            public void onListen(String value) {
                // Only the value "1" starts the scanner; any other value, null included, closes
                // the screen.
                if ("1".equals(value)) {
                    initCapture();
                } else {
                    finish();
                }
            }
        });

        // A missing or empty extra hides the notice view; otherwise the text is shown.
        String noticeText = getIntent().getStringExtra(INTENT_PARAMS_NOTICE_TEXT);
        if (!TextUtils.isEmpty(noticeText)) {
            getViewBinding().tvNotice.setText(noticeText);
            getViewBinding().tvNotice.setVisibility(View.VISIBLE);
        } else {
            getViewBinding().tvNotice.setVisibility(View.GONE);
        }

    }

    /**
     * 初始化Capture
     */
    private void initCapture() {
        // The scanner fragment is created only after permission is granted, so the camera is never
        // opened without it.
        CaptureFragment fragment = CaptureFragment.newInstance();
        replaceFragment(fragment);
    }


    /**
     * 替换Fragment
     */
    private void replaceFragment(Fragment fragment) {
        // Always targets the fragmentContent container of this layout.
        replaceFragment(R.id.fragmentContent, fragment);
    }

    /**
     * 替换Fragment
     */
    private void replaceFragment(@IdRes int viewId, Fragment fragment) {
        // replace removes whatever fragment is already in the container. commit is asynchronous,
        // so the fragment is attached on a later main-thread pass.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(viewId, fragment)
                .commit();
    }


    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // Runs after onCreate, when the base class has set up the toolbar.
        super.onPostCreate(savedInstanceState);
        getActionBarToolbar().setNavigationIcon(R.drawable.icon_back_white);
        setImmersiveStatusBar(false, 0);
        getStatusBarPlaceView().setVisibility(View.GONE);

        // Posted so that getHeight returns the measured height. The toolbar grows by the
        // status-bar height and is padded down by the same amount, e.g. 168 px + 72 px = 240 px
        // with 72 px top padding.
        getActionBarToolbar().post(() -> {
            int statusBarHeight = PhoneCompat.getStatusBarHeight(this);
            getActionBarToolbar().getLayoutParams().height = getActionBarToolbar().getHeight() + statusBarHeight;
            getActionBarToolbar().setPadding(0, statusBarHeight, 0, 0);
        });
    }
}
