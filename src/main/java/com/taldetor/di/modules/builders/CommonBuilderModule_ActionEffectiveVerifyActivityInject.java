/*
 * Connects ActionEffectiveVerifyActivity to Dagger's Android injection. The module declares a
 * subcomponent that injects the activity, and binds the subcomponent's factory into a map keyed by
 * the activity class. A dispatching injector looks the factory up in that map when the activity
 * asks to be injected.
 */
package com.taldetor.di.modules.builders;

import com.taldetor.anjiaFood.ui.common.activity.ActionEffectiveVerifyActivity;
import com.taldetor.base.model.annotation.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CommonBuilderModule_ActionEffectiveVerifyActivityInject.ActionEffectiveVerifyActivitySubcomponent.class)
public abstract class CommonBuilderModule_ActionEffectiveVerifyActivityInject {
  private CommonBuilderModule_ActionEffectiveVerifyActivityInject() {}

  @Binds
  @IntoMap
  @ClassKey(ActionEffectiveVerifyActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ActionEffectiveVerifyActivitySubcomponent.Factory builder);

  @Subcomponent
  @ActivityScope
  public interface ActionEffectiveVerifyActivitySubcomponent extends AndroidInjector<ActionEffectiveVerifyActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ActionEffectiveVerifyActivity> {}
  }
}
