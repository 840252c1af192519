/*
 * Builds UploadManager objects for dependency injection: get() constructs one and sets its
 * mMyPermissionManager from the provider before returning it.
 */
package com.taldetor.upload.util;

import com.taldetor.base.util.MyPermissionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadManager_Factory implements Factory<UploadManager> {
  private final Provider<MyPermissionManager> mMyPermissionManagerProvider;

  public UploadManager_Factory(Provider<MyPermissionManager> mMyPermissionManagerProvider) {
    this.mMyPermissionManagerProvider = mMyPermissionManagerProvider;
  }

  /**
   * Returns a new instance on every call. newInstance on its own skips the field injection and
   * leaves mMyPermissionManager null.
   */
  @Override
  public UploadManager get() {
    UploadManager instance = newInstance();
    UploadManager_MembersInjector.injectMMyPermissionManager(instance, mMyPermissionManagerProvider.get());
    return instance;
  }

  public static UploadManager_Factory create(
      Provider<MyPermissionManager> mMyPermissionManagerProvider) {
    return new UploadManager_Factory(mMyPermissionManagerProvider);
  }

  public static UploadManager newInstance() {
    return new UploadManager();
  }
}
