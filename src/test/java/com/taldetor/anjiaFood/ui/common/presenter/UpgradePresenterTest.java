/*
 * Hosts UpgradePresenter in a FrameActivity subclass that builds it through its generated factory,
 * using the App's repository, preference manager and permission manager. The test then calls
 * upgradeVersion against a stub back end. It checks the dialog the server's answer leads to, and
 * the body and content type of the request the server recorded.
 */
package com.taldetor.anjiaFood.ui.common.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.taldetor.App;
import com.taldetor.AppHarness;
import com.taldetor.AppTestRunner;
import com.taldetor.anjiaFood.R;
import com.taldetor.anjiaFood.databinding.ActivityEmptyBinding;
import com.taldetor.anjiaFood.ui.common.widget.dialog.UpgradeVersionDialog;
import com.taldetor.base.net.BackEnd;
import com.taldetor.base.ui.activity.FrameActivity;
import com.taldetor.base.ui.presenter.Presenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import stub.backend.BackEndServer;

/**
 * UpgradePresenter.upgradeVersion() in a screen of the app's kind (no screen of the app takes it):
 * the version query goes to the server AES-encoded and a newer version is offered in the dialog.
 */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class UpgradePresenterTest {
    /**
     * Path on the stub server under which the version query is recorded; the test reads the bodies
     * and content types received there.
     */
    private static final String UPGRADE = "linkWeb/mobileWeb/approveOpenApi/appDomain/getUpgradeVersionInfo";

    /** A screen that hosts the presenter, as the app's screens host theirs. */
    public static class UpgradeScreen extends FrameActivity<ActivityEmptyBinding> implements UpgradeContract.View {
        @Presenter
        UpgradePresenter mUpgradePresenter;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            App app = App.getInstance();
            // The presenter is assigned before super.onCreate, so the base class's onCreate runs
            // with the @Presenter field already set.
            mUpgradePresenter = new UpgradePresenter_Factory(app::getCommonRepository, app::getPrefManager,
                    app::getMyPermissionManager).get();
            super.onCreate(savedInstanceState);
        }

        @Override
        public void showPassLoginView() {
        }
    }

    @Test
    public void newerVersionFromTheServerIsOffered() {
        AppHarness.start();
        // Starts the stub back end and saves its host, so the requests the presenter makes arrive
        // at this server.
        BackEndServer server = BackEnd.startAndSaveHost();
        UpgradeScreen screen = Robolectric.buildActivity(UpgradeScreen.class).setup().get();

        screen.mUpgradePresenter.upgradeVersion();
        // The reply arrives after background work, so the test waits until the latest dialog is
        // the upgrade dialog.
        AppHarness.waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpgradeVersionDialog);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("V1.1.6版本升级", ((TextView) dialog.findViewById(R.id.tv_version)).getText().toString());
        JsonObject query = server.received(UPGRADE).get(0);
        // The query carries project type 32 and the app's version code as the string "115".
        assertEquals(32, query.get("projectType").getAsInt());
        assertEquals("115", query.get("versionCode").getAsString());
        // startsWith, because the content type may carry parameters after the media type.
        assertTrue(server.contentTypes(UPGRADE).get(0).startsWith("application/encrypt-json"));
        server.stop();
    }
}
