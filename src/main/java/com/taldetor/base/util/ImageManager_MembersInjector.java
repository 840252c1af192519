/*
 * Supplies the PrefManager member of an ImageManager that already exists, taking a value from the
 * provider on each injectMembers call and passing it to
 * FileManager_MembersInjector.injectPrefManager, the same step ImageManager_Factory.get runs after
 * construction.
 */
package com.taldetor.base.util;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageManager_MembersInjector implements MembersInjector<ImageManager> {
  private final Provider<PrefManager> prefManagerProvider;

  public ImageManager_MembersInjector(Provider<PrefManager> prefManagerProvider) {
    this.prefManagerProvider = prefManagerProvider;
  }

  public static MembersInjector<ImageManager> create(Provider<PrefManager> prefManagerProvider) {
    return new ImageManager_MembersInjector(prefManagerProvider);
  }

  @Override
  public void injectMembers(ImageManager instance) {
    FileManager_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
  }
}
