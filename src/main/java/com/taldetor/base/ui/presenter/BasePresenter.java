package com.taldetor.base.ui.presenter;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.LifecycleObserver;

/**
 * Presenter 基类
 * <p>
 * The host (an activity or a fragment with a {@link Presenter} field) is attached by
 * PresenterCompat.inject before the presenter is added to the host's lifecycle, so getView,
 * getActivity and getIntent are usable from the first lifecycle callback on. Subclasses observe
 * the lifecycle with their own @OnLifecycleEvent methods; this class declares none.
 */
public abstract class BasePresenter<V extends BaseView> implements IPresenter<V>, LifecycleObserver {

    private V mView;
    private Activity mActivity;

    /**
     * 绑定宿主。A fragment host passes its activity, so it is attached again on every onAttach.
     */
    @SuppressWarnings("unchecked")
    public void attach(BaseView view, Activity activity) {
        mView = (V) view;
        mActivity = activity;
    }

    @Override
    public V getView() {
        return mView;
    }

    public Activity getActivity() {
        return mActivity;
    }

    /**
     * The activity's current intent, read on each call; null before attach.
     */
    public Intent getIntent() {
        return mActivity == null ? null : mActivity.getIntent();
    }
}
