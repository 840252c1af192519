/*
 * Connects WebFragment to Dagger's Android injection. A subcomponent for the fragment is declared,
 * and its factory is bound into the map keyed by WebFragment.class. The dispatching injector uses
 * that map for the fragment.
 */
package com.taldetor.di.modules.builders;

import com.taldetor.anjiaFood.ui.common.fragment.WebFragment;
import com.taldetor.base.model.annotation.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_WebFragmentInject.WebFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_WebFragmentInject {
  private FragmentBuilderModule_WebFragmentInject() {}

  @Binds
  @IntoMap
  @ClassKey(WebFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WebFragmentSubcomponent.Factory builder);

  @Subcomponent
  @ActivityScope
  public interface WebFragmentSubcomponent extends AndroidInjector<WebFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WebFragment> {}
  }
}
