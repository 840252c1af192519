/*
 * Dagger factory that builds ActionEffectiveVerifyPresenter with its empty constructor, then sets
 * mWebUrlUtils through the members injector, taking a value from the provider on each get.
 */
package com.taldetor.anjiaFood.ui.common.presenter;

import com.taldetor.anjiaFood.ui.common.utils.WebUrlUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActionEffectiveVerifyPresenter_Factory implements Factory<ActionEffectiveVerifyPresenter> {
  private final Provider<WebUrlUtils> mWebUrlUtilsProvider;

  public ActionEffectiveVerifyPresenter_Factory(Provider<WebUrlUtils> mWebUrlUtilsProvider) {
    this.mWebUrlUtilsProvider = mWebUrlUtilsProvider;
  }

  @Override
  public ActionEffectiveVerifyPresenter get() {
    ActionEffectiveVerifyPresenter instance = newInstance();
    // The field is set after construction. Without it, onCreate would hit a null mWebUrlUtils when
    // calling addParamToUrl.
    ActionEffectiveVerifyPresenter_MembersInjector.injectMWebUrlUtils(instance, mWebUrlUtilsProvider.get());
    return instance;
  }

  public static ActionEffectiveVerifyPresenter_Factory create(
      Provider<WebUrlUtils> mWebUrlUtilsProvider) {
    return new ActionEffectiveVerifyPresenter_Factory(mWebUrlUtilsProvider);
  }

  public static ActionEffectiveVerifyPresenter newInstance() {
    return new ActionEffectiveVerifyPresenter();
  }
}
