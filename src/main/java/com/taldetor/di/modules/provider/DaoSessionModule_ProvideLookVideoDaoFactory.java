/*
 * Supplies TtsModelDao by resolving an AppDatabase from its provider and passing it to
 * DaoSessionModule's provideLookVideoDao. Each get() repeats both steps, and a null DAO is
 * rejected.
 */
package com.taldetor.di.modules.provider;

import com.taldetor.base.dao.AppDatabase;
import com.taldetor.di.dao.TtsModelDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoSessionModule_ProvideLookVideoDaoFactory implements Factory<TtsModelDao> {
  private final DaoSessionModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DaoSessionModule_ProvideLookVideoDaoFactory(
      DaoSessionModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public TtsModelDao get() {
    // The database is resolved on every call; no single DAO is kept by this factory itself.
    return provideLookVideoDao(module, appDatabaseProvider.get());
  }

  public static DaoSessionModule_ProvideLookVideoDaoFactory create(
      DaoSessionModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new DaoSessionModule_ProvideLookVideoDaoFactory(module, appDatabaseProvider);
  }

  public static TtsModelDao provideLookVideoDao(
      DaoSessionModule instance, AppDatabase appDatabase) {
    // A null DAO from the module makes checkNotNull throw NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideLookVideoDao(appDatabase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
