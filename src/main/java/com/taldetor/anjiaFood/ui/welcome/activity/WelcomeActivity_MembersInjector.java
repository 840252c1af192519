/*
 * Implements Dagger's MembersInjector for WelcomeActivity: it holds one provider per injected
 * field and, in injectMembers, pulls a value from each and assigns it. The four base-activity
 * fields are set through the FrameActivity injector helpers before the activity's own presenter
 * field.
 */
package com.taldetor.anjiaFood.ui.welcome.activity;

import com.google.gson.Gson;
import com.taldetor.anjiaFood.ui.welcome.presenter.WelcomePresenter;
import com.taldetor.base.net.repository.CommonRepository;
import com.taldetor.base.ui.activity.FrameActivity_MembersInjector;
import com.taldetor.base.util.PrefManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
  /**
   * Each provider is queried afresh on every injectMembers call, so whether the same objects come
   * back is decided by the providers, not here.
   */
  private final Provider<DispatchingAndroidInjector<Object>> supportFragmentInjectorProvider;

  private final Provider<CommonRepository> mCommonRepositoryProvider;

  private final Provider<PrefManager> mPrefManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<WelcomePresenter> mWelcomePresenterProvider;

  public WelcomeActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> supportFragmentInjectorProvider,
      Provider<CommonRepository> mCommonRepositoryProvider,
      Provider<PrefManager> mPrefManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<WelcomePresenter> mWelcomePresenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.mCommonRepositoryProvider = mCommonRepositoryProvider;
    this.mPrefManagerProvider = mPrefManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mWelcomePresenterProvider = mWelcomePresenterProvider;
  }

  /**
   * This static factory forwards the five providers unchanged to the constructor.
   */
  public static MembersInjector<WelcomeActivity> create(
      Provider<DispatchingAndroidInjector<Object>> supportFragmentInjectorProvider,
      Provider<CommonRepository> mCommonRepositoryProvider,
      Provider<PrefManager> mPrefManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<WelcomePresenter> mWelcomePresenterProvider) {
    return new WelcomeActivity_MembersInjector(supportFragmentInjectorProvider, mCommonRepositoryProvider, mPrefManagerProvider, mGsonProvider, mWelcomePresenterProvider);
  }

  @Override
  public void injectMembers(WelcomeActivity instance) {
    // Base-class fields are filled first, so by the time the presenter is assigned, the inherited
    // repository, preference manager and Gson fields are already set.
    FrameActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    FrameActivity_MembersInjector.injectMCommonRepository(instance, mCommonRepositoryProvider.get());
    FrameActivity_MembersInjector.injectMPrefManager(instance, mPrefManagerProvider.get());
    FrameActivity_MembersInjector.injectMGson(instance, mGsonProvider.get());
    injectMWelcomePresenter(instance, mWelcomePresenterProvider.get());
  }

  public static void injectMWelcomePresenter(WelcomeActivity instance,
      WelcomePresenter mWelcomePresenter) {
    // This is a direct field write, which is why mWelcomePresenter must stay non-private and in
    // this package. The activity uses the presenter in onCreate, so injection has to happen before
    // that.
    instance.mWelcomePresenter = mWelcomePresenter;
  }
}
