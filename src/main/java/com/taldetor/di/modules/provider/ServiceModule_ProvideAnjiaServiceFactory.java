/*
 * Supplies AnjiaService by resolving a Retrofit from the stored provider and passing it to
 * ServiceModule's provideAnjiaService. Each get() resolves the Retrofit and calls the module
 * again, and a null service is rejected.
 */
package com.taldetor.di.modules.provider;

import com.taldetor.base.net.api.AnjiaService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideAnjiaServiceFactory implements Factory<AnjiaService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideAnjiaServiceFactory(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AnjiaService get() {
    // Retrofit is resolved on every call; the factory does not cache the service it returns.
    return provideAnjiaService(module, retrofitProvider.get());
  }

  public static ServiceModule_ProvideAnjiaServiceFactory create(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideAnjiaServiceFactory(module, retrofitProvider);
  }

  public static AnjiaService provideAnjiaService(ServiceModule instance, Retrofit retrofit) {
    // A null service from the module makes checkNotNull throw NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        instance.provideAnjiaService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
