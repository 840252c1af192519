/*
 * Supplies the project's MyLogInterceptor by delegating to
 * ConfigModule.provideHttpLoggingInterceptor. No dependencies are needed beyond the module
 * instance.
 */
package com.taldetor.di.modules.provider;

import com.taldetor.base.net.interceptor.MyLogInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigModule_ProvideHttpLoggingInterceptorFactory implements Factory<MyLogInterceptor> {
  private final ConfigModule module;

  public ConfigModule_ProvideHttpLoggingInterceptorFactory(ConfigModule module) {
    this.module = module;
  }

  @Override
  public MyLogInterceptor get() {
    return provideHttpLoggingInterceptor(module);
  }

  public static ConfigModule_ProvideHttpLoggingInterceptorFactory create(ConfigModule module) {
    return new ConfigModule_ProvideHttpLoggingInterceptorFactory(module);
  }

  /**
   * The returned interceptor is whatever the module builds. A null is refused with a
   * NullPointerException rather than handed to the caller.
   */
  public static MyLogInterceptor provideHttpLoggingInterceptor(ConfigModule instance) {
    return Preconditions.checkNotNull(instance.provideHttpLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
