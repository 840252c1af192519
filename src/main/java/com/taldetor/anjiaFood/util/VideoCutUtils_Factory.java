/*
 * Dagger factory for VideoCutUtils. It keeps one provider per dependency: the Application for the
 * constructor, and ImageManager, FileManager and BuglyExceptionUtils for the injected fields.
 * get() first builds the object through newInstance with the Application, then writes the three
 * fields through the static VideoCutUtils_MembersInjector setters, so the returned instance has
 * all its managers set. newInstance on its own runs only the constructor and leaves those fields
 * null.
 */
package com.taldetor.anjiaFood.util;

import android.app.Application;

import com.taldetor.base.util.BuglyExceptionUtils;
import com.taldetor.base.util.FileManager;
import com.taldetor.base.util.ImageManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoCutUtils_Factory implements Factory<VideoCutUtils> {
    /**
     * Despite its name, supplies the Application that is passed to the VideoCutUtils constructor.
     */
    private final Provider<Application> contextProvider;
    private final Provider<ImageManager> mImageManagerProvider;
    private final Provider<FileManager> mFileManagerProvider;
    private final Provider<BuglyExceptionUtils> mBuglyExceptionUtilsProvider;

    public VideoCutUtils_Factory(Provider<Application> contextProvider,
                                     Provider<ImageManager> mImageManagerProvider,
                                     Provider<FileManager> mFileManagerProvider,
                                     Provider<BuglyExceptionUtils> mBuglyExceptionUtilsProvider) {
        this.contextProvider = contextProvider;
        this.mImageManagerProvider = mImageManagerProvider;
        this.mFileManagerProvider = mFileManagerProvider;
        this.mBuglyExceptionUtilsProvider = mBuglyExceptionUtilsProvider;
    }


    @Override
    public VideoCutUtils get() {
        // Each provider is queried once per get(), so whether two instances share a manager
        // depends on how those providers are scoped.
        VideoCutUtils  instance = newInstance(this.contextProvider.get());
        VideoCutUtils_MembersInjector.injectMImageManager(instance, mImageManagerProvider.get());
        VideoCutUtils_MembersInjector.injectMFileManager(instance, mFileManagerProvider.get());
        VideoCutUtils_MembersInjector.injectMBuglyExceptionUtils(instance, mBuglyExceptionUtilsProvider.get());
        return instance;
    }


    public static VideoCutUtils_Factory create(Provider<Application> contextProvider,
                                                 Provider<ImageManager> mImageManagerProvider,
                                                 Provider<FileManager> mFileManagerProvider,
                                                 Provider<BuglyExceptionUtils> mBuglyExceptionUtilsProvider) {
        // Static entry point equivalent to the constructor, taking the providers in the same
        // order.
        return new VideoCutUtils_Factory(contextProvider, mImageManagerProvider, mFileManagerProvider, mBuglyExceptionUtilsProvider);
    }

    public static VideoCutUtils newInstance(Application context) {
        return new VideoCutUtils(context);
    }
}
