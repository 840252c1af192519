/*
 * Entry screen that draws full screen with a transparent immersive status bar and hands start-up
 * work to an injected presenter. When the activity is not the root of its task, it only lets the
 * presenter handle the intent and closes itself if the presenter returns false. Otherwise it runs
 * the presenter's initData.
 */
package com.taldetor.anjiaFood.ui.welcome.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.View;

import com.taldetor.anjiaFood.databinding.WelcomeActivityBinding;
import com.taldetor.anjiaFood.ui.welcome.presenter.WelcomeContract;
import com.taldetor.anjiaFood.ui.welcome.presenter.WelcomePresenter;
import com.taldetor.base.ui.activity.FrameActivity;
import com.taldetor.base.ui.presenter.Presenter;
import com.taldetor.base.util.UIUtil;

import javax.inject.Inject;

public class WelcomeActivity extends FrameActivity<WelcomeActivityBinding> implements WelcomeContract.View {
    @Presenter
    @Inject
    WelcomePresenter mWelcomePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //全屏显示
        getWindow().setLayout(UIUtil.getScreenWidth(this), UIUtil.getScreenHeight(this));
        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        setImmersiveStatusBar(true, Color.TRANSPARENT);
        getStatusBarPlaceView().setVisibility(View.GONE);

        if (!isTaskRoot()) {
            if (mWelcomePresenter.handIntent()) {
                return;
            }

            finish();
            return;
        }

        mWelcomePresenter.initData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A relaunch delivered to the existing instance passes its new intent to the presenter's
        // one-argument overload.
        mWelcomePresenter.handIntent(intent);
    }

    @Override
    public void onInitBackgroundColor(int resId) {
        // This view callback applies the given resource id as the root layout's background.
        getViewBinding().getRoot().setBackgroundResource(resId);
    }

}
