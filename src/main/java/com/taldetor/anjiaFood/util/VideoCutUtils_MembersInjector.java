/*
 * Sets VideoCutUtils' three package-private fields from providers. injectMembers asks each
 * provider for a value and writes it through the matching static setter, in the order
 * ImageManager, FileManager, BuglyExceptionUtils. VideoCutUtils_Factory calls the same setters
 * right after construction. The Application is not handled here because it arrives through the
 * constructor.
 */
package com.taldetor.anjiaFood.util;

import com.taldetor.base.util.BuglyExceptionUtils;
import com.taldetor.base.util.FileManager;
import com.taldetor.base.util.ImageManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoCutUtils_MembersInjector implements MembersInjector<VideoCutUtils> {
    private final Provider<ImageManager> mImageManagerProvider;
    private final Provider<FileManager> mFileManagerProvider;
    private final Provider<BuglyExceptionUtils> mBuglyExceptionUtilsProvider;

    public VideoCutUtils_MembersInjector(Provider<ImageManager> mImageManagerProvider,
                                             Provider<FileManager> mFileManagerProvider,
                                             Provider<BuglyExceptionUtils> mBuglyExceptionUtilsProvider) {
        this.mImageManagerProvider = mImageManagerProvider;
        this.mFileManagerProvider = mFileManagerProvider;
        this.mBuglyExceptionUtilsProvider = mBuglyExceptionUtilsProvider;
    }

    public static MembersInjector<VideoCutUtils> create(Provider<ImageManager> mImageManagerProvider,
                                                          Provider<FileManager> mFileManagerProvider,
                                                          Provider<BuglyExceptionUtils> mBuglyExceptionUtilsProvider) {
        return new VideoCutUtils_MembersInjector(mImageManagerProvider, mFileManagerProvider, mBuglyExceptionUtilsProvider);
    }

    @Override
    public void injectMembers(VideoCutUtils instance) {
        // Every call queries the providers again and overwrites any values already held in the
        // fields.
        injectMImageManager(instance, mImageManagerProvider.get());
        injectMFileManager(instance, mFileManagerProvider.get());
        injectMBuglyExceptionUtils(instance, mBuglyExceptionUtilsProvider.get());
    }

    /**
     * Direct field writes, possible because this class is in the same package as VideoCutUtils.
     * Each value is stored exactly as given.
     */
    public static void injectMImageManager(VideoCutUtils instance, ImageManager mImageManager) {
        instance.mImageManager = mImageManager;
    }

    public static void injectMFileManager(VideoCutUtils instance, FileManager mFileManager) {
        instance.mFileManager = mFileManager;
    }

    public static void injectMBuglyExceptionUtils(VideoCutUtils instance, BuglyExceptionUtils mBuglyExceptionUtils) {
        instance.mBuglyExceptionUtils = mBuglyExceptionUtils;
    }
}
