/*
 * Builds VideoCompressedUtils for Dagger. get creates the object with the no-argument constructor.
 * It then takes one FileManager, one BuglyExceptionUtils and one VideoCutUtils from the stored
 * providers and assigns them through the static setters of VideoCompressedUtils_MembersInjector.
 * The constructor and create only keep the providers, so nothing is resolved before get.
 */
package com.taldetor.base.util;

import com.taldetor.anjiaFood.util.VideoCutUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoCompressedUtils_Factory implements Factory<VideoCompressedUtils> {
  private final Provider<FileManager> mFileManagerProvider;

  private final Provider<BuglyExceptionUtils> mBuglyExceptionUtilsProvider;

  private final Provider<VideoCutUtils> mVideoCutUtilsProvider;

  /**
   * Only stores the providers and does not call them.
   */
  public VideoCompressedUtils_Factory(
      Provider<FileManager> mFileManagerProvider,
      Provider<BuglyExceptionUtils> mBuglyExceptionUtilsProvider,
      Provider<VideoCutUtils> mVideoCutUtilsProvider) {
    this.mFileManagerProvider = mFileManagerProvider;
    this.mBuglyExceptionUtilsProvider = mBuglyExceptionUtilsProvider;
    this.mVideoCutUtilsProvider = mVideoCutUtilsProvider;
  }

  @Override
  public VideoCompressedUtils get() {
    // Each call to get builds a fresh object and fills it, and get itself does no caching.
    VideoCompressedUtils instance = newInstance();
    VideoCompressedUtils_MembersInjector.injectMFileManager(instance, mFileManagerProvider.get());
    VideoCompressedUtils_MembersInjector.injectMBuglyExceptionUtils(
        instance, mBuglyExceptionUtilsProvider.get());
    VideoCompressedUtils_MembersInjector.injectMVideoCutUtils(
        instance, mVideoCutUtilsProvider.get());
    return instance;
  }

  public static VideoCompressedUtils_Factory create(
      Provider<FileManager> mFileManagerProvider,
      Provider<BuglyExceptionUtils> mBuglyExceptionUtilsProvider,
      Provider<VideoCutUtils> mVideoCutUtilsProvider) {
    return new VideoCompressedUtils_Factory(
        mFileManagerProvider, mBuglyExceptionUtilsProvider, mVideoCutUtilsProvider);
  }

  /**
   * Returns an object whose three fields are still null.
   */
  public static VideoCompressedUtils newInstance() {
    return new VideoCompressedUtils();
  }
}
