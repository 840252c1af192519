/*
 * Supplies a Retrofit from ConfigModule.provideNoResponseRetrofit. The module method receives an
 * OkHttpClient and a plain Gson, not the ResponseConverterFactory that the other Retrofit
 * factories here take. The constructor stores the two providers, and get() resolves them in
 * argument order before delegating.
 */
package com.taldetor.di.modules.provider;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ConfigModule_ProvideNoResponseRetrofitFactory implements Factory<Retrofit> {
  private final ConfigModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public ConfigModule_ProvideNoResponseRetrofitFactory(ConfigModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are queried anew on every call. Reuse of the client or the Gson instance
    // depends on how those providers are scoped, not on this factory.
    return provideNoResponseRetrofit(module, okHttpClientProvider.get(), gsonProvider.get());
  }

  public static ConfigModule_ProvideNoResponseRetrofitFactory create(ConfigModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new ConfigModule_ProvideNoResponseRetrofitFactory(module, okHttpClientProvider, gsonProvider);
  }

  public static Retrofit provideNoResponseRetrofit(ConfigModule instance,
      OkHttpClient okHttpClient, Gson gson) {
    // A null Retrofit from the module method is turned into a NullPointerException here, because
    // the binding is not declared @Nullable.
    return Preconditions.checkNotNull(instance.provideNoResponseRetrofit(okHttpClient, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
