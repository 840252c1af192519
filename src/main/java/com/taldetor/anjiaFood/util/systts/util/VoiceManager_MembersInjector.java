/*
 * Dagger members injector that sets VoiceManager's mCommonRepository field. injectMembers takes a
 * value from the provider on each call. VoiceManager_Factory also calls the static
 * injectMCommonRepository directly after construction.
 */
package com.taldetor.anjiaFood.util.systts.util;

import com.taldetor.base.net.repository.CommonRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoiceManager_MembersInjector implements MembersInjector<VoiceManager> {
  private final Provider<CommonRepository> mCommonRepositoryProvider;

  public VoiceManager_MembersInjector(Provider<CommonRepository> mCommonRepositoryProvider) {
    this.mCommonRepositoryProvider = mCommonRepositoryProvider;
  }

  public static MembersInjector<VoiceManager> create(
      Provider<CommonRepository> mCommonRepositoryProvider) {
    return new VoiceManager_MembersInjector(mCommonRepositoryProvider);
  }

  @Override
  public void injectMembers(VoiceManager instance) {
    injectMCommonRepository(instance, mCommonRepositoryProvider.get());
  }

  public static void injectMCommonRepository(VoiceManager instance,
      CommonRepository mCommonRepository) {
    // A direct field write works here because the field is not private and this class is in the
    // same package.
    instance.mCommonRepository = mCommonRepository;
  }
}
