/*
 * Builds a MediaOperationPresenter on request by calling its no-argument constructor and then
 * setting its four manager fields from the stored providers. Each get call makes a new instance
 * and asks every provider again. The providers are fixed at construction and never replaced.
 */
package com.taldetor.anjiaFood.ui.common.presenter;

import com.taldetor.base.util.ImageManager;
import com.taldetor.base.util.MyPermissionManager;
import com.taldetor.base.util.VideoManager;
import com.taldetor.upload.util.AliYunManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaOperationPresenter_Factory
    implements Factory<MediaOperationPresenter> {
  private final Provider<MyPermissionManager> mMyPermissionManagerProvider;

  private final Provider<ImageManager> mImageManagerProvider;

  private final Provider<VideoManager> mVideoManagerProvider;

  private final Provider<AliYunManager> mAliYunManagerProvider;

  public MediaOperationPresenter_Factory(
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
   * Sets the fields through the member injector's static methods, so no injector object is needed.
   * The presenter is usable only after all four fields are set.
   */
  @Override
  public MediaOperationPresenter get() {
    MediaOperationPresenter instance = newInstance();
    MediaOperationPresenter_MembersInjector.injectMMyPermissionManager(instance, mMyPermissionManagerProvider.get());
    MediaOperationPresenter_MembersInjector.injectMImageManager(instance, mImageManagerProvider.get());
    MediaOperationPresenter_MembersInjector.injectMVideoManager(instance, mVideoManagerProvider.get());
    MediaOperationPresenter_MembersInjector.injectMAliYunManager(instance, mAliYunManagerProvider.get());
    return instance;
  }

  /**
   * Static builder that only wraps the four providers; the argument order must match the
   * constructor's.
   */
  public static MediaOperationPresenter_Factory create(
      Provider<MyPermissionManager> mMyPermissionManagerProvider,
      Provider<ImageManager> mImageManagerProvider,
      Provider<VideoManager> mVideoManagerProvider,
      Provider<AliYunManager> mAliYunManagerProvider) {
    return new MediaOperationPresenter_Factory(
        mMyPermissionManagerProvider,
        mImageManagerProvider,
        mVideoManagerProvider,
        mAliYunManagerProvider);
  }

  /**
   * Returns a bare presenter whose manager fields are all still null.
   */
  public static MediaOperationPresenter newInstance() {
    return new MediaOperationPresenter();
  }
}
