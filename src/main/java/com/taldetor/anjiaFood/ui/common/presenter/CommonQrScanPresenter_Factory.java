/*
 * Dagger factory for CommonQrScanPresenter. Each get builds a new presenter with the empty
 * constructor and sets its mGson field from the provider before returning it.
 */
package com.taldetor.anjiaFood.ui.common.presenter;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonQrScanPresenter_Factory implements Factory<CommonQrScanPresenter> {
  private final Provider<Gson> mGsonProvider;

  public CommonQrScanPresenter_Factory(Provider<Gson> mGsonProvider) {
    this.mGsonProvider = mGsonProvider;
  }

  @Override
  public CommonQrScanPresenter get() {
    CommonQrScanPresenter instance = newInstance();
    // Gson must be set before deal runs, since deal uses mGson directly.
    CommonQrScanPresenter_MembersInjector.injectMGson(instance, mGsonProvider.get());
    return instance;
  }

  public static CommonQrScanPresenter_Factory create(Provider<Gson> mGsonProvider) {
    return new CommonQrScanPresenter_Factory(mGsonProvider);
  }

  public static CommonQrScanPresenter newInstance() {
    return new CommonQrScanPresenter();
  }
}
