/*
 * Supplies CommonRepository instances to Dagger by pulling one value from each of seven Providers
 * and passing them, in constructor order, to the CommonRepository constructor. The static create
 * method wraps a set of providers in a factory, and newInstance builds a repository directly from
 * ready values without any provider.
 */
package com.taldetor.base.net.repository;

import com.taldetor.base.net.api.AnjiaService;
import com.taldetor.base.net.api.CommonService;
import com.taldetor.base.net.api.LinkService;
import com.taldetor.base.net.api.UpgradeService;
import com.taldetor.base.util.FileManager;
import com.taldetor.base.util.PrefManager;
import com.taldetor.di.dao.TtsModelDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonRepository_Factory implements Factory<CommonRepository> {
  private final Provider<CommonService> commonServiceProvider;

  private final Provider<AnjiaService> anjiaServiceProvider;

  private final Provider<LinkService> linkServiceProvider;

  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<UpgradeService> upgradeServiceProvider;

  private final Provider<TtsModelDao> ttsModelDaoProvider;

  public CommonRepository_Factory(
      Provider<CommonService> commonServiceProvider,
      Provider<AnjiaService> anjiaServiceProvider,
      Provider<LinkService> linkServiceProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<UpgradeService> upgradeServiceProvider,
      Provider<TtsModelDao> ttsModelDaoProvider) {
    this.commonServiceProvider = commonServiceProvider;
    this.anjiaServiceProvider = anjiaServiceProvider;
    this.linkServiceProvider = linkServiceProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.upgradeServiceProvider = upgradeServiceProvider;
    this.ttsModelDaoProvider = ttsModelDaoProvider;
  }

  @Override
  public CommonRepository get() {
    // Each call asks every provider for a value and builds a new CommonRepository; this method
    // keeps no instance, so each call returns a distinct object.
    return newInstance(
        commonServiceProvider.get(),
        anjiaServiceProvider.get(),
        linkServiceProvider.get(),
        prefManagerProvider.get(),
        fileManagerProvider.get(),
        upgradeServiceProvider.get(),
        ttsModelDaoProvider.get());
  }

  public static CommonRepository_Factory create(
      Provider<CommonService> commonServiceProvider,
      Provider<AnjiaService> anjiaServiceProvider,
      Provider<LinkService> linkServiceProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<UpgradeService> upgradeServiceProvider,
      Provider<TtsModelDao> ttsModelDaoProvider) {
    // Only stores the providers; none is asked for a value until get() runs.
    return new CommonRepository_Factory(
        commonServiceProvider,
        anjiaServiceProvider,
        linkServiceProvider,
        prefManagerProvider,
        fileManagerProvider,
        upgradeServiceProvider,
        ttsModelDaoProvider);
  }

  public static CommonRepository newInstance(
      CommonService commonService,
      AnjiaService anjiaService,
      LinkService linkService,
      PrefManager prefManager,
      FileManager fileManager,
      UpgradeService upgradeService,
      TtsModelDao ttsModelDao) {
    // The argument order matches the constructor, and because all seven types differ, a mismatch
    // would fail to compile rather than pass the wrong dependency.
    return new CommonRepository(
        commonService,
        anjiaService,
        linkService,
        prefManager,
        fileManager,
        upgradeService,
        ttsModelDao);
  }
}
