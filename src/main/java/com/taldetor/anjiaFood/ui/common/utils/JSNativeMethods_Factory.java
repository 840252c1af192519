/*
 * Creates JSNativeMethods for dependency injection. get resolves a WebFragment from the provider
 * on each call and passes it to the constructor, so every call yields a new bridge instance.
 * create and newInstance are static entry points for building the factory or an instance directly.
 */
package com.taldetor.anjiaFood.ui.common.utils;

import com.taldetor.anjiaFood.ui.common.fragment.WebFragment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JSNativeMethods_Factory implements Factory<JSNativeMethods> {
    private final Provider<WebFragment> mFragmentProvider;

    public JSNativeMethods_Factory(Provider<WebFragment> mFragmentProvider) {
        this.mFragmentProvider = mFragmentProvider;
    }

    @Override
    public JSNativeMethods get() {
        return newInstance(mFragmentProvider.get());
    }

    public static JSNativeMethods_Factory create(Provider<WebFragment> mFragmentProvider) {
        return new JSNativeMethods_Factory(mFragmentProvider);
    }

    public static JSNativeMethods newInstance(WebFragment fragment) {
        return new JSNativeMethods(fragment);
    }
}
