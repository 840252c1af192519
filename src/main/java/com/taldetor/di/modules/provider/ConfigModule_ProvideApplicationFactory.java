/*
 * Supplies Application by delegating to ConfigModule.provideApplication on the held module. The
 * result is null-checked before it is returned.
 */
package com.taldetor.di.modules.provider;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigModule_ProvideApplicationFactory implements Factory<Application> {
  private final ConfigModule module;

  public ConfigModule_ProvideApplicationFactory(ConfigModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    // Nothing is cached here. Every get() runs the module method again.
    return provideApplication(module);
  }

  public static ConfigModule_ProvideApplicationFactory create(ConfigModule module) {
    return new ConfigModule_ProvideApplicationFactory(module);
  }

  public static Application provideApplication(ConfigModule instance) {
    return Preconditions.checkNotNull(instance.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
