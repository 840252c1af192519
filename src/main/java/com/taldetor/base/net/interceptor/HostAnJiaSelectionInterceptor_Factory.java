/*
 * Dagger factory that makes HostAnJiaSelectionInterceptor with its no-argument constructor. create
 * returns one shared factory kept in a lazily loaded holder class, and get returns a new
 * interceptor on each call.
 */
package com.taldetor.base.net.interceptor;

import dagger.internal.Factory;

public final class HostAnJiaSelectionInterceptor_Factory implements Factory<HostAnJiaSelectionInterceptor> {
  @Override
  public HostAnJiaSelectionInterceptor get() {
    return newInstance();
  }

  public static HostAnJiaSelectionInterceptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HostAnJiaSelectionInterceptor newInstance() {
    return new HostAnJiaSelectionInterceptor();
  }

  private static final class InstanceHolder {
    private static final HostAnJiaSelectionInterceptor_Factory INSTANCE = new HostAnJiaSelectionInterceptor_Factory();
  }
}
