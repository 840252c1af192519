/*
 * Builds WelcomePresenter instances for Dagger. get() calls the no-argument constructor, then sets
 * both injected fields through WelcomePresenter_MembersInjector, taking a value from each Provider
 * on every call.
 */
package com.taldetor.anjiaFood.ui.welcome.presenter;

import com.taldetor.base.util.PrefManager;
import com.taldetor.base.util.SharedPreferencesUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WelcomePresenter_Factory implements Factory<WelcomePresenter> {
  private final Provider<PrefManager> mPrefManagerProvider;

  private final Provider<SharedPreferencesUtils> mSharedPreferencesUtilsProvider;

  public WelcomePresenter_Factory(Provider<PrefManager> mPrefManagerProvider,
      Provider<SharedPreferencesUtils> mSharedPreferencesUtilsProvider) {
    this.mPrefManagerProvider = mPrefManagerProvider;
    this.mSharedPreferencesUtilsProvider = mSharedPreferencesUtilsProvider;
  }

  @Override
  public WelcomePresenter get() {
    // The fields are set only after construction, so the presenter's constructor must not use
    // mPrefManager or mSharedPreferencesUtils, because both are still null at that point.
    WelcomePresenter instance = newInstance();
    WelcomePresenter_MembersInjector.injectMPrefManager(instance, mPrefManagerProvider.get());
    WelcomePresenter_MembersInjector.injectMSharedPreferencesUtils(instance, mSharedPreferencesUtilsProvider.get());
    return instance;
  }

  public static WelcomePresenter_Factory create(Provider<PrefManager> mPrefManagerProvider,
      Provider<SharedPreferencesUtils> mSharedPreferencesUtilsProvider) {
    return new WelcomePresenter_Factory(mPrefManagerProvider, mSharedPreferencesUtilsProvider);
  }

  /**
   * newInstance does no injection. A presenter obtained from it keeps both fields null until they
   * are injected separately.
   */
  public static WelcomePresenter newInstance() {
    return new WelcomePresenter();
  }
}
