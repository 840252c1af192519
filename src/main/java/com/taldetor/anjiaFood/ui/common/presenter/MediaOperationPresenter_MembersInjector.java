/*
 * Fills the four manager fields of an already built MediaOperationPresenter from stored providers.
 * injectMembers sets them one after another, and each static inject method writes one field
 * directly. This works only because the presenter's fields are package-visible and this class
 * lives in the same package. The factory reuses these static methods when it creates presenters.
 */
package com.taldetor.anjiaFood.ui.common.presenter;

import com.taldetor.base.util.ImageManager;
import com.taldetor.base.util.MyPermissionManager;
import com.taldetor.base.util.VideoManager;
import com.taldetor.upload.util.AliYunManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MediaOperationPresenter_MembersInjector
    implements MembersInjector<MediaOperationPresenter> {
  private final Provider<MyPermissionManager> mMyPermissionManagerProvider;

  private final Provider<ImageManager> mImageManagerProvider;

  private final Provider<VideoManager> mVideoManagerProvider;

  private final Provider<AliYunManager> mAliYunManagerProvider;

  public MediaOperationPresenter_MembersInjector(
      Provider<MyPermissionManager> mMyPermissionManagerProvider,
      Provider<ImageManager> mImageManagerProvider,
      Provider<VideoManager> mVideoManagerProvider,
      Provider<AliYunManager> mAliYunManagerProvider) {
    this.mMyPermissionManagerProvider = mMyPermissionManagerProvider;
    this.mImageManagerProvider = mImageManagerProvider;
    this.mVideoManagerProvider = mVideoManagerProvider;
    this.mAliYunManagerProvider = mAliYunManagerProvider;
  }

  /**
   * Wraps the providers without reading them, so no manager is obtained until injectMembers runs.
   */
  public static MembersInjector<MediaOperationPresenter> create(
      Provider<MyPermissionManager> mMyPermissionManagerProvider,
      Provider<ImageManager> mImageManagerProvider,
      Provider<VideoManager> mVideoManagerProvider,
      Provider<AliYunManager> mAliYunManagerProvider) {
    return new MediaOperationPresenter_MembersInjector(
        mMyPermissionManagerProvider,
        mImageManagerProvider,
        mVideoManagerProvider,
        mAliYunManagerProvider);
  }

  /**
   * Asks each provider once per call, so injecting the same instance twice may replace its
   * managers with new ones.
   */
  @Override
  public void injectMembers(MediaOperationPresenter instance) {
    injectMMyPermissionManager(instance, mMyPermissionManagerProvider.get());
    injectMImageManager(instance, mImageManagerProvider.get());
    injectMVideoManager(instance, mVideoManagerProvider.get());
    injectMAliYunManager(instance, mAliYunManagerProvider.get());
  }

  /**
   * Overwrites the field without checks. With a null argument, every public picker method of the
   * presenter fails on its first permission request.
   */
  public static void injectMMyPermissionManager(
      MediaOperationPresenter instance, MyPermissionManager mMyPermissionManager) {
    instance.mMyPermissionManager = mMyPermissionManager;
  }

  public static void injectMImageManager(
      MediaOperationPresenter instance, ImageManager mImageManager) {
    instance.mImageManager = mImageManager;
  }

  public static void injectMVideoManager(
      MediaOperationPresenter instance, VideoManager mVideoManager) {
    instance.mVideoManager = mVideoManager;
  }

  public static void injectMAliYunManager(
      MediaOperationPresenter instance, AliYunManager mAliYunManager) {
    instance.mAliYunManager = mAliYunManager;
  }
}
