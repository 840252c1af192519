/*
 * Gives LookBigPictureActivity its own injector subcomponent. The subcomponent's factory is bound
 * into the class-keyed injector map, where the dispatching injector finds it when that activity is
 * injected.
 */
package com.taldetor.di.modules.builders;

import com.taldetor.anjiaFood.ui.common.activity.LookBigPictureActivity;
import com.taldetor.base.model.annotation.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CommonBuilderModule_LookBigPictureActivityInject.LookBigPictureActivitySubcomponent.class)
public abstract class CommonBuilderModule_LookBigPictureActivityInject {
  private CommonBuilderModule_LookBigPictureActivityInject() {}

  @Binds
  @IntoMap
  @ClassKey(LookBigPictureActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LookBigPictureActivitySubcomponent.Factory builder);

  @Subcomponent
  @ActivityScope
  public interface LookBigPictureActivitySubcomponent extends AndroidInjector<LookBigPictureActivity> {
    /**
     * Through AndroidInjector.Factory, create takes the activity instance as a bound instance. The
     * activity itself can then be injected into objects built inside this subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LookBigPictureActivity> {}
  }
}
