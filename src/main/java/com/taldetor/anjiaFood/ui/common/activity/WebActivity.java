/*
 * Hosts one WebFragment that shows the page whose address comes in the intent extra under WEB_URL.
 * onCreate reads the address and colours the status bar white. After recreation it recovers the
 * fragment saved by onSaveInstanceState, and adds a new fragment only when none was recovered;
 * with no address the activity finishes. Back presses go to the fragment first. Public methods let
 * callers show or hide the toolbar and status bar, and read the time-type, customer id and wx id
 * extras from the intent.
 */
package com.taldetor.anjiaFood.ui.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.taldetor.anjiaFood.R;
import com.taldetor.anjiaFood.databinding.ActivityWebBinding;
import com.taldetor.anjiaFood.ui.common.fragment.WebFragment;
import com.taldetor.base.ui.activity.FrameActivity;

public class WebActivity extends FrameActivity<ActivityWebBinding> {

    /**
     * Intent extra key for the page address, written by navigateToWebActivity and read in onCreate
     * and showFragment.
     */
    private static String WEB_URL = "url";
    public static final String INTENT_PARAM_FROM_SELECT_TIME_TYPE = "intent_param_from_select_time_type";
    public static final String INTENT_PARAM_CUSTOMER_ID = "intent_param_customer_id";
    public static final String INTENT_PARAM_WX_ID = "intent_param_wx_id";
    private WebFragment mWebFragment;
    private String webUrl;

    /**
     * Builds the intent but does not start it. A null webUrl is stored as given, and showFragment
     * then finishes the activity when it finds no fragment to reuse.
     */
    public static Intent navigateToWebActivity(Context context, String webUrl) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(WEB_URL, webUrl);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webUrl = getIntent().getStringExtra((WEB_URL));
        setImmersiveStatusBar(true, ContextCompat.getColor(this, R.color.white));
        // After recreation the fragment manager has already re-attached the old fragment, so
        // looking it up here keeps showFragment from adding a second copy.
        if (savedInstanceState != null) {
            reGetFragment(savedInstanceState);
        }
        showFragment();
        initEvent();
    }

    /**
     * Leaves mWebFragment null when nothing was stored under the key, for example when the
     * fragment was null at save time, so showFragment then creates one.
     */
    private void reGetFragment(Bundle savedInstanceState) {
        mWebFragment = (WebFragment) getSupportFragmentManager()
                .getFragment(savedInstanceState, WebFragment.class.getName());
    }


    private void showFragment() {
        if (mWebFragment == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            String webUrl = getIntent().getStringExtra(WEB_URL);
            // The return after finish() keeps a fragment from being built and committed with a
            // null address.
            if (webUrl == null) {
                finish();
                return;
            }
            mWebFragment = WebFragment.newInstance(webUrl);
            ft.add(R.id.layout_container, mWebFragment);
            ft.commit();
        }
    }

    /**
     * Stores the fragment reference under its class name, the same key that reGetFragment reads
     * back.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mWebFragment != null) {
            getSupportFragmentManager().putFragment(outState, WebFragment.class.getName(), mWebFragment);
        }
    }

    @Override
    public void onBackPressed() {
        // The empty branch means the fragment handled back and returned true, so the activity
        // stays open. Otherwise default back handling runs.
        if (mWebFragment != null && mWebFragment.onBackPressed()) {

        } else {
            super.onBackPressed();
        }
    }

    private void initEvent() {
        // Both the close text and the image back button close the whole activity, while the back
        // key asks the fragment first.
        getViewBinding().layoutToolbarActionbar.tvClose.setOnClickListener(v -> finish());
        getViewBinding().imgBack.setOnClickListener(v -> finish());
    }

    public ImageView getmIvback() {
        return getViewBinding().ivBack;
    }

    /**
     * The work is posted through ivBack, so it runs later on the UI thread, and the method can be
     * called from any thread.
     */
    public void hideToolbar() {
        getViewBinding().ivBack.post(() -> {
            setImmersiveStatusBar(false, 0);
            getStatusBarPlaceView().setVisibility(View.GONE);
            getActionBarToolbar().setVisibility(View.GONE);
            // The parent re-lays out so the space the hidden toolbar used is given back.
            getActionBarToolbar().getParent().requestLayout();
            getViewBinding().layoutToolbarActionbar.getRoot();
            getViewBinding().layoutToolbarActionbar.getRoot().setVisibility(View.GONE);
        });

    }

    /**
     * Hides only the action bar toolbar and leaves the status bar immersion and its placeholder
     * view as they are.
     */
    public void hideToolbarNoStatusBar() {
        getViewBinding().ivBack.post(() -> {
            getActionBarToolbar().setVisibility(View.GONE);
            getActionBarToolbar().getParent().requestLayout();
        });
    }

    /**
     * Turns immersion back on with colour 0 and shows the placeholder and toolbar again, all
     * posted to the UI thread.
     */
    public void showToolBar() {
        getViewBinding().ivBack.post(() -> {
            setImmersiveStatusBar(true, 0);
            getStatusBarPlaceView().setVisibility(View.VISIBLE);
            getActionBarToolbar().setVisibility(View.VISIBLE);
            getActionBarToolbar().getParent().requestLayout();

        });
    }

    /**
     * isShown is also false when an ancestor such as the toolbar root is hidden, so in that case
     * the change is still posted. The check runs at call time, but the change runs later.
     */
    public void showBackView() {
        if (!getViewBinding().layoutToolbarActionbar.tvClose.isShown()) {
            getViewBinding().ivBack.post(() -> {
                getViewBinding().layoutToolbarActionbar.tvClose.setVisibility(View.VISIBLE);
                setActionBarToolbarIcon(R.drawable.ic_up);
            });
        }

    }

    /**
     * Returns 0 when the extra is absent.
     */
    public int getSelectTimeType() {
        return getIntent().getIntExtra(INTENT_PARAM_FROM_SELECT_TIME_TYPE, 0);
    }

    /**
     * Returns null when the extra was not supplied, and getWxId behaves the same way.
     */
    public String getCustomerId() {
        return getIntent().getStringExtra(INTENT_PARAM_CUSTOMER_ID);
    }

    public String getWxId() {
        return getIntent().getStringExtra(INTENT_PARAM_WX_ID);
    }
}
