package com.taldetor.base.reactivex;

import com.taldetor.base.model.event.NetworkThrowableEvent;
import com.taldetor.base.ui.presenter.BaseView;

import io.reactivex.observers.DisposableSingleObserver;

import org.greenrobot.eventbus.EventBus;

/**
 * 默认SingleObserver
 * With a view, its progress bar is shown on subscribe and dismissed when the result or the error
 * arrives. An error is posted as a NetworkThrowableEvent; onError(e, false) posts it without a
 * toast.
 */
public class DefaultDisposableSingleObserver<T> extends DisposableSingleObserver<T> {

    private BaseView mView;

    public DefaultDisposableSingleObserver() {
    }

    public DefaultDisposableSingleObserver(BaseView view) {
        mView = view;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mView != null) {
            mView.showProgressBar();
        }
    }

    @Override
    public void onSuccess(T t) {
        if (mView != null) {
            mView.dismissProgressBar();
        }
    }

    @Override
    public void onError(Throwable e) {
        onError(e, true);
    }

    public void onError(Throwable e, boolean isToast) {
        if (mView != null) {
            mView.dismissProgressBar();
        }
        EventBus.getDefault().post(new NetworkThrowableEvent(e, isToast));
    }
}
