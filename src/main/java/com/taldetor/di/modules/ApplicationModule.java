/*
 * Dagger module that pulls in the dagger.android injection modules and exposes the Application as
 * the app-wide singleton Context.
 */
package com.taldetor.di.modules;

import android.app.Application;
import android.content.Context;

import dagger.Module;
import dagger.Provides;
import dagger.android.AndroidInjectionModule;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

@Module(includes = {
        AndroidSupportInjectionModule.class,
        AndroidInjectionModule.class
})
public class ApplicationModule {

    /**
     * 提供全局上下文
     * */
    @Provides
    @Singleton
    Context provideApplicationContext(Application application) {
        // The Application is already a Context, so it is returned unchanged.
        return application;
    }

}
