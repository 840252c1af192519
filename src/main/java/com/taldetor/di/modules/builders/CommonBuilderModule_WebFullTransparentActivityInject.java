/*
 * Sets up injection for WebFullTransparentActivity. The module declares an activity-scoped
 * subcomponent and binds its factory into the injector map keyed by the activity class, so the
 * dispatching injector can create it per activity.
 */
package com.taldetor.di.modules.builders;

import com.taldetor.anjiaFood.ui.common.activity.WebFullTransparentActivity;
import com.taldetor.base.model.annotation.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CommonBuilderModule_WebFullTransparentActivityInject.WebFullTransparentActivitySubcomponent.class)
public abstract class CommonBuilderModule_WebFullTransparentActivityInject {
  private CommonBuilderModule_WebFullTransparentActivityInject() {}

  /**
   * The key is the exact class. An activity that subclasses WebFullTransparentActivity would not
   * match this entry unless it had its own.
   */
  @Binds
  @IntoMap
  @ClassKey(WebFullTransparentActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WebFullTransparentActivitySubcomponent.Factory builder);

  /**
   * The subcomponent adds no modules of its own. It injects the activity's members from the
   * parent's bindings plus the activity instance passed to its factory.
   */
  @Subcomponent
  @ActivityScope
  public interface WebFullTransparentActivitySubcomponent extends AndroidInjector<WebFullTransparentActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WebFullTransparentActivity> {}
  }
}
