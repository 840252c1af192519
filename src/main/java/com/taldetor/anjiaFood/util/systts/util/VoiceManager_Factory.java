/*
 * Dagger factory that builds VoiceManager by calling its no-argument constructor and then
 * injecting CommonRepository from the provider through VoiceManager_MembersInjector. get does not
 * cache, so each call makes a new instance.
 */
package com.taldetor.anjiaFood.util.systts.util;

import com.taldetor.base.net.repository.CommonRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoiceManager_Factory implements Factory<VoiceManager> {
  private final Provider<CommonRepository> mCommonRepositoryProvider;

  public VoiceManager_Factory(Provider<CommonRepository> mCommonRepositoryProvider) {
    this.mCommonRepositoryProvider = mCommonRepositoryProvider;
  }

  @Override
  public VoiceManager get() {
    VoiceManager instance = newInstance();
    // The repository is a field, not a constructor argument, so it is set only after the object
    // exists.
    VoiceManager_MembersInjector.injectMCommonRepository(instance, mCommonRepositoryProvider.get());
    return instance;
  }

  public static VoiceManager_Factory create(Provider<CommonRepository> mCommonRepositoryProvider) {
    return new VoiceManager_Factory(mCommonRepositoryProvider);
  }

  public static VoiceManager newInstance() {
    return new VoiceManager();
  }
}
