/*
 * Lists the activities that get their own Dagger Android injector. Each abstract method marked
 * @ContributesAndroidInjector names one activity type. From it Dagger derives a module that
 * installs a subcomponent for that activity and binds the subcomponent's factory into the
 * class-keyed injector map. The methods have no bodies; only their return types and annotations
 * are read.
 */
package com.taldetor.di.modules.builders;

import com.taldetor.anjiaFood.ui.common.activity.ActionEffectiveVerifyActivity;
import com.taldetor.anjiaFood.ui.common.activity.CommonQrScanActivity;
import com.taldetor.anjiaFood.ui.common.activity.LookBigPictureActivity;
import com.taldetor.anjiaFood.ui.common.activity.WebActivity;
import com.taldetor.anjiaFood.ui.common.activity.WebFullTransparentActivity;
import com.taldetor.anjiaFood.ui.welcome.activity.WelcomeActivity;
import com.taldetor.base.model.annotation.ActivityScope;
import com.taldetor.flutter.FrameFlutterActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class CommonBuilderModule {

    @ActivityScope
    @ContributesAndroidInjector
    abstract LookBigPictureActivity lookBigPictureActivityInject();

    @ActivityScope
    @ContributesAndroidInjector
    abstract WebActivity webActivityInject();

    @ActivityScope
    @ContributesAndroidInjector
    abstract WebFullTransparentActivity webFullTransparentActivityInject();

    @ActivityScope
    @ContributesAndroidInjector
    abstract ActionEffectiveVerifyActivity actionEffectiveVerifyActivityInject();

    @ActivityScope
    @ContributesAndroidInjector
    abstract CommonQrScanActivity commonQrScanActivityInject();

    @ActivityScope
    @ContributesAndroidInjector
    abstract WelcomeActivity welcomeActivityInject();

    @ActivityScope
    @ContributesAndroidInjector
    abstract FrameFlutterActivity FrameFlutterActivityInject();

}
