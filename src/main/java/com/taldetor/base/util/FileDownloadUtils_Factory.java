/*
 * Builds FileDownloadUtils for Dagger. get creates a new instance with the no-argument
 * constructor. It then takes one value from each of the three providers and assigns it through the
 * static setters of FileDownloadUtils_MembersInjector. Each get call therefore yields a new
 * object, and the providers decide whether the injected managers are shared.
 */
package com.taldetor.base.util;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileDownloadUtils_Factory implements Factory<FileDownloadUtils> {
  private final Provider<FileManager> mFileManagerProvider;

  private final Provider<ImageManager> mImageManagerProvider;

  private final Provider<PrefManager> prefManagerProvider;

  /**
   * Only stores the providers and does not call them, so nothing is resolved until get runs.
   */
  public FileDownloadUtils_Factory(
      Provider<FileManager> mFileManagerProvider,
      Provider<ImageManager> mImageManagerProvider,
      Provider<PrefManager> prefManagerProvider) {
    this.mFileManagerProvider = mFileManagerProvider;
    this.mImageManagerProvider = mImageManagerProvider;
    this.prefManagerProvider = prefManagerProvider;
  }

  @Override
  public FileDownloadUtils get() {
    // The object has null fields until the three setters below run, in the order FileManager,
    // ImageManager, PrefManager.
    FileDownloadUtils instance = newInstance();
    FileDownloadUtils_MembersInjector.injectMFileManager(instance, mFileManagerProvider.get());
    FileDownloadUtils_MembersInjector.injectMImageManager(instance, mImageManagerProvider.get());
    FileDownloadUtils_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    return instance;
  }

  public static FileDownloadUtils_Factory create(
      Provider<FileManager> mFileManagerProvider,
      Provider<ImageManager> mImageManagerProvider,
      Provider<PrefManager> prefManagerProvider) {
    return new FileDownloadUtils_Factory(
        mFileManagerProvider, mImageManagerProvider, prefManagerProvider);
  }

  /**
   * Plain construction with no fields set, so whoever uses it must inject the members.
   */
  public static FileDownloadUtils newInstance() {
    return new FileDownloadUtils();
  }
}
