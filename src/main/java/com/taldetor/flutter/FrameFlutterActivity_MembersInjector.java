/*
 * Fills the three @Inject fields of FrameFlutterActivity from providers. injectMembers reads each
 * provider once per call and hands the value to a public static setter that writes the
 * package-visible field directly. Because the setters are static and public, any one field can
 * also be set on its own. create only wraps the constructor, and no value is checked for null
 * here.
 */
package com.taldetor.flutter;

import com.taldetor.base.net.repository.CommonRepository;
import com.taldetor.base.util.PrefManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class FrameFlutterActivity_MembersInjector
        implements MembersInjector<FrameFlutterActivity> {
    private final Provider<DispatchingAndroidInjector<Object>> supportFragmentInjectorProvider;
    private final Provider<PrefManager> mPrefManagerProvider;
    private final Provider<CommonRepository> mCommonRepositoryProvider;

    public FrameFlutterActivity_MembersInjector(
            Provider<DispatchingAndroidInjector<Object>> supportFragmentInjectorProvider,
            Provider<PrefManager> mPrefManagerProvider,
            Provider<CommonRepository> mCommonRepositoryProvider) {
        this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
        this.mPrefManagerProvider = mPrefManagerProvider;
        this.mCommonRepositoryProvider = mCommonRepositoryProvider;
    }

    public static MembersInjector<FrameFlutterActivity> create(
            Provider<DispatchingAndroidInjector<Object>> supportFragmentInjectorProvider,
            Provider<PrefManager> mPrefManagerProvider,
            Provider<CommonRepository> mCommonRepositoryProvider) {
        return new FrameFlutterActivity_MembersInjector(
                supportFragmentInjectorProvider,
                mPrefManagerProvider,
                mCommonRepositoryProvider);
    }

    @Override
    public void injectMembers(FrameFlutterActivity instance) {
        // Fields are written in the order fragment injector, PrefManager, CommonRepository.
        // Whether get() returns a shared or a new instance depends on each provider.
        injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
        injectMPrefManager(instance, mPrefManagerProvider.get());
        injectMCommonRepository(instance, mCommonRepositoryProvider.get());
    }

    public static void injectSupportFragmentInjector(FrameFlutterActivity instance,
                                                     DispatchingAndroidInjector<Object> supportFragmentInjector) {
        // A direct field write needs the field to be non-private and this class to be in the same
        // package.
        instance.supportFragmentInjector = supportFragmentInjector;
    }

    public static void injectMPrefManager(FrameFlutterActivity instance, PrefManager mPrefManager) {
        instance.mPrefManager = mPrefManager;
    }

    public static void injectMCommonRepository(FrameFlutterActivity instance,
                                               CommonRepository mCommonRepository) {
        instance.mCommonRepository = mCommonRepository;
    }
}
