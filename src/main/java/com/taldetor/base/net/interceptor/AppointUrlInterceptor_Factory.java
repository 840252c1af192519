/*
 * Dagger factory for AppointUrlInterceptor. create returns one shared factory held in a lazily
 * loaded holder class, while get builds a new interceptor on each call.
 */
package com.taldetor.base.net.interceptor;

import dagger.internal.Factory;

public final class AppointUrlInterceptor_Factory implements Factory<AppointUrlInterceptor> {
  @Override
  public AppointUrlInterceptor get() {
    return newInstance();
  }

  public static AppointUrlInterceptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppointUrlInterceptor newInstance() {
    return new AppointUrlInterceptor();
  }

  private static final class InstanceHolder {
    private static final AppointUrlInterceptor_Factory INSTANCE = new AppointUrlInterceptor_Factory();
  }
}
