/*
 * Factory for WechatMinUtils. It holds the Application provider, and each get asks the provider
 * for the context and builds a new WechatMinUtils, so get never returns the same instance twice.
 * create simply wraps the given provider.
 */
package com.taldetor.base.util;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WechatMinUtils_Factory implements Factory<WechatMinUtils> {
  private final Provider<Application> contextProvider;

  public WechatMinUtils_Factory(Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WechatMinUtils get() {
    return newInstance(contextProvider.get());
  }

  public static WechatMinUtils_Factory create(Provider<Application> contextProvider) {
    return new WechatMinUtils_Factory(contextProvider);
  }

  public static WechatMinUtils newInstance(Application context) {
    return new WechatMinUtils(context);
  }
}
