/*
 * Fills a SettingsFragment's injected fields from two providers held for the injector's life. Each
 * injectMembers call fetches one value from both: the preference repository goes to the base
 * fragment injector, then the view-model factory is set on the fragment itself.
 */
package com.jalraren.android.ui.fragment.settings;

import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<PreferenceRepository> preferenceProvider;

  private final Provider<SettingsViewModel.Factory> vmFactoryProvider;

  public SettingsFragment_MembersInjector(Provider<PreferenceRepository> preferenceProvider,
      Provider<SettingsViewModel.Factory> vmFactoryProvider) {
    this.preferenceProvider = preferenceProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<SettingsViewModel.Factory> vmFactoryProvider) {
    return new SettingsFragment_MembersInjector(preferenceProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    BaseFragment_MembersInjector.injectPreference(instance, preferenceProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  /**
   * Static, so a caller can set the factory without building an injector; it writes the field as
   * given, null included.
   */
  public static void injectVmFactory(SettingsFragment instance,
      SettingsViewModel.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
