/*
 * Supplies SharedPreferences by calling the ConfigModule's provideSharedPreferences method, which
 * takes no arguments. Each get() calls the module again, and a null return is rejected.
 */
package com.taldetor.di.modules.provider;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final ConfigModule module;

  public ConfigModule_ProvideSharedPreferencesFactory(ConfigModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    // No provider lookups are needed; the stored module alone determines the result.
    return provideSharedPreferences(module);
  }

  public static ConfigModule_ProvideSharedPreferencesFactory create(ConfigModule module) {
    return new ConfigModule_ProvideSharedPreferencesFactory(module);
  }

  public static SharedPreferences provideSharedPreferences(ConfigModule instance) {
    // checkNotNull throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideSharedPreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
