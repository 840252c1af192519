/*
 * Builds WebUrlUtils for dependency injection. get creates the instance with the no-argument
 * constructor, then sets its PrefManager field through WebUrlUtils_MembersInjector, so the
 * returned object is ready for addParamToUrl. newInstance alone skips that step, and the field
 * stays unset until something injects it.
 */
package com.taldetor.anjiaFood.ui.common.utils;

import com.taldetor.base.util.PrefManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebUrlUtils_Factory implements Factory<WebUrlUtils> {
    private final Provider<PrefManager> mPrefManagerProvider;

    public WebUrlUtils_Factory(Provider<PrefManager> mPrefManagerProvider) {
        this.mPrefManagerProvider = mPrefManagerProvider;
    }

    @Override
    public WebUrlUtils get() {
        WebUrlUtils instance = newInstance();
        WebUrlUtils_MembersInjector.injectMPrefManager(instance, mPrefManagerProvider.get());
        return instance;
    }

    public static WebUrlUtils_Factory create(Provider<PrefManager> mPrefManagerProvider) {
        return new WebUrlUtils_Factory(mPrefManagerProvider);
    }

    public static WebUrlUtils newInstance() {
        return new WebUrlUtils();
    }
}
