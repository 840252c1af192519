/*
 * Fills four fields of a FrameActivity: the fragment injector, CommonRepository, PrefManager and
 * Gson. The constructor or create stores one Provider per field. injectMembers then takes a value
 * from each Provider and passes it to the matching static setter, always in the same order. The
 * static setters can also be called alone to set a single field.
 */
package com.taldetor.base.ui.activity;

import androidx.viewbinding.ViewBinding;

import com.google.gson.Gson;
import com.taldetor.base.net.repository.CommonRepository;
import com.taldetor.base.util.PrefManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FrameActivity_MembersInjector<VB extends ViewBinding> implements MembersInjector<FrameActivity<VB>> {
  private final Provider<DispatchingAndroidInjector<Object>> supportFragmentInjectorProvider;

  private final Provider<CommonRepository> mCommonRepositoryProvider;

  private final Provider<PrefManager> mPrefManagerProvider;

  private final Provider<Gson> mGsonProvider;

  public FrameActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> supportFragmentInjectorProvider,
      Provider<CommonRepository> mCommonRepositoryProvider,
      Provider<PrefManager> mPrefManagerProvider,
      Provider<Gson> mGsonProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.mCommonRepositoryProvider = mCommonRepositoryProvider;
    this.mPrefManagerProvider = mPrefManagerProvider;
    this.mGsonProvider = mGsonProvider;
  }

  // Static factory that carries the activity's VB type into the injector and only calls the
  // constructor.
  public static <VB extends ViewBinding> MembersInjector<FrameActivity<VB>> create(
      Provider<DispatchingAndroidInjector<Object>> supportFragmentInjectorProvider,
      Provider<CommonRepository> mCommonRepositoryProvider,
      Provider<PrefManager> mPrefManagerProvider,
      Provider<Gson> mGsonProvider) {
    // The four Providers are passed by position, so this argument order must match the
    // constructor's parameters.
    return new FrameActivity_MembersInjector<VB>(supportFragmentInjectorProvider, mCommonRepositoryProvider, mPrefManagerProvider, mGsonProvider);
  }

  @Override
  public void injectMembers(FrameActivity<VB> instance) {
    // Each get() happens at injection time, not at construction, so values are resolved per
    // activity instance.
    injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectMCommonRepository(instance, mCommonRepositoryProvider.get());
    injectMPrefManager(instance, mPrefManagerProvider.get());
    injectMGson(instance, mGsonProvider.get());
  }

  public static <VB extends ViewBinding> void injectSupportFragmentInjector(
      FrameActivity<VB> instance,
      DispatchingAndroidInjector<Object> supportFragmentInjector) {
    // The setters write the activity's fields directly, so those fields must be visible from this
    // package, and injection must finish before code reads them.
    instance.supportFragmentInjector = supportFragmentInjector;
  }

  public static <VB extends ViewBinding> void injectMCommonRepository(
      FrameActivity<VB> instance, CommonRepository mCommonRepository) {
    instance.mCommonRepository = mCommonRepository;
  }

  public static <VB extends ViewBinding> void injectMPrefManager(FrameActivity<VB> instance,
      PrefManager mPrefManager) {
    instance.mPrefManager = mPrefManager;
  }

  public static <VB extends ViewBinding> void injectMGson(FrameActivity<VB> instance, Gson mGson) {
    instance.mGson = mGson;
  }
}
