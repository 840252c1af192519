/*
 * Base bottom-sheet fragment that runs Dagger injection on attach, builds its ViewBinding through
 * ViewBindingCreator from the runtime class in onCreateView, and registers the presenters from
 * PresenterCompat as lifecycle observers once the view exists. It also serves the BaseView calls
 * with a progress dialog that is created once and reused, and a custom toast that a 3-second timer
 * cancels; onDestroyView cleans up both. show and dismiss go through variants that tolerate state
 * loss, so neither throws after the host has saved its state.
 */
package com.taldetor.base.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.taldetor.anjiaFood.R;
import com.taldetor.base.ui.lifecycle.AndroidLifecycle;
import com.taldetor.base.ui.presenter.BasePresenter;
import com.taldetor.base.ui.presenter.BaseView;
import com.taldetor.base.ui.viewHolder.ViewBindingCreator;
import com.taldetor.base.ui.widget.DefaultProgressDialog;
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

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * 封装好 BottomSheetDialogFragment
 * 实现HasAndroidInjector 和 BaseView接口
 */
public abstract class FrameBottomSheetFragment<VB extends ViewBinding> extends BottomSheetDialogFragment implements HasAndroidInjector, BaseView {

    /**
     * Lifecycle-bound provider created once per fragment and returned from getLifecycleProvider.
     */
    private final LifecycleProvider<Lifecycle.Event> provider = AndroidLifecycle.createLifecycleProvider(this);
    /**
     * Filled by FrameBottomSheetFragment_MembersInjector, which assigns this field directly, so it
     * must not become private.
     */
    @Inject
    DispatchingAndroidInjector<Object> childFragmentInjector;
    private VB vBinding;
    private DefaultProgressDialog mDefaultProgressDialog;
    /**
     * Timer of the most recent toast; disposed when a new toast starts or when the view is
     * destroyed.
     */
    private Disposable subscribe;

    @Override
    public void onAttach(Context context) {
        // Injection failures are swallowed, so a fragment with no injector binding still attaches,
        // with childFragmentInjector left null.
        try {
            AndroidSupportInjection.inject(this);
        } catch (java.lang.Exception ignored){

        }
        super.onAttach(context);
        PresenterCompat.inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getViewBinding returns null until this has run.
        vBinding = ViewBindingCreator.createViewBinding(getClass(), inflater, container, false);
        return vBinding.getRoot();
    }

    public VB getViewBinding() {
        return vBinding;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);
        // Presenters observe the fragment's own lifecycle, not the view lifecycle.
        for (BasePresenter mPresenter : PresenterCompat.getPresenters(this)) {
            getLifecycle().addObserver(mPresenter);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        // Disposing the timer here stops it from cancelling a toast after the view is gone; the
        // progress dialog is closed as well.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
        dismissProgressBar();
        super.onDestroyView();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return childFragmentInjector;
    }

    @Override
    public LifecycleProvider<Lifecycle.Event> getLifecycleProvider() {
        return provider;
    }

    @Override
    public void showProgressBar() {
        showProgressBar("请稍后...");
    }

    @Override
    public void showProgressBar(CharSequence message) {
        showProgressBar(message, true);
    }

    @Override
    public void showProgressBar(CharSequence message, boolean cancelable) {
        // The dialog is built once, with the first call's message and cancelable flag; later calls
        // only show it again, so a different message or flag has no effect.
        if (mDefaultProgressDialog == null) {
            mDefaultProgressDialog = new DefaultProgressDialog(getActivity(), message, cancelable);
            mDefaultProgressDialog.show();
        } else {
            mDefaultProgressDialog.show();
        }
    }

    @Override
    public void dismissProgressBar() {
        if (mDefaultProgressDialog != null && mDefaultProgressDialog.isShowing()) {
            mDefaultProgressDialog.dismiss();
        }
    }

    @Override
    public boolean isShowing() {
        return mDefaultProgressDialog != null && mDefaultProgressDialog.isShowing();
    }

    @Override
    public void toast(CharSequence message) {
        if (message != null) {
            ToastUtils.setView(R.layout.layout_customer_toast);
            ToastUtils.show(message.toString());
            // Only the newest toast's timer survives: e.g. toasts at 0 s and 2 s are cancelled at
            // 5 s, not at 3 s.
            if (subscribe != null && !subscribe.isDisposed()) {
                subscribe.dispose();
            }
            subscribe = Observable.timer(3000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(tick -> {
                ToastUtils.getToast().cancel();
                if (subscribe != null && !subscribe.isDisposed()) {
                    subscribe.dispose();
                }
            });
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Any exception from showing is dropped, so a failed show makes no sound.
        try {
            showAllowingStateLoss(manager, tag);
        } catch (Exception e) {

        }
    }

    @Override
    public void dismiss() {
        // Dismisses without throwing even when the host state has already been saved.
        super.dismissAllowingStateLoss();
    }

    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        try {
            // Uses reflection to set DialogFragment's private mDismissed to false and mShownByMe
            // to true before the fragment adds itself; a missing or inaccessible field only prints
            // a stack trace, and the add still runs.
            Field dismissed = DialogFragment.class.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(this, false);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        try {
            Field shown = DialogFragment.class.getDeclaredField("mShownByMe");
            shown.setAccessible(true);
            shown.set(this, true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // commitAllowingStateLoss lets the add go through after onSaveInstanceState instead of
        // throwing.
        ft.commitAllowingStateLoss();
    }
}
