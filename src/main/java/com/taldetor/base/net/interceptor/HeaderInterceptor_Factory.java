/*
 * Dagger factory for HeaderInterceptor. It keeps a PrefManager provider, and on each get it asks
 * that provider for a PrefManager and builds a new interceptor with it. newInstance does only the
 * construction, for callers that already hold the dependency.
 */
package com.taldetor.base.net.interceptor;

import com.taldetor.base.util.PrefManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HeaderInterceptor_Factory implements Factory<HeaderInterceptor> {
  private final Provider<PrefManager> prefManagerProvider;

  public HeaderInterceptor_Factory(Provider<PrefManager> prefManagerProvider) {
    this.prefManagerProvider = prefManagerProvider;
  }

  @Override
  public HeaderInterceptor get() {
    return newInstance(prefManagerProvider.get());
  }

  public static HeaderInterceptor_Factory create(Provider<PrefManager> prefManagerProvider) {
    return new HeaderInterceptor_Factory(prefManagerProvider);
  }

  public static HeaderInterceptor newInstance(PrefManager prefManager) {
    return new HeaderInterceptor(prefManager);
  }
}
