/*
 * Writes the repository into VoiceScheduler's package-visible @Inject field, either from the
 * factory right after construction or through injectMembers on an existing instance. Until it
 * runs, the scheduler has no repository for its save, delete, play-time and restore calls.
 */
package com.taldetor.anjiaFood.util.tts.util;

import com.taldetor.base.net.repository.CommonRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoiceScheduler_MembersInjector implements MembersInjector<VoiceScheduler> {
  private final Provider<CommonRepository> mCommonRepositoryProvider;

  public VoiceScheduler_MembersInjector(Provider<CommonRepository> mCommonRepositoryProvider) {
    this.mCommonRepositoryProvider = mCommonRepositoryProvider;
  }

  public static MembersInjector<VoiceScheduler> create(
      Provider<CommonRepository> mCommonRepositoryProvider) {
    return new VoiceScheduler_MembersInjector(mCommonRepositoryProvider);
  }

  @Override
  public void injectMembers(VoiceScheduler instance) {
    // The provider is resolved each time this runs.
    injectMCommonRepository(instance, mCommonRepositoryProvider.get());
  }

  public static void injectMCommonRepository(VoiceScheduler instance,
      CommonRepository mCommonRepository) {
    instance.mCommonRepository = mCommonRepository;
  }
}
