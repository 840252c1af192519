/*
 * Base application that fills its injected androidInjector field lazily and at most once, using
 * the component returned by the subclass's applicationInjector(). Injection runs from onCreate or
 * from the first androidInjector() call, whichever comes first. A double-checked lock on the
 * instance keeps two threads from injecting together. If the field is still null after the
 * component has injected, IllegalStateException is thrown.
 */
package com.taldetor.flutter;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import io.flutter.app.FlutterApplication;

import javax.inject.Inject;

/**
 * 基础applcation
 */
public abstract class DaggerApplication extends FlutterApplication
        implements HasAndroidInjector {
    /**
     * volatile so a value written inside the lock is seen by threads that read it in the unlocked
     * first check.
     */
    @Inject
    volatile DispatchingAndroidInjector<Object> androidInjector;

    @Override
    public void onCreate() {
        super.onCreate();
        injectIfNecessary();
    }

    private void injectIfNecessary() {
        if (androidInjector == null) { // double-check pattern
            synchronized (this) {
                // Checked again under the lock because another thread may have finished injecting
                // while this one waited.
                if (androidInjector == null) {
                    // The unchecked cast lets the wildcard-typed injector accept this instance.
                    AndroidInjector<? extends DaggerApplication> applicationInjector =
                            applicationInjector();
                    ((AndroidInjector<DaggerApplication>) applicationInjector).inject(this);
                    if (androidInjector == null) {
                        throw new IllegalStateException(
                                "The AndroidInjector returned from applicationInjector() did not inject the "
                                        + "DaggerApplication");
                    }
                }
            }
        }
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        // Injecting here as well covers calls made before onCreate has run.
        injectIfNecessary();
        return androidInjector;
    }

    /**
     * Implementations should return {@link AndroidInjector} of the appropriate {@link Application}
     * subclass.
     */
    protected abstract AndroidInjector<? extends DaggerApplication> applicationInjector();
}
