// Stand-in for FlutterBoost (com.idlefish.flutterboost, shipped only as Flutter plugin sources, not
// on any registry). It holds one stand-in FlutterEngine and the route delegate; whatever plays the
// Dart side asks for native or Flutter pages through getDelegate().
package com.idlefish.flutterboost;

import android.app.Application;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterBoost {
    private static final FlutterBoost INSTANCE = new FlutterBoost();

    private FlutterEngine mEngine;
    private FlutterBoostDelegate mDelegate;

    public static FlutterBoost instance() {
        return INSTANCE;
    }

    /**
     * Creates the shared engine, keeps the delegate and reports the engine to callback at once.
     */
    public void setup(Application application, FlutterBoostDelegate delegate, Callback callback) {
        mDelegate = delegate;
        mEngine = new FlutterEngine();
        if (callback != null) {
            callback.onStart(mEngine);
        }
    }

    /**
     * Null until setup has run.
     */
    public FlutterEngine getEngine() {
        return mEngine;
    }

    /**
     * Where the Dart side's pushNativeRoute/pushFlutterRoute requests go; null until setup.
     */
    public FlutterBoostDelegate getDelegate() {
        return mDelegate;
    }

    public interface Callback {
        void onStart(FlutterEngine engine);
    }
}
