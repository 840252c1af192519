/*
 * Dagger members injector that writes a PrefManager into the package-visible mPrefManager field of
 * BuglyExceptionUtils. injectMembers asks the provider for a value on each call. The static
 * injectMPrefManager lets the factory set the field without building an injector.
 */
package com.taldetor.base.util;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BuglyExceptionUtils_MembersInjector implements MembersInjector<BuglyExceptionUtils> {
  private final Provider<PrefManager> mPrefManagerProvider;

  public BuglyExceptionUtils_MembersInjector(Provider<PrefManager> mPrefManagerProvider) {
    this.mPrefManagerProvider = mPrefManagerProvider;
  }

  public static MembersInjector<BuglyExceptionUtils> create(
      Provider<PrefManager> mPrefManagerProvider) {
    return new BuglyExceptionUtils_MembersInjector(mPrefManagerProvider);
  }

  @Override
  public void injectMembers(BuglyExceptionUtils instance) {
    injectMPrefManager(instance, mPrefManagerProvider.get());
  }

  public static void injectMPrefManager(BuglyExceptionUtils instance, PrefManager mPrefManager) {
    instance.mPrefManager = mPrefManager;
  }
}
