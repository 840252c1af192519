/*
 * Turns the owner's androidx lifecycle events into an RxJava stream. The private constructor
 * registers the instance as an observer, onEvent pushes each event into a BehaviorSubject, and the
 * provider methods build RxLifecycle transformers over that subject. The subject keeps the latest
 * event, so bindToLifecycle can pick the matching end event for a stream subscribed at any point.
 * After ON_DESTROY the observer removes itself.
 */
package com.taldetor.base.ui.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.OutsideLifecycleException;
import com.trello.rxlifecycle2.RxLifecycle;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.subjects.BehaviorSubject;

/**
 * 将 androidx Lifecycle 事件转为 RxLifecycle 的 LifecycleProvider
 * <p>
 * Events arrive through AndroidLifecycle_LifecycleAdapter, which calls onEvent for every event.
 */
public final class AndroidLifecycle implements LifecycleProvider<Lifecycle.Event>, LifecycleObserver {

    /**
     * The event that ends a stream subscribed after the given one.
     */
    private static final Function<Lifecycle.Event, Lifecycle.Event> CORRESPONDING_EVENTS = lastEvent -> {
        // A stream bound after ON_RESUME ends at ON_PAUSE, and one bound after ON_PAUSE ends at
        // ON_STOP. ON_DESTROY and any other event reach the default branch and throw, so binding
        // after destroy fails.
        switch (lastEvent) {
            case ON_CREATE:
                return Lifecycle.Event.ON_DESTROY;
            case ON_START:
                return Lifecycle.Event.ON_STOP;
            case ON_RESUME:
                return Lifecycle.Event.ON_PAUSE;
            case ON_PAUSE:
                return Lifecycle.Event.ON_STOP;
            case ON_STOP:
                return Lifecycle.Event.ON_DESTROY;
            default:
                throw new OutsideLifecycleException("Cannot bind to lifecycle after " + lastEvent);
        }
    };

    /**
     * Replays its latest event to each new subscriber and has no value until the owner dispatches
     * its first event.
     */
    private final BehaviorSubject<Lifecycle.Event> lifecycleSubject = BehaviorSubject.create();

    public static LifecycleProvider<Lifecycle.Event> createLifecycleProvider(LifecycleOwner owner) {
        return new AndroidLifecycle(owner);
    }

    private AndroidLifecycle(LifecycleOwner owner) {
        // The lifecycle replays the events that lead up to its current state. Registering while
        // RESUMED delivers ON_CREATE, ON_START and ON_RESUME at once.
        owner.getLifecycle().addObserver(this);
    }

    @Override
    public Observable<Lifecycle.Event> lifecycle() {
        // hide() stops callers from casting back to the subject and pushing their own events.
        return lifecycleSubject.hide();
    }

    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(Lifecycle.Event event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycle.bind(lifecycleSubject, CORRESPONDING_EVENTS);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    void onEvent(LifecycleOwner owner, Lifecycle.Event event) {
        lifecycleSubject.onNext(event);
        if (event == Lifecycle.Event.ON_DESTROY) {
            // ON_DESTROY has already been emitted above, so bound streams end before the lifecycle
            // drops its reference to this observer.
            owner.getLifecycle().removeObserver(this);
        }
    }
}
