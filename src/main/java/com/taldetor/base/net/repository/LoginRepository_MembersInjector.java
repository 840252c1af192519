/*
 * Puts a PrefManager into LoginRepository's mPrefManager field: create or the constructor keeps
 * the Provider, and each injectMembers call asks it for an instance and hands it to
 * injectMPrefManager.
 */
package com.taldetor.base.net.repository;

import com.taldetor.base.util.PrefManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginRepository_MembersInjector implements MembersInjector<LoginRepository> {
  private final Provider<PrefManager> mPrefManagerProvider;

  public LoginRepository_MembersInjector(Provider<PrefManager> mPrefManagerProvider) {
    this.mPrefManagerProvider = mPrefManagerProvider;
  }

  public static MembersInjector<LoginRepository> create(
      Provider<PrefManager> mPrefManagerProvider) {
    return new LoginRepository_MembersInjector(mPrefManagerProvider);
  }

  @Override
  public void injectMembers(LoginRepository instance) {
    // get() runs on each call, so whether repeated injections share one PrefManager depends on how
    // the Provider is scoped.
    injectMPrefManager(instance, mPrefManagerProvider.get());
  }

  public static void injectMPrefManager(LoginRepository instance, PrefManager mPrefManager) {
    instance.mPrefManager = mPrefManager;
  }
}
