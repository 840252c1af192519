/*
 * Creates WebPresenter for Dagger. get constructs the presenter with no arguments, then sets its
 * preferences and image-manager fields from the providers through WebPresenter_MembersInjector's
 * static setters, returning a new instance on every call.
 */
package com.taldetor.anjiaFood.ui.common.presenter;

import com.taldetor.base.util.ImageManager;
import com.taldetor.base.util.PrefManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebPresenter_Factory implements Factory<WebPresenter> {
  private final Provider<PrefManager> mPrefManagerProvider;

  private final Provider<ImageManager> mImageManagerProvider;

  public WebPresenter_Factory(
      Provider<PrefManager> mPrefManagerProvider,
      Provider<ImageManager> mImageManagerProvider) {
    this.mPrefManagerProvider = mPrefManagerProvider;
    this.mImageManagerProvider = mImageManagerProvider;
  }

  @Override
  public WebPresenter get() {
    // Fields are set after construction because WebPresenter takes no constructor parameters; they
    // stay null until these two calls run.
    WebPresenter instance = newInstance();
    WebPresenter_MembersInjector.injectMPrefManager(instance, mPrefManagerProvider.get());
    WebPresenter_MembersInjector.injectMImageManager(instance, mImageManagerProvider.get());
    return instance;
  }

  public static WebPresenter_Factory create(
      Provider<PrefManager> mPrefManagerProvider,
      Provider<ImageManager> mImageManagerProvider) {
    return new WebPresenter_Factory(mPrefManagerProvider, mImageManagerProvider);
  }

  public static WebPresenter newInstance() {
    return new WebPresenter();
  }
}
