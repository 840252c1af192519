/*
 * Declares the subcomponent that injects FrameFlutterActivity. Its factory is bound into the
 * injector map keyed by FrameFlutterActivity.class, so the activity is found by its exact runtime
 * class.
 */
package com.taldetor.di.modules.builders;

import com.taldetor.base.model.annotation.ActivityScope;
import com.taldetor.flutter.FrameFlutterActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CommonBuilderModule_FrameFlutterActivityInject.FrameFlutterActivitySubcomponent.class)
public abstract class CommonBuilderModule_FrameFlutterActivityInject {
  private CommonBuilderModule_FrameFlutterActivityInject() {}

  @Binds
  @IntoMap
  @ClassKey(FrameFlutterActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FrameFlutterActivitySubcomponent.Factory builder);

  @Subcomponent
  @ActivityScope
  public interface FrameFlutterActivitySubcomponent extends AndroidInjector<FrameFlutterActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FrameFlutterActivity> {}
  }
}
