/*
 * Dagger members injector for FrameDialogFragment. create wraps a Provider, and injectMembers
 * takes a DispatchingAndroidInjector from it on each call and writes it straight into the
 * package-private childFragmentInjector field through injectChildFragmentInjector. That static
 * method can also be called on its own with an injector already in hand.
 */
package com.taldetor.base.ui.fragment;

import androidx.viewbinding.ViewBinding;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class FrameDialogFragment_MembersInjector<VB extends ViewBinding> implements MembersInjector<FrameDialogFragment<VB>> {
  private final Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider;

  public FrameDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  public static <VB extends ViewBinding> MembersInjector<FrameDialogFragment<VB>> create(
      Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider) {
    return new FrameDialogFragment_MembersInjector<VB>(childFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(FrameDialogFragment<VB> instance) {
    injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
  }

  public static <VB extends ViewBinding> void injectChildFragmentInjector(
      FrameDialogFragment<VB> instance,
      DispatchingAndroidInjector<Object> childFragmentInjector) {
    instance.childFragmentInjector = childFragmentInjector;
  }
}
