package com.taldetor.base.reactivex;

import com.taldetor.base.model.event.NetworkThrowableEvent;

import io.reactivex.observers.DisposableCompletableObserver;

import org.greenrobot.eventbus.EventBus;

/**
 * 默认CompletableObserver
 * Both callbacks have a body; an error is posted as a NetworkThrowableEvent.
 */
public class DefaultDisposableCompletableObserver extends DisposableCompletableObserver {

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        EventBus.getDefault().post(new NetworkThrowableEvent(e));
    }
}
