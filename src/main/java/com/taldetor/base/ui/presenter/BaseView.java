package com.taldetor.base.ui.presenter;

import androidx.lifecycle.Lifecycle;

import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * MVP 视图基础接口，由 Activity / Fragment / Dialog 宿主实现
 */
public interface BaseView {

    /**
     * Presenters bind their Rx streams to the host's lifecycle with this provider.
     */
    LifecycleProvider<Lifecycle.Event> getLifecycleProvider();

    void showProgressBar();

    void showProgressBar(CharSequence message);

    void showProgressBar(CharSequence message, boolean cancelable);

    void dismissProgressBar();

    boolean isShowing();

    void toast(CharSequence message);
}
