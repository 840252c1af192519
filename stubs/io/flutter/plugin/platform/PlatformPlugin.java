// Stand-in for the Flutter embedding's PlatformPlugin (not served by any registry). It applies
// SystemChrome styles sent from Dart; the stand-in engine sends none, so there is nothing to apply.
package io.flutter.plugin.platform;

import android.app.Activity;

import io.flutter.embedding.engine.systemchannels.PlatformChannel;

public class PlatformPlugin {
    public PlatformPlugin(Activity activity, PlatformChannel platformChannel) {
    }

    /**
     * Re-applies the last system UI style from Dart; none ever arrives here.
     */
    public void updateSystemUiOverlays() {
    }

    /**
     * Called when the host activity goes away.
     */
    public void destroy() {
    }
}
