/*
 * Dagger members injector that sets CommonQrScanPresenter's package-visible mGson field.
 * injectMembers takes the Gson from the provider, while injectMGson takes one directly and is also
 * used by the factory.
 */
package com.taldetor.anjiaFood.ui.common.presenter;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommonQrScanPresenter_MembersInjector implements MembersInjector<CommonQrScanPresenter> {
  private final Provider<Gson> mGsonProvider;

  public CommonQrScanPresenter_MembersInjector(Provider<Gson> mGsonProvider) {
    this.mGsonProvider = mGsonProvider;
  }

  public static MembersInjector<CommonQrScanPresenter> create(Provider<Gson> mGsonProvider) {
    return new CommonQrScanPresenter_MembersInjector(mGsonProvider);
  }

  @Override
  public void injectMembers(CommonQrScanPresenter instance) {
    injectMGson(instance, mGsonProvider.get());
  }

  /**
   * Overwrites any earlier value without checking it.
   */
  public static void injectMGson(CommonQrScanPresenter instance, Gson mGson) {
    instance.mGson = mGson;
  }
}
