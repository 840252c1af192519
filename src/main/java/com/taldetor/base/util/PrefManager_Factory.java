/*
 * Dagger factory for PrefManager. get() asks each provider for its current instance on every call
 * and passes both to the constructor, so a single shared PrefManager depends on the component's
 * singleton scope, not on this class. create and newInstance are the static entry points the
 * component uses.
 */
package com.taldetor.base.util;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrefManager_Factory implements Factory<PrefManager> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  public PrefManager_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Gson> gsonProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PrefManager get() {
    return newInstance(sharedPreferencesProvider.get(), gsonProvider.get());
  }

  public static PrefManager_Factory create(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Gson> gsonProvider) {
    return new PrefManager_Factory(sharedPreferencesProvider, gsonProvider);
  }

  public static PrefManager newInstance(SharedPreferences sharedPreferences, Gson gson) {
    return new PrefManager(sharedPreferences, gson);
  }
}
