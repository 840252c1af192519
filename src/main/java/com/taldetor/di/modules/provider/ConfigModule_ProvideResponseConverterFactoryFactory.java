/*
 * Supplies a ResponseConverterFactory by passing a Gson instance and SharedPreferences from their
 * providers to the ConfigModule's provideResponseConverterFactory method. Both providers are
 * resolved on each get(), and the module's result is rejected if null.
 */
package com.taldetor.di.modules.provider;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.taldetor.base.net.converter.ResponseConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigModule_ProvideResponseConverterFactoryFactory implements Factory<ResponseConverterFactory> {
  private final ConfigModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ConfigModule_ProvideResponseConverterFactoryFactory(
      ConfigModule module,
      Provider<Gson> gsonProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ResponseConverterFactory get() {
    // Gson is resolved before SharedPreferences, matching the module method's parameter order;
    // both lookups happen on every call because nothing is cached.
    return provideResponseConverterFactory(module, gsonProvider.get(), sharedPreferencesProvider.get());
  }

  public static ConfigModule_ProvideResponseConverterFactoryFactory create(
      ConfigModule module,
      Provider<Gson> gsonProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ConfigModule_ProvideResponseConverterFactoryFactory(module, gsonProvider, sharedPreferencesProvider);
  }

  public static ResponseConverterFactory provideResponseConverterFactory(ConfigModule instance,
      Gson gson, SharedPreferences sharedPreferences) {
    // A null converter factory from the module raises NullPointerException with this message
    // instead of being returned.
    return Preconditions.checkNotNull(instance.provideResponseConverterFactory(gson, sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
