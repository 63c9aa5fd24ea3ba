/*
 * Puts a PreferenceRepository into the preference field of a BaseActivity by fetching it from the
 * Provider passed to the constructor or to create. The static injectPreference does the field
 * write, and the injectors for BaseDaggerActivity and BaseVMActivity call it too.
 */
package com.jalraren.android.ui.base.ac;

import com.jalraren.android.repository.preference.PreferenceRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<PreferenceRepository> preferenceProvider;

  public BaseActivity_MembersInjector(Provider<PreferenceRepository> preferenceProvider) {
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<PreferenceRepository> preferenceProvider) {
    return new BaseActivity_MembersInjector(preferenceProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // get() is called on every injection, so each activity receives whatever instance the provider
    // yields at that moment.
    injectPreference(instance, preferenceProvider.get());
  }

  public static void injectPreference(
      BaseActivity instance, PreferenceRepository preference) {
    instance.preference = preference;
  }
}
