/*
 * Creates UpgradePresenter for Dagger. get builds the presenter with its no-argument constructor,
 * then fills its three package-private fields from the providers through
 * UpgradePresenter_MembersInjector's static setters. Every get call draws fresh values from the
 * providers and returns a new presenter.
 */
package com.taldetor.anjiaFood.ui.common.presenter;

import com.taldetor.base.net.repository.CommonRepository;
import com.taldetor.base.util.MyPermissionManager;
import com.taldetor.base.util.PrefManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpgradePresenter_Factory implements Factory<UpgradePresenter> {
  private final Provider<CommonRepository> mCommonRepositoryProvider;

  private final Provider<PrefManager> mPrefManagerProvider;

  private final Provider<MyPermissionManager> mMyPermissionManagerProvider;

  public UpgradePresenter_Factory(
      Provider<CommonRepository> mCommonRepositoryProvider,
      Provider<PrefManager> mPrefManagerProvider,
      Provider<MyPermissionManager> mMyPermissionManagerProvider) {
    this.mCommonRepositoryProvider = mCommonRepositoryProvider;
    this.mPrefManagerProvider = mPrefManagerProvider;
    this.mMyPermissionManagerProvider = mMyPermissionManagerProvider;
  }

  @Override
  public UpgradePresenter get() {
    // Injection has to follow construction because the dependencies are fields, not constructor
    // parameters, and they stay null until these calls run.
    UpgradePresenter instance = newInstance();
    UpgradePresenter_MembersInjector.injectMCommonRepository(instance, mCommonRepositoryProvider.get());
    UpgradePresenter_MembersInjector.injectMPrefManager(instance, mPrefManagerProvider.get());
    UpgradePresenter_MembersInjector.injectMMyPermissionManager(instance, mMyPermissionManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that simply wraps the three providers in a new factory.
   */
  public static UpgradePresenter_Factory create(
      Provider<CommonRepository> mCommonRepositoryProvider,
      Provider<PrefManager> mPrefManagerProvider,
      Provider<MyPermissionManager> mMyPermissionManagerProvider) {
    return new UpgradePresenter_Factory(mCommonRepositoryProvider, mPrefManagerProvider, mMyPermissionManagerProvider);
  }

  /**
   * Builds the presenter with no dependencies set; callers must inject the fields before use.
   */
  public static UpgradePresenter newInstance() {
    return new UpgradePresenter();
  }
}
