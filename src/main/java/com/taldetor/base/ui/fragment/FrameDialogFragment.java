/*
 * Base plain DialogFragment that runs Dagger injection on attach and ignores failures, builds its
 * ViewBinding through ViewBindingCreator from the runtime class, and adds the presenters from
 * PresenterCompat as lifecycle observers once the view is created. It implements BaseView with a
 * progress dialog that is created once and reused, and a custom toast that a 3-second timer
 * cancels. Unlike FrameBottomSheetFragment, show and dismiss keep DialogFragment's own behavior.
 */
package com.taldetor.base.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Lifecycle;
import androidx.viewbinding.ViewBinding;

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

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class FrameDialogFragment<VB extends ViewBinding> extends DialogFragment implements HasAndroidInjector, BaseView {

    private final LifecycleProvider<Lifecycle.Event> provider = AndroidLifecycle.createLifecycleProvider(this);
    /**
     * Assigned directly by FrameDialogFragment_MembersInjector, so it must stay non-private.
     */
    @Inject
    DispatchingAndroidInjector<Object> childFragmentInjector;
    private VB vBinding;
    private DefaultProgressDialog mDefaultProgressDialog;
    private Disposable subscribe;

    @Override
    public void onAttach(Context context) {
        // If injection throws, the fragment still attaches, and androidInjector() then returns
        // null.
        try {
            AndroidSupportInjection.inject(this);
        }catch (Exception ignored){

        }
        super.onAttach(context);
        PresenterCompat.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Until onCreateView runs, getViewBinding returns null.
        vBinding = ViewBindingCreator.createViewBinding(getClass(), inflater, container, false);
        return vBinding.getRoot();
    }

    public VB getViewBinding() {
        return vBinding;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);
        for (BasePresenter mPresenter : PresenterCompat.getPresenters(this)) {
            getLifecycle().addObserver( mPresenter);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        // Stops any pending toast timer and closes the progress dialog before the view goes away.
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
        // Only the first call's message and cancelable flag are used; later calls show the same
        // dialog again.
        if (mDefaultProgressDialog == null) {
            mDefaultProgressDialog = new DefaultProgressDialog(getActivity(), message, cancelable);
            mDefaultProgressDialog.show();
        }else {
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
            // A new toast disposes the old timer, so the cancel fires 3000 ms after the latest
            // toast; e.g. toasts at 0 s and 1 s both end at 4 s.
            if (subscribe != null && !subscribe.isDisposed()) {
                subscribe.dispose();
            }
            // The cancel runs on the main thread, and the subscription then disposes itself.
            subscribe = Observable.timer(3000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(tick -> {
                ToastUtils.getToast().cancel();
                if (subscribe != null && !subscribe.isDisposed()) {
                    subscribe.dispose();
                }
            });
        }
    }

}
