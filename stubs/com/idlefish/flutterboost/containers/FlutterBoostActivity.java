// Stand-in for FlutterBoost's FlutterBoostActivity (not on any registry). It hosts a Flutter page
// by url, but the stand-in engine draws nothing, so the page shows an empty view.
package com.idlefish.flutterboost.containers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.idlefish.flutterboost.FlutterBoost;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.systemchannels.PlatformChannel;
import io.flutter.plugin.platform.PlatformPlugin;

import java.util.HashMap;
import java.util.Map;

/**
 * Extends FragmentActivity, unlike FlutterBoost's FlutterBoostActivity, which extends Flutter's
 * FlutterActivity; so no FlutterView or FlutterActivity lifecycle runs here, and onCreate only
 * sets a layout and creates a platform plugin.
 */
public class FlutterBoostActivity extends FragmentActivity {
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_URL_PARAM = "url_param";
    private static final String EXTRA_UNIQUE_ID = "unique_id";

    private PlatformPlugin mPlatformPlugin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
        mPlatformPlugin = providePlatformPlugin(getActivity(), provideFlutterEngine(this));
    }

    @Override
    protected void onDestroy() {
        if (mPlatformPlugin != null) {
            mPlatformPlugin.destroy();
            mPlatformPlugin = null;
        }
        super.onDestroy();
    }

    /**
     * The engine this page runs on: by default the one FlutterBoost set up.
     */
    public FlutterEngine provideFlutterEngine(Context context) {
        return FlutterBoost.instance().getEngine();
    }

    public PlatformPlugin providePlatformPlugin(Activity activity, FlutterEngine flutterEngine) {
        return new PlatformPlugin(activity, new PlatformChannel(flutterEngine.getDartExecutor()));
    }

    public Activity getActivity() {
        return this;
    }

    /**
     * The Flutter page name this container was opened for.
     */
    public String getUrl() {
        return getIntent().getStringExtra(EXTRA_URL);
    }

    @SuppressWarnings("unchecked")
    public Map<String, Object> getUrlParams() {
        return (Map<String, Object>) getIntent().getSerializableExtra(EXTRA_URL_PARAM);
    }

    public String getUniqueId() {
        return getIntent().getStringExtra(EXTRA_UNIQUE_ID);
    }

    public static class CachedEngineIntentBuilder {
        private final Class<? extends FlutterBoostActivity> mActivityClass;
        private String mUniqueId;
        private String mUrl;
        private HashMap<String, Object> mUrlParams;

        public CachedEngineIntentBuilder(Class<? extends FlutterBoostActivity> activityClass) {
            mActivityClass = activityClass;
        }

        /**
         * Ignored: the one engine FlutterBoost set up outlives every container here.
         */
        public CachedEngineIntentBuilder destroyEngineWithActivity(boolean destroyEngineWithActivity) {
            return this;
        }

        public CachedEngineIntentBuilder uniqueId(String uniqueId) {
            mUniqueId = uniqueId;
            return this;
        }

        public CachedEngineIntentBuilder url(String url) {
            mUrl = url;
            return this;
        }

        public CachedEngineIntentBuilder urlParams(Map<String, Object> params) {
            mUrlParams = params == null ? null : new HashMap<>(params);
            return this;
        }

        public Intent build(Context context) {
            return new Intent(context, mActivityClass)
                    .putExtra(EXTRA_UNIQUE_ID, mUniqueId)
                    .putExtra(EXTRA_URL, mUrl)
                    .putExtra(EXTRA_URL_PARAM, mUrlParams);
        }
    }
}
