/*
 * Ties a subscriber's registration on the default EventBus to a lifecycle this observer is added
 * to. The subscriber is registered at ON_RESUME and unregistered at ON_PAUSE, so it receives no
 * events while paused.
 */
package com.taldetor.base.ui.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus 注册随生命周期：ON_RESUME 注册，ON_PAUSE 注销
 */
public class EventBusLifecycle implements LifecycleObserver {

    private final Object mSubscriber;

    /**
     * @param subscriber must declare at least one @Subscribe method, or EventBus rejects it
     */
    public EventBusLifecycle(Object subscriber) {
        mSubscriber = subscriber;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void register() {
        // EventBus throws when the same subscriber registers twice, so repeated resumes are
        // guarded.
        if (!EventBus.getDefault().isRegistered(mSubscriber)) {
            EventBus.getDefault().register(mSubscriber);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void unregister() {
        // A pause without an earlier resume does nothing.
        if (EventBus.getDefault().isRegistered(mSubscriber)) {
            EventBus.getDefault().unregister(mSubscriber);
        }
    }
}
