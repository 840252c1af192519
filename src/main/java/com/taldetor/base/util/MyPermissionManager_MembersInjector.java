/*
 * Fills the two injected fields of an existing MyPermissionManager from Dagger providers. The
 * static inject methods are also called by MyPermissionManager_Factory, so both paths set the
 * fields the same way.
 */
package com.taldetor.base.util;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyPermissionManager_MembersInjector implements MembersInjector<MyPermissionManager> {
  private final Provider<SharedPreferencesUtils> mSharedPreferencesUtilsProvider;

  private final Provider<PrefManager> mPrefManagerProvider;

  public MyPermissionManager_MembersInjector(
      Provider<SharedPreferencesUtils> mSharedPreferencesUtilsProvider,
      Provider<PrefManager> mPrefManagerProvider) {
    this.mSharedPreferencesUtilsProvider = mSharedPreferencesUtilsProvider;
    this.mPrefManagerProvider = mPrefManagerProvider;
  }

  public static MembersInjector<MyPermissionManager> create(
      Provider<SharedPreferencesUtils> mSharedPreferencesUtilsProvider,
      Provider<PrefManager> mPrefManagerProvider) {
    return new MyPermissionManager_MembersInjector(mSharedPreferencesUtilsProvider, mPrefManagerProvider);
  }

  @Override
  public void injectMembers(MyPermissionManager instance) {
    // Each provider is asked once per injection, with the shared-preferences helper set before the
    // pref manager.
    injectMSharedPreferencesUtils(instance, mSharedPreferencesUtilsProvider.get());
    injectMPrefManager(instance, mPrefManagerProvider.get());
  }

  /**
   * Assigns the field directly, so that field must be visible within this package; no null check
   * is made.
   */
  public static void injectMSharedPreferencesUtils(MyPermissionManager instance,
      SharedPreferencesUtils mSharedPreferencesUtils) {
    instance.mSharedPreferencesUtils = mSharedPreferencesUtils;
  }

  public static void injectMPrefManager(MyPermissionManager instance, PrefManager mPrefManager) {
    instance.mPrefManager = mPrefManager;
  }
}
