/*
 * Maps lifecycle events onto WebPresenter. callMethods skips the any-event pass and calls onCreate
 * only for ON_CREATE, after the logger approves when one is supplied. Without a logger, the call
 * is always made.
 */
package com.taldetor.anjiaFood.ui.common.presenter;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class WebPresenter_LifecycleAdapter implements GeneratedAdapter {

    final WebPresenter mReceiver;

    WebPresenter_LifecycleAdapter(WebPresenter receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_CREATE) {
            if (!hasLogger || logger.approveCall("onCreate", 1)) {
                    mReceiver.onCreate();
            }
            return;
        }
    }
}
