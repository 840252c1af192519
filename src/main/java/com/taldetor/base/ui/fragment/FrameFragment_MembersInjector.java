/*
 * Fills FrameFragment's childFragmentInjector for Dagger. create wraps the Provider, and
 * injectMembers reads a fresh value from it on each call and writes it into the fragment through
 * injectChildFragmentInjector. The field is package-private in FrameFragment, so this class in the
 * same package can assign it directly.
 */
package com.taldetor.base.ui.fragment;

import androidx.viewbinding.ViewBinding;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class FrameFragment_MembersInjector<VB extends ViewBinding> implements MembersInjector<FrameFragment<VB>> {
  private final Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider;

  public FrameFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  public static <VB extends ViewBinding> MembersInjector<FrameFragment<VB>> create(
      Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider) {
    return new FrameFragment_MembersInjector<VB>(childFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(FrameFragment<VB> instance) {
    // The provider is queried on every injection, so each fragment instance gets whatever it
    // supplies at that moment.
    injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
  }

  public static <VB extends ViewBinding> void injectChildFragmentInjector(
      FrameFragment<VB> instance, DispatchingAndroidInjector<Object> childFragmentInjector) {
    instance.childFragmentInjector = childFragmentInjector;
  }
}
