/*
 * Dagger members injector that keeps one Provider per injected field of the verification activity.
 * injectMembers fetches a value from each provider and writes it into the new instance: the four
 * base-class fields go through FrameActivity_MembersInjector, then the presenter field is set
 * directly. create and the constructor take the same five providers in the same order.
 */
package com.taldetor.anjiaFood.ui.common.activity;

import com.google.gson.Gson;
import com.taldetor.anjiaFood.ui.common.presenter.ActionEffectiveVerifyPresenter;
import com.taldetor.base.net.repository.CommonRepository;
import com.taldetor.base.ui.activity.FrameActivity_MembersInjector;
import com.taldetor.base.util.PrefManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActionEffectiveVerifyActivity_MembersInjector implements MembersInjector<ActionEffectiveVerifyActivity> {
  // Supplies the fragment-dispatching injector field declared in FrameActivity.
  private final Provider<DispatchingAndroidInjector<Object>> supportFragmentInjectorProvider;

  private final Provider<CommonRepository> mCommonRepositoryProvider;

  private final Provider<PrefManager> mPrefManagerProvider;

  private final Provider<Gson> mGsonProvider;

  // Supplies the presenter that the activity later exposes to page scripts as zshft.
  private final Provider<ActionEffectiveVerifyPresenter> mActionEffectiveVerifyPresenterProvider;

  public ActionEffectiveVerifyActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> supportFragmentInjectorProvider,
      Provider<CommonRepository> mCommonRepositoryProvider,
      Provider<PrefManager> mPrefManagerProvider, Provider<Gson> mGsonProvider,
      Provider<ActionEffectiveVerifyPresenter> mActionEffectiveVerifyPresenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.mCommonRepositoryProvider = mCommonRepositoryProvider;
    this.mPrefManagerProvider = mPrefManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mActionEffectiveVerifyPresenterProvider = mActionEffectiveVerifyPresenterProvider;
  }

  // Static factory that forwards the five providers unchanged to the constructor.
  public static MembersInjector<ActionEffectiveVerifyActivity> create(
      Provider<DispatchingAndroidInjector<Object>> supportFragmentInjectorProvider,
      Provider<CommonRepository> mCommonRepositoryProvider,
      Provider<PrefManager> mPrefManagerProvider, Provider<Gson> mGsonProvider,
      Provider<ActionEffectiveVerifyPresenter> mActionEffectiveVerifyPresenterProvider) {
    return new ActionEffectiveVerifyActivity_MembersInjector(supportFragmentInjectorProvider, mCommonRepositoryProvider, mPrefManagerProvider, mGsonProvider, mActionEffectiveVerifyPresenterProvider);
  }

  @Override
  public void injectMembers(ActionEffectiveVerifyActivity instance) {
    // Base-class fields are filled before the subclass field; each get call may return a shared or
    // a fresh instance depending on how the binding is scoped.
    FrameActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    FrameActivity_MembersInjector.injectMCommonRepository(instance, mCommonRepositoryProvider.get());
    FrameActivity_MembersInjector.injectMPrefManager(instance, mPrefManagerProvider.get());
    FrameActivity_MembersInjector.injectMGson(instance, mGsonProvider.get());
    injectMActionEffectiveVerifyPresenter(instance, mActionEffectiveVerifyPresenterProvider.get());
  }

  // Static so other generated code can set the field directly; it writes the package-private
  // field, so it must stay in the activity's package.
  public static void injectMActionEffectiveVerifyPresenter(ActionEffectiveVerifyActivity instance,
      ActionEffectiveVerifyPresenter mActionEffectiveVerifyPresenter) {
    instance.mActionEffectiveVerifyPresenter = mActionEffectiveVerifyPresenter;
  }
}
