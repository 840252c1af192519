/*
 * Supplies LinkService the same way as the other ServiceModule factories. get() asks
 * retrofitProvider for a Retrofit on every call and passes it to the module's provideLinkService.
 * The static provideLinkService wraps the module call in checkNotNull, so a null return throws
 * NullPointerException with the stated message instead of escaping.
 */
package com.taldetor.di.modules.provider;

import com.taldetor.base.net.api.LinkService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideLinkServiceFactory implements Factory<LinkService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideLinkServiceFactory(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LinkService get() {
    return provideLinkService(module, retrofitProvider.get());
  }

  public static ServiceModule_ProvideLinkServiceFactory create(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideLinkServiceFactory(module, retrofitProvider);
  }

  /**
   * Static, so a caller that already holds a module and a Retrofit can skip the factory object.
   */
  public static LinkService provideLinkService(ServiceModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideLinkService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
