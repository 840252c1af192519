/*
 * Supplies the CommonService binding. get() fetches a Retrofit from the injected provider and
 * hands it to ServiceModule.provideCommonService, while the static create and provideCommonService
 * give the same path without building the factory by hand. A null from the module stops at
 * checkNotNull with the message shown, so nothing downstream receives null.
 */
package com.taldetor.di.modules.provider;

import com.taldetor.base.net.api.CommonService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideCommonServiceFactory implements Factory<CommonService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideCommonServiceFactory(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CommonService get() {
    // Nothing is cached here: each get() asks the provider for a Retrofit and calls the module
    // again.
    return provideCommonService(module, retrofitProvider.get());
  }

  public static ServiceModule_ProvideCommonServiceFactory create(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideCommonServiceFactory(module, retrofitProvider);
  }

  public static CommonService provideCommonService(ServiceModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideCommonService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
