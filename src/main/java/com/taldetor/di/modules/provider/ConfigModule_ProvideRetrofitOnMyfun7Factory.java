/*
 * Supplies a Retrofit instance from the ConfigModule's provideRetrofitOnMyfun7 method, feeding it
 * an OkHttpClient and a ResponseConverterFactory taken from the stored providers. The client comes
 * from whichever provider the factory was created with. A null result is rejected.
 */
package com.taldetor.di.modules.provider;

import com.taldetor.base.net.converter.ResponseConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ConfigModule_ProvideRetrofitOnMyfun7Factory implements Factory<Retrofit> {
  private final ConfigModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Provides the ResponseConverterFactory handed to the module as its converter argument, despite
   * the Gson in the name.
   */
  private final Provider<ResponseConverterFactory> gsonConverterFactoryProvider;

  public ConfigModule_ProvideRetrofitOnMyfun7Factory(
      ConfigModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<ResponseConverterFactory> gsonConverterFactoryProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // Providers are queried on every call, client first, and the module method runs each time
    // since nothing is cached here.
    return provideRetrofitOnMyfun7(module, okHttpClientProvider.get(), gsonConverterFactoryProvider.get());
  }

  public static ConfigModule_ProvideRetrofitOnMyfun7Factory create(
      ConfigModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<ResponseConverterFactory> gsonConverterFactoryProvider) {
    return new ConfigModule_ProvideRetrofitOnMyfun7Factory(module, okHttpClientProvider, gsonConverterFactoryProvider);
  }

  public static Retrofit provideRetrofitOnMyfun7(ConfigModule instance, OkHttpClient okHttpClient,
      ResponseConverterFactory gsonConverterFactory) {
    // A non-null Retrofit passes straight through; a null makes checkNotNull throw
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRetrofitOnMyfun7(okHttpClient, gsonConverterFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
