/*
 * Builds VideoManager for Dagger. get creates the instance from the Application provider, then
 * sets FileManager's PrefManager through FileManager_MembersInjector. A VideoManager made by
 * newInstance alone therefore has no PrefManager set.
 */
package com.taldetor.base.util;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoManager_Factory implements Factory<VideoManager> {
  private final Provider<Application> contextProvider;

  private final Provider<PrefManager> prefManagerProvider;

  public VideoManager_Factory(Provider<Application> contextProvider,
      Provider<PrefManager> prefManagerProvider) {
    this.contextProvider = contextProvider;
    this.prefManagerProvider = prefManagerProvider;
  }

  @Override
  public VideoManager get() {
    VideoManager instance = newInstance(contextProvider.get());
    // The PrefManager is injected after construction, so it is not available inside the
    // VideoManager constructor.
    FileManager_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    return instance;
  }

  public static VideoManager_Factory create(Provider<Application> contextProvider,
      Provider<PrefManager> prefManagerProvider) {
    return new VideoManager_Factory(contextProvider, prefManagerProvider);
  }

  public static VideoManager newInstance(Application context) {
    return new VideoManager(context);
  }
}
