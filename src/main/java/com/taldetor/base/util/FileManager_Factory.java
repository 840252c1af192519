/*
 * Dagger factory that builds a FileManager from the Application provider and then sets its
 * PrefManager field through FileManager_MembersInjector. Each get call makes a new instance and
 * pulls a value from each provider again.
 */
package com.taldetor.base.util;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileManager_Factory implements Factory<FileManager> {
  private final Provider<Application> contextProvider;

  private final Provider<PrefManager> prefManagerProvider;

  public FileManager_Factory(
      Provider<Application> contextProvider, Provider<PrefManager> prefManagerProvider) {
    this.contextProvider = contextProvider;
    this.prefManagerProvider = prefManagerProvider;
  }

  @Override
  public FileManager get() {
    FileManager instance = newInstance(contextProvider.get());
    // The field is filled after the constructor, so the constructor of FileManager can't use
    // prefManager yet.
    FileManager_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    return instance;
  }

  public static FileManager_Factory create(
      Provider<Application> contextProvider, Provider<PrefManager> prefManagerProvider) {
    return new FileManager_Factory(contextProvider, prefManagerProvider);
  }

  public static FileManager newInstance(Application context) {
    return new FileManager(context);
  }
}
