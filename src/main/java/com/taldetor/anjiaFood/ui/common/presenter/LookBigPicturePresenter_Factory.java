/*
 * Dagger factory for LookBigPicturePresenter, which has no dependencies. create returns one shared
 * factory built on first use, and each get returns a new presenter.
 */
package com.taldetor.anjiaFood.ui.common.presenter;

import dagger.internal.Factory;

public final class LookBigPicturePresenter_Factory implements Factory<LookBigPicturePresenter> {
  @Override
  public LookBigPicturePresenter get() {
    return newInstance();
  }

  public static LookBigPicturePresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LookBigPicturePresenter newInstance() {
    return new LookBigPicturePresenter();
  }

  private static final class InstanceHolder {
    private static final LookBigPicturePresenter_Factory INSTANCE = new LookBigPicturePresenter_Factory();
  }
}
