/*
 * Turns Retrofit instances into singleton API service implementations. Retrofit.create builds a
 * proxy implementing each service interface. The CommonService and LoginService bindings use the
 * unqualified Retrofit, while AnjiaService, LinkService and UpgradeService each use a Retrofit
 * bound under a separate @Named qualifier.
 */
package com.taldetor.di.modules.provider;

import com.taldetor.base.net.api.AnjiaService;
import com.taldetor.base.net.api.CommonService;
import com.taldetor.base.net.api.LinkService;
import com.taldetor.base.net.api.LoginService;
import com.taldetor.base.net.api.UpgradeService;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@Module
public class ServiceModule {

    @Provides
    @Singleton
    public CommonService provideCommonService(Retrofit retrofit) {
        // Uses the unqualified Retrofit binding, so calls go through whatever client and converter
        // that binding was built with.
        return retrofit.create(CommonService.class);
    }

    @Provides
    @Singleton
    public AnjiaService provideAnjiaService(@Named("anjia") Retrofit retrofit) {
        return retrofit.create(AnjiaService.class);
    }

    @Provides
    @Singleton
    public LoginService provideLoginService(Retrofit retrofit) {
        return retrofit.create(LoginService.class);
    }

    @Provides
    @Singleton
    public LinkService provideLinkService(@Named("link") Retrofit retrofit) {
        return retrofit.create(LinkService.class);
    }

    @Provides
    @Singleton
    public UpgradeService provideUpgradeServiceService(@Named("upgrade") Retrofit retrofit) {
        return retrofit.create(UpgradeService.class);
    }

}
