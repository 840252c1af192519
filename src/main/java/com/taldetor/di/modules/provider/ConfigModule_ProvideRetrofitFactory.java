/*
 * Supplies a Retrofit instance by combining an OkHttpClient and a ResponseConverterFactory from
 * their providers through the ConfigModule's provideRetrofit method. The client used is whatever
 * the stored okHttpClientProvider yields, which is chosen when the factory is created.
 */
package com.taldetor.di.modules.provider;

import com.taldetor.base.net.converter.ResponseConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ConfigModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final ConfigModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Despite its name, this provider yields a ResponseConverterFactory; its value is passed as the
   * module's converter argument.
   */
  private final Provider<ResponseConverterFactory> gsonConverterFactoryProvider;

  public ConfigModule_ProvideRetrofitFactory(
      ConfigModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<ResponseConverterFactory> gsonConverterFactoryProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are resolved on each call, with the client first, and no Retrofit is kept
    // between calls.
    return provideRetrofit(module, okHttpClientProvider.get(), gsonConverterFactoryProvider.get());
  }

  public static ConfigModule_ProvideRetrofitFactory create(
      ConfigModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<ResponseConverterFactory> gsonConverterFactoryProvider) {
    return new ConfigModule_ProvideRetrofitFactory(module, okHttpClientProvider, gsonConverterFactoryProvider);
  }

  public static Retrofit provideRetrofit(ConfigModule instance, OkHttpClient okHttpClient,
      ResponseConverterFactory gsonConverterFactory) {
    // The module's Retrofit is returned unchanged when non-null; a null result raises
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRetrofit(okHttpClient, gsonConverterFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
