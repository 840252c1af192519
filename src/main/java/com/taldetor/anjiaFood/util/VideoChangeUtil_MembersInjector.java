/*
 * Sets VideoChangeUtil's package-private mCommonRepository field. injectMembers asks the provider
 * for a value on each call and writes it through the static injectMCommonRepository.
 * VideoChangeUtil_Factory also calls that setter right after construction.
 */
package com.taldetor.anjiaFood.util;

import com.taldetor.base.net.repository.CommonRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoChangeUtil_MembersInjector implements MembersInjector<VideoChangeUtil> {
    private final Provider<CommonRepository> mCommonRepositoryProvider;

    public VideoChangeUtil_MembersInjector(Provider<CommonRepository> mCommonRepositoryProvider) {
        this.mCommonRepositoryProvider = mCommonRepositoryProvider;
    }

    public static MembersInjector<VideoChangeUtil> create(Provider<CommonRepository> mCommonRepositoryProvider) {
        return new VideoChangeUtil_MembersInjector(mCommonRepositoryProvider);
    }

    @Override
    public void injectMembers(VideoChangeUtil instance) {
        injectMCommonRepository(instance, mCommonRepositoryProvider.get());
    }

    public static void injectMCommonRepository(VideoChangeUtil instance, CommonRepository mCommonRepository) {
        // A plain field write, possible because this class shares the package with
        // VideoChangeUtil. The value is stored as given.
        instance.mCommonRepository = mCommonRepository;
    }
}
