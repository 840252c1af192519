/*
 * Contributes one injector subcomponent for WebFragment, scoped with @ActivityScope like the
 * activity contributions.
 */
package com.taldetor.di.modules.builders;

import com.taldetor.anjiaFood.ui.common.fragment.WebFragment;
import com.taldetor.base.model.annotation.ActivityScope;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class FragmentBuilderModule {

    @ActivityScope
    @ContributesAndroidInjector
    abstract WebFragment webFragmentInject();

}
