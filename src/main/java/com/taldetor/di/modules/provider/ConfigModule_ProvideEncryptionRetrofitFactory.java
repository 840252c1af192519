/*
 * Produces the Retrofit returned by ConfigModule.provideEncryptionRetrofit. It feeds that method
 * an OkHttpClient, a ResponseConverterFactory and a ParamsInterceptor, each taken from its own
 * provider. The constructor only stores the providers, so nothing is resolved until get(). get()
 * pulls one value from each provider and passes them to the static method, which rejects a null
 * result.
 */
package com.taldetor.di.modules.provider;

import com.taldetor.base.net.converter.ResponseConverterFactory;
import com.taldetor.base.net.interceptor.ParamsInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ConfigModule_ProvideEncryptionRetrofitFactory implements Factory<Retrofit> {
  private final ConfigModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<ResponseConverterFactory> gsonConverterFactoryProvider;

  private final Provider<ParamsInterceptor> paramsInterceptorProvider;

  public ConfigModule_ProvideEncryptionRetrofitFactory(ConfigModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<ResponseConverterFactory> gsonConverterFactoryProvider,
      Provider<ParamsInterceptor> paramsInterceptorProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
    this.paramsInterceptorProvider = paramsInterceptorProvider;
  }

  @Override
  public Retrofit get() {
    // The three providers are called on every get(), left to right, before the module method runs.
    // If they are unscoped, each Retrofit gets a fresh client, converter factory and interceptor.
    // An exception from any provider stops the call before the module method is reached.
    return provideEncryptionRetrofit(module, okHttpClientProvider.get(), gsonConverterFactoryProvider.get(), paramsInterceptorProvider.get());
  }

  public static ConfigModule_ProvideEncryptionRetrofitFactory create(ConfigModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<ResponseConverterFactory> gsonConverterFactoryProvider,
      Provider<ParamsInterceptor> paramsInterceptorProvider) {
    return new ConfigModule_ProvideEncryptionRetrofitFactory(module, okHttpClientProvider, gsonConverterFactoryProvider, paramsInterceptorProvider);
  }

  /**
   * The public static form takes already-resolved arguments. A caller can invoke the module method
   * directly without going through the provider fields.
   */
  public static Retrofit provideEncryptionRetrofit(ConfigModule instance, OkHttpClient okHttpClient,
      ResponseConverterFactory gsonConverterFactory, ParamsInterceptor paramsInterceptor) {
    return Preconditions.checkNotNull(instance.provideEncryptionRetrofit(okHttpClient, gsonConverterFactory, paramsInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
