/*
 * Dagger factory that builds BuglyExceptionUtils through its no-argument constructor. It then
 * fills the PrefManager field from the provider, so each get returns a new, injected instance.
 */
package com.taldetor.base.util;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuglyExceptionUtils_Factory implements Factory<BuglyExceptionUtils> {
  private final Provider<PrefManager> mPrefManagerProvider;

  public BuglyExceptionUtils_Factory(Provider<PrefManager> mPrefManagerProvider) {
    this.mPrefManagerProvider = mPrefManagerProvider;
  }

  @Override
  public BuglyExceptionUtils get() {
    BuglyExceptionUtils instance = newInstance();
    BuglyExceptionUtils_MembersInjector.injectMPrefManager(instance, mPrefManagerProvider.get());
    return instance;
  }

  public static BuglyExceptionUtils_Factory create(Provider<PrefManager> mPrefManagerProvider) {
    return new BuglyExceptionUtils_Factory(mPrefManagerProvider);
  }

  public static BuglyExceptionUtils newInstance() {
    return new BuglyExceptionUtils();
  }
}
