package com.taldetor.base.reactivex;

import com.taldetor.base.model.event.NetworkThrowableEvent;

import io.reactivex.observers.DisposableObserver;

import org.greenrobot.eventbus.EventBus;

/**
 * 默认Observer
 * Every callback has a body, so subclasses override only what they need. An error is posted as a
 * NetworkThrowableEvent, which the current Frame activity turns into a toast.
 */
public class DefaultDisposableObserver<T> extends DisposableObserver<T> {

    @Override
    public void onNext(T t) {

    }

    @Override
    public void onError(Throwable e) {
        EventBus.getDefault().post(new NetworkThrowableEvent(e));
    }

    @Override
    public void onComplete() {

    }
}
