/*
 * Injects only the PrefManager that VideoManager inherits from FileManager, because VideoManager
 * declares no injected fields of its own. The provider is queried again on every injectMembers
 * call.
 */
package com.taldetor.base.util;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoManager_MembersInjector implements MembersInjector<VideoManager> {
  private final Provider<PrefManager> prefManagerProvider;

  public VideoManager_MembersInjector(Provider<PrefManager> prefManagerProvider) {
    this.prefManagerProvider = prefManagerProvider;
  }

  public static MembersInjector<VideoManager> create(Provider<PrefManager> prefManagerProvider) {
    return new VideoManager_MembersInjector(prefManagerProvider);
  }

  @Override
  public void injectMembers(VideoManager instance) {
    FileManager_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
  }
}
