/*
 * Dispatches lifecycle events to AndroidLifecycle. Every event is forwarded to onEvent with the
 * owner, but only on the dispatch pass flagged onAny.
 */
package com.taldetor.base.ui.lifecycle;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AndroidLifecycle_LifecycleAdapter implements GeneratedAdapter {
    final AndroidLifecycle mReceiver;

    AndroidLifecycle_LifecycleAdapter(AndroidLifecycle receiver) {
        this.mReceiver = receiver;
    }

    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            // With a logger present, onEvent runs only if the logger approves the call under that
            // method name.
            if (!hasLogger || logger.approveCall("onEvent", 4)) {
                this.mReceiver.onEvent(owner, event);
            }
        }

    }
}
