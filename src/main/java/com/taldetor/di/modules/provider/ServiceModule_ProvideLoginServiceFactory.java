/*
 * Builds LoginService on demand from a Retrofit and the ServiceModule instance held here. get()
 * takes a fresh value from retrofitProvider each time and routes it through the static
 * provideLoginService. That method rejects a null result from the module with checkNotNull, and
 * create just calls the constructor.
 */
package com.taldetor.di.modules.provider;

import com.taldetor.base.net.api.LoginService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideLoginServiceFactory implements Factory<LoginService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideLoginServiceFactory(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoginService get() {
    // This factory keeps no result, so any scoping has to come from whatever wraps it.
    return provideLoginService(module, retrofitProvider.get());
  }

  public static ServiceModule_ProvideLoginServiceFactory create(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideLoginServiceFactory(module, retrofitProvider);
  }

  public static LoginService provideLoginService(ServiceModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideLoginService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
