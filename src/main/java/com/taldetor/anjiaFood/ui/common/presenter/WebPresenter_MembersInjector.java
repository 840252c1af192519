/*
 * Assigns WebPresenter's two injected fields by direct package-private access. injectMembers pulls
 * one value from each provider, and WebPresenter_Factory reuses the static setters after
 * construction.
 */
package com.taldetor.anjiaFood.ui.common.presenter;

import com.taldetor.base.util.ImageManager;
import com.taldetor.base.util.PrefManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebPresenter_MembersInjector implements MembersInjector<WebPresenter> {
  private final Provider<PrefManager> mPrefManagerProvider;

  private final Provider<ImageManager> mImageManagerProvider;

  public WebPresenter_MembersInjector(
      Provider<PrefManager> mPrefManagerProvider,
      Provider<ImageManager> mImageManagerProvider) {
    this.mPrefManagerProvider = mPrefManagerProvider;
    this.mImageManagerProvider = mImageManagerProvider;
  }

  public static MembersInjector<WebPresenter> create(
      Provider<PrefManager> mPrefManagerProvider,
      Provider<ImageManager> mImageManagerProvider) {
    return new WebPresenter_MembersInjector(mPrefManagerProvider, mImageManagerProvider);
  }

  @Override
  public void injectMembers(WebPresenter instance) {
    // Preferences are set first, then the image manager. Each provider is called once per
    // injection, and a null value is stored unchecked.
    injectMPrefManager(instance, mPrefManagerProvider.get());
    injectMImageManager(instance, mImageManagerProvider.get());
  }

  public static void injectMPrefManager(WebPresenter instance, PrefManager mPrefManager) {
    instance.mPrefManager = mPrefManager;
  }

  public static void injectMImageManager(WebPresenter instance, ImageManager mImageManager) {
    instance.mImageManager = mImageManager;
  }
}
