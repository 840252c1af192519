/*
 * Subclasses Flutter's PlatformPlugin with empty overrides of updateSystemUiOverlays and destroy,
 * so overlay updates and the base destroy logic never run.
 */
package com.taldetor.flutter;

import android.app.Activity;

import io.flutter.embedding.engine.systemchannels.PlatformChannel;
import io.flutter.plugin.platform.PlatformPlugin;

class SelfPlatformPlugin extends PlatformPlugin {
    public SelfPlatformPlugin(Activity activity, PlatformChannel platformChannel) {
        super(activity, platformChannel);
    }

    @Override
    public void updateSystemUiOverlays() {
        //do nothing
    }

    @Override
    public void destroy() {
        //do nothing
    }
}
