/*
 * Declares the singleton-scoped Dagger component that injects App from the application, config and
 * builder modules. Its builder turns the seeded App into the ConfigModule, so callers hand over
 * the App once.
 */
package com.taldetor.di.components;

import com.taldetor.App;
import com.taldetor.di.modules.ApplicationModule;
import com.taldetor.di.modules.builders.CommonBuilderModule;
import com.taldetor.di.modules.builders.FragmentBuilderModule;
import com.taldetor.di.modules.provider.ConfigModule;

import dagger.Component;
import dagger.android.AndroidInjector;

import javax.inject.Singleton;

@Singleton
@Component(modules = {ApplicationModule.class, ConfigModule.class,
        CommonBuilderModule.class, FragmentBuilderModule.class})
public interface ApplicationComponent extends AndroidInjector<App> {

    @Component.Builder
    abstract class Builder extends AndroidInjector.Builder<App> {
        /**
         * AndroidInjector.Builder.create runs this before build, so the ConfigModule is registered
         * before the component is assembled.
         */
        @Override
        public void seedInstance(App application) {
            configModule(new ConfigModule(application));
        }

        abstract Builder configModule(ConfigModule configModule);
    }

}
