/*
 * Puts WebActivity into Dagger's Android injection. The module names a subcomponent for the
 * activity and maps WebActivity.class to that subcomponent's factory.
 */
package com.taldetor.di.modules.builders;

import com.taldetor.anjiaFood.ui.common.activity.WebActivity;
import com.taldetor.base.model.annotation.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent in the module's subcomponents attribute makes it a child of whichever
 * component includes this module. It can therefore use that parent's bindings.
 */
@Module(subcomponents = CommonBuilderModule_WebActivityInject.WebActivitySubcomponent.class)
public abstract class CommonBuilderModule_WebActivityInject {
  private CommonBuilderModule_WebActivityInject() {}

  @Binds
  @IntoMap
  @ClassKey(WebActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WebActivitySubcomponent.Factory builder);

  @Subcomponent
  @ActivityScope
  public interface WebActivitySubcomponent extends AndroidInjector<WebActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WebActivity> {}
  }
}
