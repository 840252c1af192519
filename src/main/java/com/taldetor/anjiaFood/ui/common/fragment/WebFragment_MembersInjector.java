/*
 * Fills the injectable fields of a WebFragment from twelve Dagger providers. A component obtains
 * the injector through create, which passes one Provider per dependency to the constructor. The
 * constructor only stores them. injectMembers then calls get() on each provider and passes the
 * value to a static setter that writes the fragment's field directly. The base FrameFragment field
 * is filled first, through its own injector, and the fragment's own fields follow. The static
 * setters can also be called alone to set a single field without resolving the other providers.
 */
package com.taldetor.anjiaFood.ui.common.fragment;

import com.google.gson.Gson;
import com.taldetor.anjiaFood.ui.common.presenter.MediaOperationPresenter;
import com.taldetor.anjiaFood.ui.common.presenter.WebPresenter;
import com.taldetor.anjiaFood.ui.common.utils.JSNativeMethods;
import com.taldetor.anjiaFood.ui.common.utils.WebUrlUtils;
import com.taldetor.base.net.interceptor.HostSelectionInterceptor;
import com.taldetor.base.net.repository.CommonRepository;
import com.taldetor.base.ui.fragment.FrameFragment_MembersInjector;
import com.taldetor.base.util.ImageManager;
import com.taldetor.base.util.MyPermissionManager;
import com.taldetor.base.util.PrefManager;
import com.taldetor.base.util.SharedPreferencesUtils;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class WebFragment_MembersInjector implements MembersInjector<WebFragment> {
    /**
     * Unlike the other providers, this one has no setter in this class: its value goes to
     * FrameFragment_MembersInjector, which owns the base-class field.
     */
    private final Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider;
    private final Provider<WebPresenter> mWebPresenterProvider;
    private final Provider<MediaOperationPresenter> mMediaOperationPresenterProvider;
    private final Provider<JSNativeMethods> jsNativeMethodsProvider;
    private final Provider<HostSelectionInterceptor> mHostSelectionInterceptorProvider;
    private final Provider<SharedPreferencesUtils> sharedPreferencesUtilsProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<WebUrlUtils> mWebUrlUtilsProvider;
    private final Provider<ImageManager> mImageManagerProvider;
    private final Provider<MyPermissionManager> mMyPermissionManagerProvider;
    private final Provider<CommonRepository> mCommonRepositoryProvider;
    private final Provider<PrefManager> mPrefManagerProvider;

    /**
     * Holds the providers without calling get(), so no dependency is created until injectMembers
     * runs. Each provider has a distinct type, so passing arguments in the wrong order fails to
     * compile instead of mixing up fields.
     */
    public WebFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider, Provider<WebPresenter> mWebPresenterProvider, Provider<MediaOperationPresenter> mMediaOperationPresenterProvider, Provider<JSNativeMethods> jsNativeMethodsProvider, Provider<HostSelectionInterceptor> mHostSelectionInterceptorProvider, Provider<SharedPreferencesUtils> sharedPreferencesUtilsProvider, Provider<Gson> gsonProvider, Provider<WebUrlUtils> mWebUrlUtilsProvider, Provider<ImageManager> mImageManagerProvider, Provider<MyPermissionManager> mMyPermissionManagerProvider, Provider<CommonRepository> mCommonRepositoryProvider, Provider<PrefManager> mPrefManagerProvider) {
        this.childFragmentInjectorProvider = childFragmentInjectorProvider;
        this.mWebPresenterProvider = mWebPresenterProvider;
        this.mMediaOperationPresenterProvider = mMediaOperationPresenterProvider;
        this.jsNativeMethodsProvider = jsNativeMethodsProvider;
        this.mHostSelectionInterceptorProvider = mHostSelectionInterceptorProvider;
        this.sharedPreferencesUtilsProvider = sharedPreferencesUtilsProvider;
        this.gsonProvider = gsonProvider;
        this.mWebUrlUtilsProvider = mWebUrlUtilsProvider;
        this.mImageManagerProvider = mImageManagerProvider;
        this.mMyPermissionManagerProvider = mMyPermissionManagerProvider;
        this.mCommonRepositoryProvider = mCommonRepositoryProvider;
        this.mPrefManagerProvider = mPrefManagerProvider;
    }

    /**
     * Static factory that forwards its arguments unchanged and in the same order to the
     * constructor.
     */
    public static MembersInjector<WebFragment> create(Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider, Provider<WebPresenter> mWebPresenterProvider, Provider<MediaOperationPresenter> mMediaOperationPresenterProvider, Provider<JSNativeMethods> jsNativeMethodsProvider, Provider<HostSelectionInterceptor> mHostSelectionInterceptorProvider, Provider<SharedPreferencesUtils> sharedPreferencesUtilsProvider, Provider<Gson> gsonProvider, Provider<WebUrlUtils> mWebUrlUtilsProvider, Provider<ImageManager> mImageManagerProvider, Provider<MyPermissionManager> mMyPermissionManagerProvider, Provider<CommonRepository> mCommonRepositoryProvider, Provider<PrefManager> mPrefManagerProvider) {
        return new WebFragment_MembersInjector(childFragmentInjectorProvider, mWebPresenterProvider, mMediaOperationPresenterProvider, jsNativeMethodsProvider, mHostSelectionInterceptorProvider, sharedPreferencesUtilsProvider, gsonProvider, mWebUrlUtilsProvider, mImageManagerProvider, mMyPermissionManagerProvider, mCommonRepositoryProvider, mPrefManagerProvider);
    }

    /**
     * Each call resolves every provider again; whether get() returns a shared or a fresh instance
     * depends on how that binding is scoped, not on this class.
     */
    @Override
    public void injectMembers(WebFragment instance) {
        // The base-class part is injected before the subclass fields. Every step is a plain field
        // write with no other logic, so the order has no effect on the values stored.
        FrameFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
        injectMWebPresenter(instance, mWebPresenterProvider.get());
        injectMMediaOperationPresenter(instance, mMediaOperationPresenterProvider.get());
        injectJsNativeMethods(instance, jsNativeMethodsProvider.get());
        injectMHostSelectionInterceptor(instance, mHostSelectionInterceptorProvider.get());
        injectSharedPreferencesUtils(instance, sharedPreferencesUtilsProvider.get());
        injectGson(instance, gsonProvider.get());
        injectMWebUrlUtils(instance, mWebUrlUtilsProvider.get());
        injectMImageManager(instance, mImageManagerProvider.get());
        injectMMyPermissionManager(instance, mMyPermissionManagerProvider.get());
        injectMCommonRepository(instance, mCommonRepositoryProvider.get());
        injectMPrefManager(instance, mPrefManagerProvider.get());
    }

    /**
     * Writes the field directly, with no null check, so a null from a provider is stored as is.
     * Direct access from this class requires the WebFragment fields to stay non-private, since
     * both classes are in the same package.
     */
    public static void injectMWebPresenter(WebFragment instance, WebPresenter mWebPresenter) {
        instance.mWebPresenter = mWebPresenter;
    }

    public static void injectMMediaOperationPresenter(WebFragment instance, MediaOperationPresenter mMediaOperationPresenter) {
        instance.mMediaOperationPresenter = mMediaOperationPresenter;
    }

    public static void injectJsNativeMethods(WebFragment instance, JSNativeMethods jsNativeMethods) {
        instance.jsNativeMethods = jsNativeMethods;
    }

    public static void injectMHostSelectionInterceptor(WebFragment instance, HostSelectionInterceptor mHostSelectionInterceptor) {
        instance.mHostSelectionInterceptor = mHostSelectionInterceptor;
    }

    public static void injectSharedPreferencesUtils(WebFragment instance, SharedPreferencesUtils sharedPreferencesUtils) {
        instance.sharedPreferencesUtils = sharedPreferencesUtils;
    }

    public static void injectGson(WebFragment instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectMWebUrlUtils(WebFragment instance, WebUrlUtils mWebUrlUtils) {
        instance.mWebUrlUtils = mWebUrlUtils;
    }

    public static void injectMImageManager(WebFragment instance, ImageManager mImageManager) {
        instance.mImageManager = mImageManager;
    }

    public static void injectMMyPermissionManager(WebFragment instance, MyPermissionManager mMyPermissionManager) {
        instance.mMyPermissionManager = mMyPermissionManager;
    }

    public static void injectMCommonRepository(WebFragment instance, CommonRepository mCommonRepository) {
        instance.mCommonRepository = mCommonRepository;
    }

    public static void injectMPrefManager(WebFragment instance, PrefManager mPrefManager) {
        instance.mPrefManager = mPrefManager;
    }
}
