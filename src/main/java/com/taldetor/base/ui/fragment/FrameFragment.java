/*
 * Base fragment that builds its view from a ViewBinding, receives Dagger field injection on
 * attach, and forwards progress dialogs, status-bar setup and busy checks to a FrameActivity host.
 * Fields are injected in onAttach and presenters after that, onViewCreated adds the presenters
 * from PresenterCompat as observers of the fragment lifecycle, and onDestroy pauses Glide requests
 * and disposes the toast timer. The toast method and onDestroy share the timer's Disposable. When
 * the host is not a FrameActivity, the forwarding methods do nothing or return null or false.
 */
package com.taldetor.base.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.taldetor.anjiaFood.R;
import com.taldetor.base.ui.activity.FrameActivity;
import com.taldetor.base.ui.presenter.BasePresenter;
import com.taldetor.base.ui.presenter.BaseView;
import com.taldetor.base.ui.viewHolder.ViewBindingCreator;
import com.taldetor.base.util.PresenterCompat;
import com.hjq.toast.ToastUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.android.support.AndroidSupportInjection;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * fragment基类
 */
public abstract class FrameFragment<VB extends ViewBinding> extends RxFragment implements HasAndroidInjector, BaseView {
    /**
     * Set in onCreateView, so getViewBinding returns null if called before the view is created.
     */
    private VB vBinding;

    /**
     * Assigned by AndroidSupportInjection.inject in onAttach and returned by androidInjector so
     * child fragments can be injected; it stays null if that injection throws, since the exception
     * is only printed.
     */
    @Inject
    DispatchingAndroidInjector<Object> childFragmentInjector;

    public FrameFragment() {
    }

    @Override
    public void onAttach(Context context) {
        // Field injection runs before super.onAttach, and PresenterCompat.inject runs only after
        // it, once the fragment is attached.
        try {
            AndroidSupportInjection.inject(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onAttach(context);

        PresenterCompat.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding type is resolved from the concrete subclass, and the binding is inflated
        // without being attached to container because the fragment manager adds the returned root
        // itself.
        vBinding = ViewBindingCreator.createViewBinding(getClass(), inflater, container, false);
        return vBinding.getRoot();
    }

    public VB getViewBinding() {
        return vBinding;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // At this point the fragment lifecycle is at least CREATED, so each presenter added here
        // is replayed ON_CREATE at once and then follows the later events.
        for (BasePresenter presenter : PresenterCompat.getPresenters(this)) {
            getLifecycle().addObserver(presenter);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        try {
            // Glide.with(this) is only called on the main thread, and any exception it throws is
            // swallowed so destruction continues.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Glide.with(this).pauseRequests();
            }
        } catch (Exception e) {
        }
        // Disposes a pending toast-cancel timer so its callback does not run after the fragment is
        // gone.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
        super.onDestroy();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return childFragmentInjector;
    }

    @Override
    public void showProgressBar() {
        // Defaults to this message and, through the next overload, to a cancelable dialog.
        showProgressBar("请稍后...");
    }

    @Override
    public void showProgressBar(CharSequence message) {
        showProgressBar(message, true);
    }

    @Override
    public void showProgressBar(CharSequence message, boolean cancelable) {
        // Without a FrameActivity host no dialog is shown.
        if (getActivity() instanceof FrameActivity) {
            ((FrameActivity) getActivity()).showProgressBar(message, cancelable);
        }
    }

    protected View getStatusBarPlaceView() {
        if (getActivity() instanceof FrameActivity) {
            return ((FrameActivity) getActivity()).getStatusBarPlaceView();
        }
        return null;
    }

    protected void setImmersiveStatusBar(boolean fontIconDark, int statusBarPlaceColor) {
        if (getActivity() instanceof FrameActivity) {
            ((FrameActivity) getActivity()).setImmersiveStatusBar(fontIconDark, statusBarPlaceColor);
        }
    }

    @Override
    public void dismissProgressBar() {
        if (getActivity() instanceof FrameActivity) {
            ((FrameActivity) getActivity()).dismissProgressBar();
        }
    }

    private Disposable subscribe;

    @Override
    public void toast(CharSequence message) {
        // TextUtils.isEmpty covers both null and empty text.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // A detached fragment shows no toast.
        if (getActivity() == null) {
            return;
        }

        // The custom toast layout is set again on every call before showing.
        ToastUtils.setView(R.layout.layout_customer_toast);
        ToastUtils.show(message.toString());
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
        // Cancels the toast after 3000 ms on the main thread. An earlier pending timer is disposed
        // first, so only the latest timer is kept in subscribe and onDestroy disposes it.
        subscribe = Observable.timer(3000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
            try {
                ToastUtils.getToast().cancel();
            } catch (Exception e) {
            }
            // The timer disposes itself after cancelling, so the state check in toast and
            // onDestroy sees it as finished.
            if (subscribe != null && !subscribe.isDisposed()) {
                subscribe.dispose();
            }
        });
    }

    @Override
    public boolean isShowing() {
        if (getActivity() instanceof FrameActivity) {
            return ((FrameActivity) getActivity()).isShowing();
        }
        return false;
    }

    @Override
    public LifecycleProvider<Lifecycle.Event> getLifecycleProvider() {
        // RxFragment is itself the lifecycle provider, so Rx streams bound through it end with
        // this fragment's events.
        return this;
    }


    /**
     * 手机端回退键监测<用于解决fragment内部的一些回退键拦截问题>
     *
     * @return true fragment拦截回退键, 否则false不拦截, 正常调用
     */
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
}
