package com.taldetor.anjiaFood.ui.welcome.presenter;

import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.Lifecycle;

import com.taldetor.anjiaFood.R;
import com.taldetor.base.ui.presenter.BasePresenter;
import com.taldetor.base.util.PrefManager;
import com.taldetor.base.util.SharedPreferencesUtils;
import com.taldetor.flutter.PageRouter;

import javax.inject.Inject;

/**
 * 欢迎页
 * <p>
 * The app is started by the launcher or by a zshft:// link. Such a link is saved with
 * {@link PrefManager#saveAppLink(String)}; the Flutter side reads it (getAppLink) once its pages
 * are up and opens it.
 */
public class WelcomePresenter extends BasePresenter<WelcomeContract.View> implements WelcomeContract.Presenter {

    private static final String APP_LINK_SCHEME = "zshft";

    @Inject
    PrefManager mPrefManager;
    @Inject
    SharedPreferencesUtils mSharedPreferencesUtils;

    @Inject
    public WelcomePresenter() {
    }

    /**
     * Called when this screen starts a new task. The first start opens the Flutter guide page,
     * every later one the splash page; both close this screen. PageRouter starts the page from
     * the current activity, which this screen becomes only once it is started, so the jump waits
     * for ON_RESUME.
     */
    @Override
    public void initData() {
        getView().onInitBackgroundColor(R.drawable.splash_layer);
        handIntent(getIntent());
        getView().getLifecycleProvider().lifecycle()
                .filter(event -> event == Lifecycle.Event.ON_RESUME)
                .take(1)
                .subscribe(event -> {
                    if (mSharedPreferencesUtils.hadGuide()) {
                        PageRouter.jumpToFlutterSplashPage();
                    } else {
                        PageRouter.jumpToFlutterGuidePage();
                    }
                });
    }

    /**
     * Called when the app is already running (this screen is not the task root). A link in the
     * starting intent is saved and the Flutter splash page is opened again to take it; without a
     * link nothing is done and false is returned.
     */
    @Override
    public boolean handIntent() {
        if (!handIntent(getIntent())) {
            return false;
        }
        PageRouter.jumpToFlutterSplashPage();
        return true;
    }

    /**
     * Saves a zshft:// link carried by the intent for the Flutter side.
     *
     * @return false when the intent carries no such link
     */
    @Override
    public boolean handIntent(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        if (data == null || !APP_LINK_SCHEME.equalsIgnoreCase(data.getScheme())) {
            return false;
        }
        mPrefManager.saveAppLink(data.toString());
        return true;
    }
}
