/*
 * Shows a web page in a WebFragment and picks the toolbar's visibility from intent extras and the
 * address. onCreate sets the title from an optional extra and hides the status-bar placeholder. It
 * then hides the toolbar when the need-hide extra is true or the address contains
 * needfullscreen=1, and shows it otherwise; the image back button is hidden in every branch. A
 * WebFragment already in frame_container after recreation is reused, otherwise a new one is added.
 * Back presses go to the fragment first.
 */
package com.taldetor.anjiaFood.ui.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.taldetor.anjiaFood.R;
import com.taldetor.anjiaFood.databinding.ActivityWebFullTransparentBinding;
import com.taldetor.anjiaFood.ui.common.fragment.WebFragment;
import com.taldetor.base.ui.activity.FrameActivity;
import com.taldetor.base.util.AndroidBug5497Workaround;

public class WebFullTransparentActivity extends FrameActivity<ActivityWebFullTransparentBinding> {

    /**
     * This key is protected, static and not final. It uses the same "url" text as WebActivity's
     * key.
     */
    protected static String WEB_URL = "url";
    public static final String INTENT_PARAM_PREF_TITLE = "INTENT_PARAM_PREF_TITLE";
    public static final String INTENT_PARAM_NEED_HIDE = "INTENT_PARAM_NEED_HIDE";
    public static final String KEY_HIDE_PROGRESS = "KEY_HIDE_PROGRESS";
    private WebFragment mWebFragment;
    private String webUrl;

    /**
     * Overload that stores false for the hide-progress extra.
     */
    public static Intent navigateToWebFullTransparentActivity(Context context, String webUrl,
            boolean needHide) {
        return navigateToWebFullTransparentActivity(context, webUrl, needHide, false);
    }

    public static Intent navigateToWebFullTransparentActivity(Context context, String webUrl,
            boolean needHide, boolean needHideProgress) {
        Intent intent = new Intent(context, WebFullTransparentActivity.class);
        intent.putExtra(WEB_URL, webUrl);
        intent.putExtra(INTENT_PARAM_NEED_HIDE, needHide);
        intent.putExtra(KEY_HIDE_PROGRESS, needHideProgress);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webUrl = getIntent().getStringExtra((WEB_URL));
        // A missing or empty title extra becomes an empty title instead of null.
        setTitle(TextUtils.isEmpty(getIntent().getStringExtra(INTENT_PARAM_PREF_TITLE)) ? ""
                : getIntent().getStringExtra(INTENT_PARAM_PREF_TITLE));

        // finish() only asks for the activity to close and the rest of onCreate still runs, which
        // is why the full-screen check below tests webUrl again.
        if (TextUtils.isEmpty(webUrl)) {
            finish();
        }
        getStatusBarPlaceView().setVisibility(View.GONE);
        setStatusColor();
        if (getIntent().getBooleanExtra(INTENT_PARAM_NEED_HIDE, false)) {
            getViewBinding().imgBack.setVisibility(View.GONE);
            hideToolBar();
        } else if (!TextUtils.isEmpty(webUrl) && webUrl.contains("needfullscreen=1")) {
            hideToolBar();
            getViewBinding().imgBack.setVisibility(View.GONE);
        } else {
            getViewBinding().imgBack.setVisibility(View.GONE);
            showToolBar();
        }
        // After recreation the fragment manager has already put the fragment back into
        // frame_container, so it is reused instead of stacking a second one.
        Fragment existing = getSupportFragmentManager().findFragmentById(R.id.frame_container);
        if (existing instanceof WebFragment) {
            mWebFragment = (WebFragment) existing;
        } else {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            mWebFragment = WebFragment.newInstance(webUrl);
            ft.add(R.id.frame_container, mWebFragment);
            ft.commit();
        }
        // Applies the helper to this activity once the fragment transaction has been committed.
        AndroidBug5497Workaround.assistActivity(WebFullTransparentActivity.this);
        initClick();
    }

    private void initClick() {
        getViewBinding().imgBack.setOnClickListener((v) -> {
            finish();
        });
        getViewBinding().layoutToolbarActionbar.tvClose.setOnClickListener((v) -> {
            finish();
        });
    }

    /**
     * requestLayout makes the placeholder, now visible again, take up its height. The close text
     * is also made visible here.
     */
    public void showToolBar() {
        getStatusBarPlaceView().setVisibility(View.VISIBLE);
        setStatusColor();
        getStatusBarPlaceView().requestLayout();
        getViewBinding().layoutToolbarActionbar.getRoot().setVisibility(View.VISIBLE);
        getViewBinding().layoutToolbarActionbar.tvClose.setVisibility(View.VISIBLE);
    }

    /**
     * The status colour is set again after hiding, so hiding and showing leave the same immersive
     * colour.
     */
    public void hideToolBar() {
        getViewBinding().layoutToolbarActionbar.getRoot().setVisibility(View.GONE);
        getStatusBarPlaceView().setVisibility(View.GONE);
        setStatusColor();
    }

    private void setStatusColor() {
        setImmersiveStatusBar(true,
                ContextCompat.getColor(getApplicationContext(), R.color.whiteColorPrimary));
    }

    @Override
    public void onBackPressed() {
        // The activity closes only when the fragment does not handle back itself.
        if (mWebFragment != null && mWebFragment.onBackPressed()) {

        } else {
            super.onBackPressed();
        }
    }
}
