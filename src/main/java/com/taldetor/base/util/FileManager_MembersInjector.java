/*
 * Dagger members injector that assigns FileManager's prefManager field from its provider, for
 * instances created outside the factory. The static injectPrefManager writes the field directly,
 * so the field must stay visible within this package.
 */
package com.taldetor.base.util;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileManager_MembersInjector implements MembersInjector<FileManager> {
  private final Provider<PrefManager> prefManagerProvider;

  public FileManager_MembersInjector(Provider<PrefManager> prefManagerProvider) {
    this.prefManagerProvider = prefManagerProvider;
  }

  public static MembersInjector<FileManager> create(Provider<PrefManager> prefManagerProvider) {
    return new FileManager_MembersInjector(prefManagerProvider);
  }

  @Override
  public void injectMembers(FileManager instance) {
      injectPrefManager(instance, prefManagerProvider.get());
  }

  public static void injectPrefManager(FileManager instance, PrefManager prefManager) {
      instance.prefManager = prefManager;
  }
}
