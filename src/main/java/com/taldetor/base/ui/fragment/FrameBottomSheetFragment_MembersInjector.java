/*
 * Dagger members injector for FrameBottomSheetFragment. injectMembers asks the Provider for a
 * DispatchingAndroidInjector on each call and passes it to injectChildFragmentInjector, which
 * assigns the package-private childFragmentInjector field directly. create is the factory that
 * wraps a given Provider.
 */
package com.taldetor.base.ui.fragment;

import androidx.viewbinding.ViewBinding;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class FrameBottomSheetFragment_MembersInjector<VB extends ViewBinding> implements MembersInjector<FrameBottomSheetFragment<VB>> {
  private final Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider;

  public FrameBottomSheetFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  public static <VB extends ViewBinding> MembersInjector<FrameBottomSheetFragment<VB>> create(
      Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider) {
    return new FrameBottomSheetFragment_MembersInjector<VB>(childFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(FrameBottomSheetFragment<VB> instance) {
    injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
  }

  public static <VB extends ViewBinding> void injectChildFragmentInjector(
      FrameBottomSheetFragment<VB> instance,
      DispatchingAndroidInjector<Object> childFragmentInjector) {
    instance.childFragmentInjector = childFragmentInjector;
  }
}
