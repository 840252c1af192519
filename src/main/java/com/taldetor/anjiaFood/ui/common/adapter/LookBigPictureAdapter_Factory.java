package com.taldetor.anjiaFood.ui.common.adapter;

import dagger.internal.Factory;

/**
 * The adapter has no injected fields. A single shared factory builds a fresh adapter on each
 * get(); the component keeps one per activity.
 */
public final class LookBigPictureAdapter_Factory implements Factory<LookBigPictureAdapter> {
  @Override
  public LookBigPictureAdapter get() {
    return newInstance();
  }

  public static LookBigPictureAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LookBigPictureAdapter newInstance() {
    return new LookBigPictureAdapter();
  }

  private static final class InstanceHolder {
    private static final LookBigPictureAdapter_Factory INSTANCE = new LookBigPictureAdapter_Factory();
  }
}
