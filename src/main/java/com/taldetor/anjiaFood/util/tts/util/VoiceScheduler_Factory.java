/*
 * Dagger factory for VoiceScheduler: it calls the no-argument constructor and then sets the
 * repository field, so the constructor runs before mCommonRepository is available.
 */
package com.taldetor.anjiaFood.util.tts.util;

import com.taldetor.base.net.repository.CommonRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoiceScheduler_Factory implements Factory<VoiceScheduler> {
  private final Provider<CommonRepository> mCommonRepositoryProvider;

  public VoiceScheduler_Factory(Provider<CommonRepository> mCommonRepositoryProvider) {
    this.mCommonRepositoryProvider = mCommonRepositoryProvider;
  }

  @Override
  public VoiceScheduler get() {
    // Each call creates a new scheduler and asks the provider for a repository once.
    VoiceScheduler instance = newInstance();
    VoiceScheduler_MembersInjector.injectMCommonRepository(instance, mCommonRepositoryProvider.get());
    return instance;
  }

  public static VoiceScheduler_Factory create(
      Provider<CommonRepository> mCommonRepositoryProvider) {
    return new VoiceScheduler_Factory(mCommonRepositoryProvider);
  }

  public static VoiceScheduler newInstance() {
    return new VoiceScheduler();
  }
}
