/*
 * Maps lifecycle events onto UpgradePresenter. callMethods does nothing on the any-event pass and
 * calls onDestroyEvent only for ON_DESTROY. When a logger is given, it must approve the call
 * first; without a logger, the call is made unconditionally.
 */
package com.taldetor.anjiaFood.ui.common.presenter;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class UpgradePresenter_LifecycleAdapter implements GeneratedAdapter {

    final UpgradePresenter mReceiver;

    UpgradePresenter_LifecycleAdapter(UpgradePresenter receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("onDestroyEvent", 1)) {
                    mReceiver.onDestroyEvent();
            }
            return;
        }
    }
}
