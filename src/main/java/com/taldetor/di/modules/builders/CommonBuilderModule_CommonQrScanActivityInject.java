/*
 * Registers CommonQrScanActivity for Android injection through a subcomponent of its own. That
 * subcomponent's factory is placed in the class-keyed injector map under
 * CommonQrScanActivity.class, so injecting that activity routes to this subcomponent.
 */
package com.taldetor.di.modules.builders;

import com.taldetor.anjiaFood.ui.common.activity.CommonQrScanActivity;
import com.taldetor.base.model.annotation.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CommonBuilderModule_CommonQrScanActivityInject.CommonQrScanActivitySubcomponent.class)
public abstract class CommonBuilderModule_CommonQrScanActivityInject {
  /**
   * The private constructor stops instantiation. The module carries only abstract bindings, and
   * Dagger never needs an instance of it.
   */
  private CommonBuilderModule_CommonQrScanActivityInject() {}

  @Binds
  @IntoMap
  @ClassKey(CommonQrScanActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CommonQrScanActivitySubcomponent.Factory builder);

  @Subcomponent
  @ActivityScope
  public interface CommonQrScanActivitySubcomponent extends AndroidInjector<CommonQrScanActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CommonQrScanActivity> {}
  }
}
