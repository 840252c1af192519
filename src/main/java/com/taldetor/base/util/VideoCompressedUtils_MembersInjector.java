/*
 * Fills the three @Inject fields of a VideoCompressedUtils that already exists. injectMembers
 * takes a value from each provider and passes it to the matching static setter, in the order
 * FileManager, BuglyExceptionUtils, VideoCutUtils. VideoCompressedUtils_Factory calls the same
 * setters after construction. They assign the package-private fields directly, so this class must
 * share the package of VideoCompressedUtils.
 */
package com.taldetor.base.util;

import com.taldetor.anjiaFood.util.VideoCutUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoCompressedUtils_MembersInjector
    implements MembersInjector<VideoCompressedUtils> {
  private final Provider<FileManager> mFileManagerProvider;

  private final Provider<BuglyExceptionUtils> mBuglyExceptionUtilsProvider;

  private final Provider<VideoCutUtils> mVideoCutUtilsProvider;

  public VideoCompressedUtils_MembersInjector(
      Provider<FileManager> mFileManagerProvider,
      Provider<BuglyExceptionUtils> mBuglyExceptionUtilsProvider,
      Provider<VideoCutUtils> mVideoCutUtilsProvider) {
    this.mFileManagerProvider = mFileManagerProvider;
    this.mBuglyExceptionUtilsProvider = mBuglyExceptionUtilsProvider;
    this.mVideoCutUtilsProvider = mVideoCutUtilsProvider;
  }

  /**
   * Does the same as the constructor, but returns the result typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<VideoCompressedUtils> create(
      Provider<FileManager> mFileManagerProvider,
      Provider<BuglyExceptionUtils> mBuglyExceptionUtilsProvider,
      Provider<VideoCutUtils> mVideoCutUtilsProvider) {
    return new VideoCompressedUtils_MembersInjector(
        mFileManagerProvider, mBuglyExceptionUtilsProvider, mVideoCutUtilsProvider);
  }

  /**
   * Asks each provider once for every instance injected.
   */
  @Override
  public void injectMembers(VideoCompressedUtils instance) {
    injectMFileManager(instance, mFileManagerProvider.get());
    injectMBuglyExceptionUtils(instance, mBuglyExceptionUtilsProvider.get());
    injectMVideoCutUtils(instance, mVideoCutUtilsProvider.get());
  }

  public static void injectMFileManager(
      VideoCompressedUtils instance, FileManager mFileManager) {
    // Overwrites any existing value, with no null check, and the same holds for the two setters
    // below.
    instance.mFileManager = mFileManager;
  }

  public static void injectMBuglyExceptionUtils(
      VideoCompressedUtils instance, BuglyExceptionUtils mBuglyExceptionUtils) {
    instance.mBuglyExceptionUtils = mBuglyExceptionUtils;
  }

  public static void injectMVideoCutUtils(
      VideoCompressedUtils instance, VideoCutUtils mVideoCutUtils) {
    instance.mVideoCutUtils = mVideoCutUtils;
  }
}
