/*
 * Dagger factory for VideoChangeUtil. get() runs the empty constructor through newInstance and
 * then sets mCommonRepository from the provider through VideoChangeUtil_MembersInjector.
 * newInstance on its own leaves that field null.
 */
package com.taldetor.anjiaFood.util;

import com.taldetor.base.net.repository.CommonRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoChangeUtil_Factory implements Factory<VideoChangeUtil> {
    private final Provider<CommonRepository> mCommonRepositoryProvider;

    public VideoChangeUtil_Factory(Provider<CommonRepository> mCommonRepositoryProvider) {
        this.mCommonRepositoryProvider = mCommonRepositoryProvider;
    }

    @Override
    public VideoChangeUtil get() {
        VideoChangeUtil instance = newInstance();
        VideoChangeUtil_MembersInjector.injectMCommonRepository(instance, mCommonRepositoryProvider.get());
        return instance;
    }

    public static VideoChangeUtil_Factory create(Provider<CommonRepository> mCommonRepositoryProvider) {
        return new VideoChangeUtil_Factory(mCommonRepositoryProvider);
    }

    public static VideoChangeUtil newInstance() {
        return new VideoChangeUtil();
    }
}
