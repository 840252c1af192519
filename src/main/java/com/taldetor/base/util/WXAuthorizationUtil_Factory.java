/*
 * Factory for WXAuthorizationUtil, which has no dependencies. create always returns the one
 * factory held in InstanceHolder, which loads only on first use. get builds a new
 * WXAuthorizationUtil on every call.
 */
package com.taldetor.base.util;

import dagger.internal.Factory;

public final class WXAuthorizationUtil_Factory implements Factory<WXAuthorizationUtil> {
  @Override
  public WXAuthorizationUtil get() {
    return newInstance();
  }

  public static WXAuthorizationUtil_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WXAuthorizationUtil newInstance() {
    return new WXAuthorizationUtil();
  }

  private static final class InstanceHolder {
    private static final WXAuthorizationUtil_Factory INSTANCE = new WXAuthorizationUtil_Factory();
  }
}
