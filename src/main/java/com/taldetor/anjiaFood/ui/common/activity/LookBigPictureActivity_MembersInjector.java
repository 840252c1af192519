/*
 * Fills the injectable fields of a LookBigPictureActivity from six providers that are fixed at
 * construction. injectMembers first passes the four dependencies shared with FrameActivity to
 * FrameActivity_MembersInjector's static setters. It then assigns the presenter and adapter
 * directly to this activity's fields. Each injection calls get() on every provider, so whether
 * instances are shared depends on how those providers are scoped. The two static inject methods
 * let a caller set the presenter or adapter alone, using a value it already holds.
 */
package com.taldetor.anjiaFood.ui.common.activity;

import com.google.gson.Gson;
import com.taldetor.anjiaFood.ui.common.adapter.LookBigPictureAdapter;
import com.taldetor.anjiaFood.ui.common.presenter.LookBigPicturePresenter;
import com.taldetor.base.net.repository.CommonRepository;
import com.taldetor.base.ui.activity.FrameActivity_MembersInjector;
import com.taldetor.base.util.PrefManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Holds one provider per dependency. All six fields are final and are set only by the constructor.
 */
public final class LookBigPictureActivity_MembersInjector
    implements MembersInjector<LookBigPictureActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> supportFragmentInjectorProvider;

  private final Provider<CommonRepository> mCommonRepositoryProvider;

  private final Provider<PrefManager> mPrefManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<LookBigPicturePresenter> lookBigPicturePresenterProvider;

  private final Provider<LookBigPictureAdapter> lookBigPictureAdapterProvider;

  public LookBigPictureActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> supportFragmentInjectorProvider,
      Provider<CommonRepository> mCommonRepositoryProvider,
      Provider<PrefManager> mPrefManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<LookBigPicturePresenter> lookBigPicturePresenterProvider,
      Provider<LookBigPictureAdapter> lookBigPictureAdapterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.mCommonRepositoryProvider = mCommonRepositoryProvider;
    this.mPrefManagerProvider = mPrefManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.lookBigPicturePresenterProvider = lookBigPicturePresenterProvider;
    this.lookBigPictureAdapterProvider = lookBigPictureAdapterProvider;
  }

  /**
   * Static factory that passes the six providers, in the same order, straight to the constructor.
   */
  public static MembersInjector<LookBigPictureActivity> create(
      Provider<DispatchingAndroidInjector<Object>> supportFragmentInjectorProvider,
      Provider<CommonRepository> mCommonRepositoryProvider,
      Provider<PrefManager> mPrefManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<LookBigPicturePresenter> lookBigPicturePresenterProvider,
      Provider<LookBigPictureAdapter> lookBigPictureAdapterProvider) {
    return new LookBigPictureActivity_MembersInjector(supportFragmentInjectorProvider,
        mCommonRepositoryProvider,
        mPrefManagerProvider,
        mGsonProvider,
        lookBigPicturePresenterProvider,
        lookBigPictureAdapterProvider);
  }

  /**
   * Base-class fields are set first through FrameActivity's injector, and this activity's own two
   * fields last. If a provider throws, the fields before it stay set and the ones after it are
   * left untouched.
   */
  @Override
  public void injectMembers(LookBigPictureActivity instance) {
    FrameActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    FrameActivity_MembersInjector.injectMCommonRepository(instance, mCommonRepositoryProvider.get());
    FrameActivity_MembersInjector.injectMPrefManager(instance, mPrefManagerProvider.get());
    FrameActivity_MembersInjector.injectMGson(instance, mGsonProvider.get());
    // These are direct field writes, so both fields must be visible from this package and cannot
    // be private.
    instance.lookBigPicturePresenter = lookBigPicturePresenterProvider.get();
    instance.lookBigPictureAdapter = lookBigPictureAdapterProvider.get();
  }

  /**
   * Sets only the presenter and calls no provider, so a caller can supply its own instance.
   */
  public static void injectLookBigPicturePresenter(LookBigPictureActivity instance,
      LookBigPicturePresenter lookBigPicturePresenter) {
    instance.lookBigPicturePresenter = lookBigPicturePresenter;
  }

  /**
   * Sets only the adapter, with the same direct field write that injectMembers uses.
   */
  public static void injectLookBigPictureAdapter(LookBigPictureActivity instance,
      LookBigPictureAdapter lookBigPictureAdapter) {
    instance.lookBigPictureAdapter = lookBigPictureAdapter;
  }
}
