/*
 * Dagger members injector for the QR scan activity, holding one Provider per injected field.
 * injectMembers takes a value from each provider: the four FrameActivity fields are set through
 * FrameActivity_MembersInjector, then the permission manager is written directly. create and the
 * constructor accept the same five providers in the same order.
 */
package com.taldetor.anjiaFood.ui.common.activity;

import com.google.gson.Gson;
import com.taldetor.base.net.repository.CommonRepository;
import com.taldetor.base.ui.activity.FrameActivity_MembersInjector;
import com.taldetor.base.util.MyPermissionManager;
import com.taldetor.base.util.PrefManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommonQrScanActivity_MembersInjector implements MembersInjector<CommonQrScanActivity> {
  // Supplies the fragment-dispatching injector declared in FrameActivity.
  private final Provider<DispatchingAndroidInjector<Object>> supportFragmentInjectorProvider;

  private final Provider<CommonRepository> mCommonRepositoryProvider;

  private final Provider<PrefManager> mPrefManagerProvider;

  private final Provider<Gson> mGsonProvider;

  // Supplies the permission manager that onCreate uses to ask for camera access.
  private final Provider<MyPermissionManager> mMyPermissionManagerProvider;

  public CommonQrScanActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> supportFragmentInjectorProvider,
      Provider<CommonRepository> mCommonRepositoryProvider,
      Provider<PrefManager> mPrefManagerProvider, Provider<Gson> mGsonProvider,
      Provider<MyPermissionManager> mMyPermissionManagerProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.mCommonRepositoryProvider = mCommonRepositoryProvider;
    this.mPrefManagerProvider = mPrefManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mMyPermissionManagerProvider = mMyPermissionManagerProvider;
  }

  // Static factory passing the five providers unchanged to the constructor.
  public static MembersInjector<CommonQrScanActivity> create(
      Provider<DispatchingAndroidInjector<Object>> supportFragmentInjectorProvider,
      Provider<CommonRepository> mCommonRepositoryProvider,
      Provider<PrefManager> mPrefManagerProvider, Provider<Gson> mGsonProvider,
      Provider<MyPermissionManager> mMyPermissionManagerProvider) {
    return new CommonQrScanActivity_MembersInjector(supportFragmentInjectorProvider, mCommonRepositoryProvider, mPrefManagerProvider, mGsonProvider, mMyPermissionManagerProvider);
  }

  @Override
  public void injectMembers(CommonQrScanActivity instance) {
    // Base-class fields are injected before the subclass field; each get may return a shared or
    // new instance depending on the binding's scope.
    FrameActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    FrameActivity_MembersInjector.injectMCommonRepository(instance, mCommonRepositoryProvider.get());
    FrameActivity_MembersInjector.injectMPrefManager(instance, mPrefManagerProvider.get());
    FrameActivity_MembersInjector.injectMGson(instance, mGsonProvider.get());
    injectMMyPermissionManager(instance, mMyPermissionManagerProvider.get());
  }

  // Static setter that writes the package-private field directly, so it must live in the
  // activity's package.
  public static void injectMMyPermissionManager(CommonQrScanActivity instance,
      MyPermissionManager mMyPermissionManager) {
    instance.mMyPermissionManager = mMyPermissionManager;
  }
}
