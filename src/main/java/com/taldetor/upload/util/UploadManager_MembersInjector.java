/*
 * Sets the mMyPermissionManager field of an existing UploadManager from a provider;
 * UploadManager_Factory calls its static injectMMyPermissionManager when building instances.
 */
package com.taldetor.upload.util;

import com.taldetor.base.util.MyPermissionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadManager_MembersInjector implements MembersInjector<UploadManager> {
  private final Provider<MyPermissionManager> mMyPermissionManagerProvider;

  public UploadManager_MembersInjector(
      Provider<MyPermissionManager> mMyPermissionManagerProvider) {
    this.mMyPermissionManagerProvider = mMyPermissionManagerProvider;
  }

  public static MembersInjector<UploadManager> create(
      Provider<MyPermissionManager> mMyPermissionManagerProvider) {
    return new UploadManager_MembersInjector(mMyPermissionManagerProvider);
  }

  @Override
  public void injectMembers(UploadManager instance) {
    injectMMyPermissionManager(instance, mMyPermissionManagerProvider.get());
  }

  /**
   * Writes the field directly, so mMyPermissionManager in UploadManager must stay non-private and
   * in this package; the value is not checked for null.
   */
  public static void injectMMyPermissionManager(UploadManager instance,
      MyPermissionManager mMyPermissionManager) {
    instance.mMyPermissionManager = mMyPermissionManager;
  }
}
