/*
 * Dagger factory for SharedPreferencesUtils. create wraps an Application provider, and each get()
 * resolves the Application from it and hands it to newInstance, which just calls the injected
 * constructor, so every get() call returns a new object.
 */
package com.taldetor.base.util;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPreferencesUtils_Factory implements Factory<SharedPreferencesUtils> {
  private final Provider<Application> applicationProvider;

  public SharedPreferencesUtils_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferencesUtils get() {
    return newInstance(applicationProvider.get());
  }

  public static SharedPreferencesUtils_Factory create(Provider<Application> applicationProvider) {
    return new SharedPreferencesUtils_Factory(applicationProvider);
  }

  public static SharedPreferencesUtils newInstance(Application application) {
    return new SharedPreferencesUtils(application);
  }
}
