/*
 * Ties EventBusLifecycle to the owner's lifecycle: register runs on ON_RESUME and unregister on
 * ON_PAUSE. The receiver is therefore registered only between resume and pause, and every other
 * event is ignored.
 */
package com.taldetor.base.ui.lifecycle;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class EventBusLifecycle_LifecycleAdapter implements GeneratedAdapter {
    final EventBusLifecycle mReceiver;

    EventBusLifecycle_LifecycleAdapter(EventBusLifecycle receiver) {
        this.mReceiver = receiver;
    }

    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Only the event-specific pass is handled; the onAny pass does nothing here.
        if (!onAny) {
            if (event == Lifecycle.Event.ON_RESUME) {
                if (!hasLogger || logger.approveCall("register", 1)) {
                    this.mReceiver.register();
                }

            } else if (event == Lifecycle.Event.ON_PAUSE) {
                if (!hasLogger || logger.approveCall("unregister", 1)) {
                    this.mReceiver.unregister();
                }

            }
        }
    }
}
