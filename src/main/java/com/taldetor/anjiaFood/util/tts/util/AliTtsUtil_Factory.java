/*
 * Dagger factory that builds AliTtsUtil. The constructor receives the Application, and the
 * repository and VoiceScheduler are then set through AliTtsUtil_MembersInjector's static helpers.
 * Because those fields are assigned only after construction, the AliTtsUtil constructor must not
 * use them.
 */
package com.taldetor.anjiaFood.util.tts.util;

import android.app.Application;

import com.taldetor.base.net.repository.CommonRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AliTtsUtil_Factory implements Factory<AliTtsUtil> {
  private final Provider<Application> applicationProvider;

  private final Provider<CommonRepository> mCommonRepositoryProvider;

  private final Provider<VoiceScheduler> voiceSchedulerProvider;

  public AliTtsUtil_Factory(Provider<Application> applicationProvider,
      Provider<CommonRepository> mCommonRepositoryProvider,
      Provider<VoiceScheduler> voiceSchedulerProvider) {
    this.applicationProvider = applicationProvider;
    this.mCommonRepositoryProvider = mCommonRepositoryProvider;
    this.voiceSchedulerProvider = voiceSchedulerProvider;
  }

  @Override
  public AliTtsUtil get() {
    // Each get() builds a fresh instance and takes one value from each provider; whether a single
    // instance is shared depends on how the providers are scoped.
    AliTtsUtil instance = newInstance(applicationProvider.get());
    AliTtsUtil_MembersInjector.injectMCommonRepository(instance, mCommonRepositoryProvider.get());
    AliTtsUtil_MembersInjector.injectVoiceScheduler(instance, voiceSchedulerProvider.get());
    return instance;
  }

  public static AliTtsUtil_Factory create(Provider<Application> applicationProvider,
      Provider<CommonRepository> mCommonRepositoryProvider,
      Provider<VoiceScheduler> voiceSchedulerProvider) {
    return new AliTtsUtil_Factory(applicationProvider, mCommonRepositoryProvider, voiceSchedulerProvider);
  }

  /**
   * Constructs without field injection, so the returned object has a null repository and scheduler
   * until they are injected.
   */
  public static AliTtsUtil newInstance(Application application) {
    return new AliTtsUtil(application);
  }
}
