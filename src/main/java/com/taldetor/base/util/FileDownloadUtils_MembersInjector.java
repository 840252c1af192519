/*
 * Fills the three @Inject fields of a FileDownloadUtils that already exists. injectMembers takes a
 * value from each provider and passes it to the matching static setter. FileDownloadUtils_Factory
 * also calls these setters directly when it builds an instance. The setters write the
 * package-private fields directly, so this class must stay in the same package as
 * FileDownloadUtils.
 */
package com.taldetor.base.util;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileDownloadUtils_MembersInjector
    implements MembersInjector<FileDownloadUtils> {
  private final Provider<FileManager> mFileManagerProvider;

  private final Provider<ImageManager> mImageManagerProvider;

  private final Provider<PrefManager> prefManagerProvider;

  public FileDownloadUtils_MembersInjector(
      Provider<FileManager> mFileManagerProvider,
      Provider<ImageManager> mImageManagerProvider,
      Provider<PrefManager> prefManagerProvider) {
    this.mFileManagerProvider = mFileManagerProvider;
    this.mImageManagerProvider = mImageManagerProvider;
    this.prefManagerProvider = prefManagerProvider;
  }

  /**
   * Does the same as the constructor, but returns the result typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<FileDownloadUtils> create(
      Provider<FileManager> mFileManagerProvider,
      Provider<ImageManager> mImageManagerProvider,
      Provider<PrefManager> prefManagerProvider) {
    return new FileDownloadUtils_MembersInjector(
        mFileManagerProvider, mImageManagerProvider, prefManagerProvider);
  }

  /**
   * Asks each provider once per injected instance, so two instances can end up with different
   * objects if a provider returns a new one on each call.
   */
  @Override
  public void injectMembers(FileDownloadUtils instance) {
    injectMFileManager(instance, mFileManagerProvider.get());
    injectMImageManager(instance, mImageManagerProvider.get());
    injectPrefManager(instance, prefManagerProvider.get());
  }

  public static void injectMFileManager(
      FileDownloadUtils instance, FileManager mFileManager) {
    // Overwrites any value already in the field, with no null check.
    instance.mFileManager = mFileManager;
  }

  public static void injectMImageManager(
      FileDownloadUtils instance, ImageManager mImageManager) {
    instance.mImageManager = mImageManager;
  }

  public static void injectPrefManager(FileDownloadUtils instance, PrefManager prefManager) {
    instance.prefManager = prefManager;
  }
}
