/*
 * Registers WelcomeActivity with Dagger's Android injection. A subcomponent dedicated to the
 * activity is declared, and its factory is bound into the class-keyed injector map.
 */
package com.taldetor.di.modules.builders;

import com.taldetor.anjiaFood.ui.welcome.activity.WelcomeActivity;
import com.taldetor.base.model.annotation.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CommonBuilderModule_WelcomeActivityInject.WelcomeActivitySubcomponent.class)
public abstract class CommonBuilderModule_WelcomeActivityInject {
  private CommonBuilderModule_WelcomeActivityInject() {}

  @Binds
  @IntoMap
  @ClassKey(WelcomeActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WelcomeActivitySubcomponent.Factory builder);

  @Subcomponent
  @ActivityScope
  public interface WelcomeActivitySubcomponent extends AndroidInjector<WelcomeActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WelcomeActivity> {}
  }
}
