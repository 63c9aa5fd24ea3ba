/*
 * Puts a PreferenceRepository, taken from the Provider passed in, into the preference field of a
 * BaseFragment. The static injectPreference does the actual write, and the injectors for
 * BaseDaggerFragment and BaseVMFragment call it as well.
 */
package com.jalraren.android.ui.base.fr;

import com.jalraren.android.repository.preference.PreferenceRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<PreferenceRepository> preferenceProvider;

  public BaseFragment_MembersInjector(Provider<PreferenceRepository> preferenceProvider) {
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<PreferenceRepository> preferenceProvider) {
    return new BaseFragment_MembersInjector(preferenceProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // get() runs on each injection, so the fragment receives whatever instance the provider yields
    // at that moment.
    injectPreference(instance, preferenceProvider.get());
  }

  public static void injectPreference(
      BaseFragment instance, PreferenceRepository preference) {
    instance.preference = preference;
  }
}
