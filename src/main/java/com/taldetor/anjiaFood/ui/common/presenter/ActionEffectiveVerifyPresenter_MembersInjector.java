/*
 * Dagger members injector that writes a WebUrlUtils into ActionEffectiveVerifyPresenter's
 * package-visible mWebUrlUtils field. The static injectMWebUrlUtils is also used by the
 * presenter's factory after construction.
 */
package com.taldetor.anjiaFood.ui.common.presenter;

import com.taldetor.anjiaFood.ui.common.utils.WebUrlUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActionEffectiveVerifyPresenter_MembersInjector implements MembersInjector<ActionEffectiveVerifyPresenter> {
  private final Provider<WebUrlUtils> mWebUrlUtilsProvider;

  public ActionEffectiveVerifyPresenter_MembersInjector(Provider<WebUrlUtils> mWebUrlUtilsProvider) {
    this.mWebUrlUtilsProvider = mWebUrlUtilsProvider;
  }

  public static MembersInjector<ActionEffectiveVerifyPresenter> create(
      Provider<WebUrlUtils> mWebUrlUtilsProvider) {
    return new ActionEffectiveVerifyPresenter_MembersInjector(mWebUrlUtilsProvider);
  }

  @Override
  public void injectMembers(ActionEffectiveVerifyPresenter instance) {
    // Takes a value from the provider on every call, so a second injection may replace the earlier
    // instance, depending on the provider's scope.
    injectMWebUrlUtils(instance, mWebUrlUtilsProvider.get());
  }

  public static void injectMWebUrlUtils(ActionEffectiveVerifyPresenter instance, WebUrlUtils mWebUrlUtils) {
    instance.mWebUrlUtils = mWebUrlUtils;
  }
}
