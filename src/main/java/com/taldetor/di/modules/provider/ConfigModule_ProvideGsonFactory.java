/*
 * Supplies Gson from ConfigModule.provideGson on the held module instance. get() uses the same
 * static path, so both routes reject a null result with a NullPointerException.
 */
package com.taldetor.di.modules.provider;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigModule_ProvideGsonFactory implements Factory<Gson> {
  private final ConfigModule module;

  public ConfigModule_ProvideGsonFactory(ConfigModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static ConfigModule_ProvideGsonFactory create(ConfigModule module) {
    return new ConfigModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(ConfigModule instance) {
    return Preconditions.checkNotNull(instance.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
