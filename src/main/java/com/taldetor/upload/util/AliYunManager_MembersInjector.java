/*
 * Sets the mFileManager field of an AliYunManager from a FileManager provider by writing the field
 * directly, so that field must stay non-private and in this package.
 */
package com.taldetor.upload.util;

import com.taldetor.base.util.FileManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AliYunManager_MembersInjector implements MembersInjector<AliYunManager> {
  private final Provider<FileManager> mFileManagerProvider;

  public AliYunManager_MembersInjector(Provider<FileManager> mFileManagerProvider) {
    this.mFileManagerProvider = mFileManagerProvider;
  }

  public static MembersInjector<AliYunManager> create(
      Provider<FileManager> mFileManagerProvider) {
    return new AliYunManager_MembersInjector(mFileManagerProvider);
  }

  /**
   * Asks the provider for a FileManager on every call, so each injected instance gets whatever the
   * provider returns at that moment.
   */
  @Override
  public void injectMembers(AliYunManager instance) {
    injectMFileManager(instance, mFileManagerProvider.get());
  }

  public static void injectMFileManager(AliYunManager instance, FileManager mFileManager) {
    instance.mFileManager = mFileManager;
  }
}
