/*
 * Produces a Retrofit through ConfigModule.provideLinkRetrofitOnMyfun7. It resolves an
 * OkHttpClient and a ResponseConverterFactory from their providers. Unlike
 * ConfigModule_ProvideEncryptionRetrofitFactory, it passes no ParamsInterceptor. The stored
 * providers are only read when get() is called.
 */
package com.taldetor.di.modules.provider;

import com.taldetor.base.net.converter.ResponseConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ConfigModule_ProvideLinkRetrofitOnMyfun7Factory implements Factory<Retrofit> {
  private final ConfigModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<ResponseConverterFactory> gsonConverterFactoryProvider;

  public ConfigModule_ProvideLinkRetrofitOnMyfun7Factory(ConfigModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<ResponseConverterFactory> gsonConverterFactoryProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // Each get() resolves the client first and then the converter factory, then calls the module.
    // A failure in either provider propagates, and the module method does not run.
    return provideLinkRetrofitOnMyfun7(module, okHttpClientProvider.get(), gsonConverterFactoryProvider.get());
  }

  public static ConfigModule_ProvideLinkRetrofitOnMyfun7Factory create(ConfigModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<ResponseConverterFactory> gsonConverterFactoryProvider) {
    return new ConfigModule_ProvideLinkRetrofitOnMyfun7Factory(module, okHttpClientProvider, gsonConverterFactoryProvider);
  }

  public static Retrofit provideLinkRetrofitOnMyfun7(ConfigModule instance, OkHttpClient okHttpClient,
      ResponseConverterFactory gsonConverterFactory) {
    // The static method does the delegation and the null check, so callers that already hold both
    // dependencies can bypass the providers.
    return Preconditions.checkNotNull(instance.provideLinkRetrofitOnMyfun7(okHttpClient, gsonConverterFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
