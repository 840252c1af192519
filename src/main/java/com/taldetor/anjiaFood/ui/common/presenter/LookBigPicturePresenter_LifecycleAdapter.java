/*
 * Dispatches lifecycle events to LookBigPicturePresenter. It calls loadShowingPhotoList only for
 * ON_CREATE, so the intent extras are read when the owner is created; other events and the onAny
 * pass do nothing.
 */
package com.taldetor.anjiaFood.ui.common.presenter;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class LookBigPicturePresenter_LifecycleAdapter implements GeneratedAdapter {
    final LookBigPicturePresenter mReceiver;

    LookBigPicturePresenter_LifecycleAdapter(LookBigPicturePresenter mReceiver) {
        this.mReceiver = mReceiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
            boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_CREATE) {
            // A given logger must approve the call; without a logger the call runs directly.
            if (!hasLogger || logger.approveCall("loadShowingPhotoList", 1)) {
                mReceiver.loadShowingPhotoList();
            }
        }
    }
}
