/*
 * Supplies PreferenceRepositoryImpl to Dagger by wrapping whatever SharedPreferences the provider
 * returns. get() resolves that provider on every call, so each call constructs a new repository
 * around it.
 */
package com.jalraren.android.repository.preference;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferenceRepositoryImpl_Factory implements Factory<PreferenceRepositoryImpl> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public PreferenceRepositoryImpl_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PreferenceRepositoryImpl get() {
    return provideInstance(sharedPreferencesProvider);
  }

  public static PreferenceRepositoryImpl provideInstance(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PreferenceRepositoryImpl(sharedPreferencesProvider.get());
  }

  public static PreferenceRepositoryImpl_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PreferenceRepositoryImpl_Factory(sharedPreferencesProvider);
  }

  /**
   * Skips the provider; the caller passes the SharedPreferences instance itself.
   */
  public static PreferenceRepositoryImpl newPreferenceRepositoryImpl(
      SharedPreferences sharedPreferences) {
    return new PreferenceRepositoryImpl(sharedPreferences);
  }
}
