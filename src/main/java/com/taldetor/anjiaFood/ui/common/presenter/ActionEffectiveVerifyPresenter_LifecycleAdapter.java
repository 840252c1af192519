/*
 * Dispatches lifecycle events to ActionEffectiveVerifyPresenter. It calls onCreate only for
 * ON_CREATE; the onAny pass and all other events do nothing.
 */
package com.taldetor.anjiaFood.ui.common.presenter;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class ActionEffectiveVerifyPresenter_LifecycleAdapter implements GeneratedAdapter {
    final ActionEffectiveVerifyPresenter mReceiver;

    ActionEffectiveVerifyPresenter_LifecycleAdapter(ActionEffectiveVerifyPresenter mReceiver) {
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
            // When a logger is given, it must approve the call first, which keeps onCreate from
            // running twice in one dispatch. Without a logger the call is made directly.
            if (!hasLogger || logger.approveCall("onCreate", 1)) {
                mReceiver.onCreate();
            }
        }
    }
}
