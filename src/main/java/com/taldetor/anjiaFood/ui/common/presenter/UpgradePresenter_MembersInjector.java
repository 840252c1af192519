/*
 * Assigns UpgradePresenter's three injected fields. injectMembers takes one value from each
 * provider and stores it through the static inject methods, which UpgradePresenter_Factory also
 * calls directly after constructing a presenter. Direct assignment works because this class is in
 * the presenter's package and the fields are package-private.
 */
package com.taldetor.anjiaFood.ui.common.presenter;

import com.taldetor.base.net.repository.CommonRepository;
import com.taldetor.base.util.MyPermissionManager;
import com.taldetor.base.util.PrefManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpgradePresenter_MembersInjector implements MembersInjector<UpgradePresenter> {
  private final Provider<CommonRepository> mCommonRepositoryProvider;

  private final Provider<PrefManager> mPrefManagerProvider;

  private final Provider<MyPermissionManager> mMyPermissionManagerProvider;

  /**
   * Keeps providers rather than values, so each injectMembers call fetches whatever instances the
   * providers supply at that moment.
   */
  public UpgradePresenter_MembersInjector(
      Provider<CommonRepository> mCommonRepositoryProvider,
      Provider<PrefManager> mPrefManagerProvider,
      Provider<MyPermissionManager> mMyPermissionManagerProvider) {
    this.mCommonRepositoryProvider = mCommonRepositoryProvider;
    this.mPrefManagerProvider = mPrefManagerProvider;
    this.mMyPermissionManagerProvider = mMyPermissionManagerProvider;
  }

  /**
   * Returns this injector typed as the Dagger MembersInjector interface for the given providers.
   */
  public static MembersInjector<UpgradePresenter> create(
      Provider<CommonRepository> mCommonRepositoryProvider,
      Provider<PrefManager> mPrefManagerProvider,
      Provider<MyPermissionManager> mMyPermissionManagerProvider) {
    return new UpgradePresenter_MembersInjector(mCommonRepositoryProvider, mPrefManagerProvider, mMyPermissionManagerProvider);
  }

  @Override
  public void injectMembers(UpgradePresenter instance) {
    // Fills the fields in a fixed order: repository, then preferences, then permission manager.
    // Each provider is called exactly once per injection.
    injectMCommonRepository(instance, mCommonRepositoryProvider.get());
    injectMPrefManager(instance, mPrefManagerProvider.get());
    injectMMyPermissionManager(instance, mMyPermissionManagerProvider.get());
  }

  /**
   * The static setters do no checks, so a null argument is stored as given.
   */
  public static void injectMCommonRepository(UpgradePresenter instance,
      CommonRepository mCommonRepository) {
    instance.mCommonRepository = mCommonRepository;
  }

  public static void injectMPrefManager(UpgradePresenter instance, PrefManager mPrefManager) {
    instance.mPrefManager = mPrefManager;
  }

  public static void injectMMyPermissionManager(UpgradePresenter instance,
      MyPermissionManager mMyPermissionManager) {
    instance.mMyPermissionManager = mMyPermissionManager;
  }
}
