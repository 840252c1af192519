/*
 * Dispatches lifecycle events to GetSmsCodePresenter. It calls onDestroyEvent only for ON_DESTROY,
 * so the presenter leaves EventBus when its owner is destroyed; the onAny pass and other events do
 * nothing.
 */
package com.taldetor.anjiaFood.ui.common.presenter;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class GetSmsCodePresenter_LifecycleAdapter implements GeneratedAdapter {
    final GetSmsCodePresenter mReceiver;

    GetSmsCodePresenter_LifecycleAdapter(GetSmsCodePresenter mReceiver) {
        this.mReceiver = mReceiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
            boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // When a logger is given, it must approve the call first; otherwise the call is made
            // directly.
            if (!hasLogger || logger.approveCall("onDestroyEvent", 1)) {
                mReceiver.onDestroyEvent();
            }
        }
    }
}
