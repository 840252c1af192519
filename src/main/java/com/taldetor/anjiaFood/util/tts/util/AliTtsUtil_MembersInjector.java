/*
 * Assigns AliTtsUtil's two @Inject fields, the repository and the VoiceScheduler, into an existing
 * instance. The static helpers write the package-visible fields directly, which is why those
 * fields are not private; the factory calls them right after construction.
 */
package com.taldetor.anjiaFood.util.tts.util;

import com.taldetor.base.net.repository.CommonRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AliTtsUtil_MembersInjector implements MembersInjector<AliTtsUtil> {
  private final Provider<CommonRepository> mCommonRepositoryProvider;

  private final Provider<VoiceScheduler> voiceSchedulerProvider;

  public AliTtsUtil_MembersInjector(Provider<CommonRepository> mCommonRepositoryProvider,
      Provider<VoiceScheduler> voiceSchedulerProvider) {
    this.mCommonRepositoryProvider = mCommonRepositoryProvider;
    this.voiceSchedulerProvider = voiceSchedulerProvider;
  }

  public static MembersInjector<AliTtsUtil> create(
      Provider<CommonRepository> mCommonRepositoryProvider,
      Provider<VoiceScheduler> voiceSchedulerProvider) {
    return new AliTtsUtil_MembersInjector(mCommonRepositoryProvider, voiceSchedulerProvider);
  }

  @Override
  public void injectMembers(AliTtsUtil instance) {
    // Each provider is resolved at injection time, and the instance keeps whatever it returns
    // then.
    injectMCommonRepository(instance, mCommonRepositoryProvider.get());
    injectVoiceScheduler(instance, voiceSchedulerProvider.get());
  }

  public static void injectMCommonRepository(AliTtsUtil instance,
      CommonRepository mCommonRepository) {
    instance.mCommonRepository = mCommonRepository;
  }

  public static void injectVoiceScheduler(AliTtsUtil instance, VoiceScheduler voiceScheduler) {
    instance.voiceScheduler = voiceScheduler;
  }
}
