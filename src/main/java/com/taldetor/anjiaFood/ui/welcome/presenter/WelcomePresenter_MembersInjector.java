/*
 * Fills WelcomePresenter's injected fields. injectMembers asks each Provider for a value and
 * assigns it through two static helpers, which WelcomePresenter_Factory also calls directly.
 */
package com.taldetor.anjiaFood.ui.welcome.presenter;

import com.taldetor.base.util.PrefManager;
import com.taldetor.base.util.SharedPreferencesUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomePresenter_MembersInjector implements MembersInjector<WelcomePresenter> {
  private final Provider<PrefManager> mPrefManagerProvider;

  private final Provider<SharedPreferencesUtils> mSharedPreferencesUtilsProvider;

  public WelcomePresenter_MembersInjector(Provider<PrefManager> mPrefManagerProvider,
      Provider<SharedPreferencesUtils> mSharedPreferencesUtilsProvider) {
    this.mPrefManagerProvider = mPrefManagerProvider;
    this.mSharedPreferencesUtilsProvider = mSharedPreferencesUtilsProvider;
  }

  public static MembersInjector<WelcomePresenter> create(Provider<PrefManager> mPrefManagerProvider,
      Provider<SharedPreferencesUtils> mSharedPreferencesUtilsProvider) {
    return new WelcomePresenter_MembersInjector(mPrefManagerProvider, mSharedPreferencesUtilsProvider);
  }

  @Override
  public void injectMembers(WelcomePresenter instance) {
    // Each call fetches values from the providers again, so injecting the same instance twice may
    // replace its fields with different objects, depending on how the providers are scoped.
    injectMPrefManager(instance, mPrefManagerProvider.get());
    injectMSharedPreferencesUtils(instance, mSharedPreferencesUtilsProvider.get());
  }

  /**
   * This writes the field directly, so mPrefManager must stay non-private and WelcomePresenter
   * must stay in this package. Making the field private or moving the class breaks this
   * assignment.
   */
  public static void injectMPrefManager(WelcomePresenter instance, PrefManager mPrefManager) {
    instance.mPrefManager = mPrefManager;
  }

  public static void injectMSharedPreferencesUtils(WelcomePresenter instance,
      SharedPreferencesUtils mSharedPreferencesUtils) {
    // mSharedPreferencesUtils is under the same visibility and package rule as mPrefManager.
    instance.mSharedPreferencesUtils = mSharedPreferencesUtils;
  }
}
