/*
 * Provides UpgradeService by passing a Retrofit from retrofitProvider to the module's
 * provideUpgradeServiceService on every get(). The static method of the same name holds the null
 * check. Both the factory path and direct static calls therefore fail with NullPointerException if
 * the module returns null. create only forwards to the constructor.
 */
package com.taldetor.di.modules.provider;

import com.taldetor.base.net.api.UpgradeService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideUpgradeServiceServiceFactory implements Factory<UpgradeService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideUpgradeServiceServiceFactory(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UpgradeService get() {
    return provideUpgradeServiceService(module, retrofitProvider.get());
  }

  public static ServiceModule_ProvideUpgradeServiceServiceFactory create(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideUpgradeServiceServiceFactory(module, retrofitProvider);
  }

  /**
   * Takes the module as a parameter rather than reading a field, so it works without a factory
   * instance.
   */
  public static UpgradeService provideUpgradeServiceService(
      ServiceModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideUpgradeServiceService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
