/*
 * Supplies a Retrofit instance from the ConfigModule's provideRetrofitOnEncrypt method, which
 * receives an OkHttpClient and a ResponseConverterFactory from the stored providers. Which client
 * arrives depends only on the provider passed to the constructor or create. The module's result is
 * null-checked.
 */
package com.taldetor.di.modules.provider;

import com.taldetor.base.net.converter.ResponseConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ConfigModule_ProvideRetrofitOnEncryptFactory implements Factory<Retrofit> {
  private final ConfigModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Yields the ResponseConverterFactory passed as the module method's second argument; the name
   * notwithstanding, its type is not a Gson class.
   */
  private final Provider<ResponseConverterFactory> gsonConverterFactoryProvider;

  public ConfigModule_ProvideRetrofitOnEncryptFactory(
      ConfigModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<ResponseConverterFactory> gsonConverterFactoryProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // Every get() resolves the client and converter providers anew and calls the module method
    // again; this factory stores no Retrofit.
    return provideRetrofitOnEncrypt(module, okHttpClientProvider.get(), gsonConverterFactoryProvider.get());
  }

  public static ConfigModule_ProvideRetrofitOnEncryptFactory create(
      ConfigModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<ResponseConverterFactory> gsonConverterFactoryProvider) {
    return new ConfigModule_ProvideRetrofitOnEncryptFactory(module, okHttpClientProvider, gsonConverterFactoryProvider);
  }

  public static Retrofit provideRetrofitOnEncrypt(ConfigModule instance,
      OkHttpClient okHttpClient, ResponseConverterFactory gsonConverterFactory) {
    // checkNotNull turns a null Retrofit from the module into a NullPointerException carrying this
    // message, so the failure points at this binding.
    return Preconditions.checkNotNull(instance.provideRetrofitOnEncrypt(okHttpClient, gsonConverterFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
