/*
 * Dagger members injector that fills the three @Inject fields of an existing ShareUtils.
 * injectMembers pulls one value from each provider and assigns it through the static inject
 * methods, which ShareUtils_Factory also calls directly after construction. Direct assignment
 * works because these fields are package-private in ShareUtils and this class shares its package.
 */
package com.taldetor.base.util;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareUtils_MembersInjector implements MembersInjector<ShareUtils> {
  private final Provider<ImageManager> mImageManagerProvider;
  private final Provider<PrefManager> mPrefManagerProvider;
  private final Provider<MyPermissionManager> mMyPermissionManagerProvider;

  public ShareUtils_MembersInjector(
      Provider<ImageManager> mImageManagerProvider, 
      Provider<PrefManager> mPrefManagerProvider, 
      Provider<MyPermissionManager> mMyPermissionManagerProvider) {
    this.mImageManagerProvider = mImageManagerProvider;
    this.mPrefManagerProvider = mPrefManagerProvider;
    this.mMyPermissionManagerProvider = mMyPermissionManagerProvider;
  }

  public static MembersInjector<ShareUtils> create(
      Provider<ImageManager> mImageManagerProvider, 
      Provider<PrefManager> mPrefManagerProvider, 
      Provider<MyPermissionManager> mMyPermissionManagerProvider) {  
      return new ShareUtils_MembersInjector(
          mImageManagerProvider, 
          mPrefManagerProvider, 
          mMyPermissionManagerProvider);
  }

  @Override
  public void injectMembers(ShareUtils instance) {  
    // Each call fetches new values from the providers and overwrites whatever the instance held.
    injectMImageManager(instance, mImageManagerProvider.get());
    injectMPrefManager(instance, mPrefManagerProvider.get());
    injectMMyPermissionManager(instance, mMyPermissionManagerProvider.get());
  }

  /**
   * Plain assignment with no null check; a null here only surfaces later, when ShareUtils converts
   * images.
   */
  public static void injectMImageManager(ShareUtils instance, ImageManager mImageManager) {  
    instance.mImageManager = mImageManager;
  }

  public static void injectMPrefManager(ShareUtils instance, PrefManager mPrefManager) {  
    instance.mPrefManager = mPrefManager;
  }

  public static void injectMMyPermissionManager(ShareUtils instance, MyPermissionManager mMyPermissionManager) {  
    instance.mMyPermissionManager = mMyPermissionManager;
  }
}
