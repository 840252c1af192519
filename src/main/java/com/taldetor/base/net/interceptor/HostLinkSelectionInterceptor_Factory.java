/*
 * Dagger factory for HostLinkSelectionInterceptor. create hands out one shared factory instance
 * from a lazily loaded holder class, and each get builds a fresh interceptor.
 */
package com.taldetor.base.net.interceptor;

import dagger.internal.Factory;

public final class HostLinkSelectionInterceptor_Factory implements Factory<HostLinkSelectionInterceptor> {
  @Override
  public HostLinkSelectionInterceptor get() {
    return newInstance();
  }

  public static HostLinkSelectionInterceptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HostLinkSelectionInterceptor newInstance() {
    return new HostLinkSelectionInterceptor();
  }

  private static final class InstanceHolder {
    private static final HostLinkSelectionInterceptor_Factory INSTANCE = new HostLinkSelectionInterceptor_Factory();
  }
}
