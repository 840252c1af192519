/*
 * Injects the PrefManager field of an existing WebUrlUtils. injectMembers takes a PrefManager from
 * the provider on each call and passes it to the static injectMPrefManager, which writes the field
 * directly. That write works because the field is package-visible and this class is in the same
 * package. WebUrlUtils_Factory calls the same static method.
 */
package com.taldetor.anjiaFood.ui.common.utils;

import com.taldetor.base.util.PrefManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebUrlUtils_MembersInjector implements MembersInjector<WebUrlUtils> {
    private final Provider<PrefManager> mPrefManagerProvider;

    public WebUrlUtils_MembersInjector(Provider<PrefManager> mPrefManagerProvider) {
        this.mPrefManagerProvider = mPrefManagerProvider;
    }

    public static MembersInjector<WebUrlUtils> create(Provider<PrefManager> mPrefManagerProvider) {
        return new WebUrlUtils_MembersInjector(mPrefManagerProvider);
    }

    @Override
    public void injectMembers(WebUrlUtils instance) {
        injectMPrefManager(instance, mPrefManagerProvider.get());
    }

    public static void injectMPrefManager(WebUrlUtils instance, PrefManager mPrefManager) {
        instance.mPrefManager = mPrefManager;
    }
}
