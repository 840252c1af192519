/*
 * Builds LoginRepository instances for Dagger in two steps: constructor injection of three
 * services, then field injection of PrefManager through LoginRepository_MembersInjector. The
 * static create method wraps four providers in a factory, and newInstance performs only the
 * constructor step.
 */
package com.taldetor.base.net.repository;

import com.taldetor.base.net.api.AnjiaService;
import com.taldetor.base.net.api.LinkService;
import com.taldetor.base.net.api.LoginService;
import com.taldetor.base.util.PrefManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginRepository_Factory implements Factory<LoginRepository> {
  private final Provider<AnjiaService> anjiaServiceProvider;

  private final Provider<LoginService> loginServiceProvider;

  private final Provider<LinkService> linkServiceProvider;

  private final Provider<PrefManager> mPrefManagerProvider;

  public LoginRepository_Factory(
      Provider<AnjiaService> anjiaServiceProvider,
      Provider<LoginService> loginServiceProvider,
      Provider<LinkService> linkServiceProvider,
      Provider<PrefManager> mPrefManagerProvider) {
    this.anjiaServiceProvider = anjiaServiceProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.linkServiceProvider = linkServiceProvider;
    this.mPrefManagerProvider = mPrefManagerProvider;
  }

  @Override
  public LoginRepository get() {
    LoginRepository instance =
        newInstance(
            anjiaServiceProvider.get(),
            loginServiceProvider.get(),
            linkServiceProvider.get());
    // The field is set after construction, so the instance is complete only once get() returns;
    // code that calls newInstance directly gets a repository whose mPrefManager is still null.
    LoginRepository_MembersInjector.injectMPrefManager(instance, mPrefManagerProvider.get());
    return instance;
  }

  public static LoginRepository_Factory create(
      Provider<AnjiaService> anjiaServiceProvider,
      Provider<LoginService> loginServiceProvider,
      Provider<LinkService> linkServiceProvider,
      Provider<PrefManager> mPrefManagerProvider) {
    return new LoginRepository_Factory(
        anjiaServiceProvider, loginServiceProvider, linkServiceProvider, mPrefManagerProvider);
  }

  public static LoginRepository newInstance(
      AnjiaService anjiaService, LoginService loginService, LinkService linkService) {
    // Takes no PrefManager, so callers must inject the field separately.
    return new LoginRepository(anjiaService, loginService, linkService);
  }
}
