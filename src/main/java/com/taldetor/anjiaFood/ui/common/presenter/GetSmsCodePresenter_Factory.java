/*
 * Dagger factory for GetSmsCodePresenter, which has no dependencies. create hands out one shared
 * factory instance, while get builds a new presenter on every call.
 */
package com.taldetor.anjiaFood.ui.common.presenter;

import dagger.internal.Factory;

public final class GetSmsCodePresenter_Factory implements Factory<GetSmsCodePresenter> {
  @Override
  public GetSmsCodePresenter get() {
    return newInstance();
  }

  public static GetSmsCodePresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetSmsCodePresenter newInstance() {
    return new GetSmsCodePresenter();
  }

  private static final class InstanceHolder {
    private static final GetSmsCodePresenter_Factory INSTANCE = new GetSmsCodePresenter_Factory();
  }
}
