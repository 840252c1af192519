/*
 * Builds MyPermissionManager instances for Dagger. The no-argument constructor runs first, and
 * then the two preference helpers from the providers are set into its fields through
 * MyPermissionManager_MembersInjector.
 */
package com.taldetor.base.util;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyPermissionManager_Factory implements Factory<MyPermissionManager> {
  private final Provider<SharedPreferencesUtils> mSharedPreferencesUtilsProvider;

  private final Provider<PrefManager> mPrefManagerProvider;

  public MyPermissionManager_Factory(
      Provider<SharedPreferencesUtils> mSharedPreferencesUtilsProvider,
      Provider<PrefManager> mPrefManagerProvider) {
    this.mSharedPreferencesUtilsProvider = mSharedPreferencesUtilsProvider;
    this.mPrefManagerProvider = mPrefManagerProvider;
  }

  @Override
  public MyPermissionManager get() {
    // The fields are assigned only after construction, so the constructor cannot use them. Each
    // get() asks both providers again, and their scope decides whether helpers are shared.
    MyPermissionManager instance = newInstance();
    MyPermissionManager_MembersInjector.injectMSharedPreferencesUtils(instance, mSharedPreferencesUtilsProvider.get());
    MyPermissionManager_MembersInjector.injectMPrefManager(instance, mPrefManagerProvider.get());
    return instance;
  }

  public static MyPermissionManager_Factory create(
      Provider<SharedPreferencesUtils> mSharedPreferencesUtilsProvider,
      Provider<PrefManager> mPrefManagerProvider) {
    return new MyPermissionManager_Factory(mSharedPreferencesUtilsProvider, mPrefManagerProvider);
  }

  public static MyPermissionManager newInstance() {
    return new MyPermissionManager();
  }
}
