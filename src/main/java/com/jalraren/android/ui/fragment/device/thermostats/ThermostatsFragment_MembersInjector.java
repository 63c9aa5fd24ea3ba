/*
 * Injects a ThermostatsFragment's dependencies from two providers kept as final fields. When
 * injectMembers runs, it passes the preference repository to the base-fragment injector, which
 * sets the inherited field, and then stores the ThermostatsViewModel factory in the fragment's
 * vmFactory. create and the public constructor build identical injectors from the same pair of
 * providers.
 */
package com.jalraren.android.ui.fragment.device.thermostats;

import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThermostatsFragment_MembersInjector implements MembersInjector<ThermostatsFragment> {
  private final Provider<PreferenceRepository> preferenceProvider;

  private final Provider<ThermostatsViewModel.Factory> vmFactoryProvider;

  public ThermostatsFragment_MembersInjector(Provider<PreferenceRepository> preferenceProvider,
      Provider<ThermostatsViewModel.Factory> vmFactoryProvider) {
    this.preferenceProvider = preferenceProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<ThermostatsFragment> create(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<ThermostatsViewModel.Factory> vmFactoryProvider) {
    return new ThermostatsFragment_MembersInjector(preferenceProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(ThermostatsFragment instance) {
    // Each provider is read at this point, once per injected fragment. The preference is set
    // before vmFactory.
    BaseFragment_MembersInjector.injectPreference(instance, preferenceProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  /**
   * A standalone static setter, usable with a factory obtained elsewhere.
   */
  public static void injectVmFactory(ThermostatsFragment instance,
      ThermostatsViewModel.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
