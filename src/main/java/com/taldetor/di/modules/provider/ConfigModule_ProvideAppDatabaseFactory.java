/*
 * Supplies AppDatabase by calling ConfigModule.provideAppDatabase on the stored module instance.
 * get() routes through the static method, so a provider call and a direct static call follow the
 * same path and the same null check.
 */
package com.taldetor.di.modules.provider;

import com.taldetor.base.dao.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
  private final ConfigModule module;

  public ConfigModule_ProvideAppDatabaseFactory(ConfigModule module) {
    this.module = module;
  }

  @Override
  public AppDatabase get() {
    return provideAppDatabase(module);
  }

  public static ConfigModule_ProvideAppDatabaseFactory create(ConfigModule module) {
    return new ConfigModule_ProvideAppDatabaseFactory(module);
  }

  public static AppDatabase provideAppDatabase(ConfigModule instance) {
    return Preconditions.checkNotNull(instance.provideAppDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
