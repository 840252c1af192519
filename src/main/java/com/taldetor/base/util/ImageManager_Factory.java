/*
 * Builds ImageManager instances from two providers: it constructs the object with the Application
 * from contextProvider, then passes the PrefManager from prefManagerProvider to
 * FileManager_MembersInjector.injectPrefManager. Each get() asks both providers again and returns
 * a new instance; newInstance alone skips the PrefManager step, so a caller that uses it directly
 * must supply that member itself.
 */
package com.taldetor.base.util;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageManager_Factory implements Factory<ImageManager> {
  private final Provider<Application> contextProvider;

  private final Provider<PrefManager> prefManagerProvider;

  public ImageManager_Factory(
      Provider<Application> contextProvider, Provider<PrefManager> prefManagerProvider) {
    this.contextProvider = contextProvider;
    this.prefManagerProvider = prefManagerProvider;
  }

  @Override
  public ImageManager get() {
    ImageManager instance = newInstance(contextProvider.get());
    FileManager_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    return instance;
  }

  public static ImageManager_Factory create(
      Provider<Application> contextProvider, Provider<PrefManager> prefManagerProvider) {
    return new ImageManager_Factory(contextProvider, prefManagerProvider);
  }

  public static ImageManager newInstance(Application context) {
    return new ImageManager(context);
  }
}
