/*
 * Dagger factory that builds ShareUtils in two steps: newInstance runs the constructor with the
 * Application, then get() fills the ImageManager, PrefManager and MyPermissionManager fields
 * through ShareUtils_MembersInjector. Because the fields are filled only after the constructor
 * returns, ShareUtils cannot use them while constructing. Each get() builds a fresh instance and
 * asks every provider for a new value.
 */
package com.taldetor.base.util;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareUtils_Factory implements Factory<ShareUtils> {
  private final Provider<Application> contextProvider;
  private final Provider<ImageManager> mImageManagerProvider;
  private final Provider<PrefManager> mPrefManagerProvider;
  private final Provider<MyPermissionManager> mMyPermissionManagerProvider;

  public ShareUtils_Factory(
      Provider<Application> contextProvider, 
      Provider<ImageManager> mImageManagerProvider, 
      Provider<PrefManager> mPrefManagerProvider, 
      Provider<MyPermissionManager> mMyPermissionManagerProvider) {
    this.contextProvider = contextProvider;
    this.mImageManagerProvider = mImageManagerProvider;
    this.mPrefManagerProvider = mPrefManagerProvider;
    this.mMyPermissionManagerProvider = mMyPermissionManagerProvider;
  }

  @Override
  public ShareUtils get() {    
    // Constructor injection comes first, then field injection in declaration order; the instance
    // is returned only once all three fields are set.
    ShareUtils instance = newInstance(contextProvider.get());
    ShareUtils_MembersInjector.injectMImageManager(instance, mImageManagerProvider.get());
    ShareUtils_MembersInjector.injectMPrefManager(instance, mPrefManagerProvider.get());
    ShareUtils_MembersInjector.injectMMyPermissionManager(instance, mMyPermissionManagerProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; no ShareUtils is created until get() is called.
   */
  public static ShareUtils_Factory create(
      Provider<Application> contextProvider, 
      Provider<ImageManager> mImageManagerProvider, 
      Provider<PrefManager> mPrefManagerProvider, 
      Provider<MyPermissionManager> mMyPermissionManagerProvider) {  
      return new ShareUtils_Factory(
          contextProvider, 
          mImageManagerProvider, 
          mPrefManagerProvider, 
          mMyPermissionManagerProvider);
  }

  public static ShareUtils newInstance(Application context) {  
    return new ShareUtils(context);
  }
}
