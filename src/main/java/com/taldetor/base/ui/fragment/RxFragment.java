/*
 * Lets a fragment act as the RxLifecycle provider for its own androidx lifecycle. All three
 * LifecycleProvider methods forward to a single provider built from this fragment.
 */
package com.taldetor.base.ui.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.taldetor.base.ui.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Observable;

/**
 * 自身即为 LifecycleProvider 的 Fragment，事件为 androidx Lifecycle.Event
 */
public abstract class RxFragment extends Fragment implements LifecycleProvider<Lifecycle.Event> {

    /**
     * Created during field initialisation, before any subclass constructor body runs, so the
     * provider already exists before the fragment can receive any lifecycle event.
     */
    private final LifecycleProvider<Lifecycle.Event> provider = AndroidLifecycle.createLifecycleProvider(this);

    @Override
    public Observable<Lifecycle.Event> lifecycle() {
        return provider.lifecycle();
    }

    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(Lifecycle.Event event) {
        return provider.bindUntilEvent(event);
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return provider.bindToLifecycle();
    }
}
