/*
 * Sets up an AllDevicesFragment by giving it a PreferenceRepository through the base-fragment
 * injector and an AllDevicesViewModel.Factory written straight into its vmFactory field.
 */
package com.jalraren.android.ui.fragment.device.all_devices;

import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllDevicesFragment_MembersInjector implements MembersInjector<AllDevicesFragment> {
  private final Provider<PreferenceRepository> preferenceProvider;

  /**
   * Consulted only during injectMembers; the constructor keeps the provider without calling it.
   */
  private final Provider<AllDevicesViewModel.Factory> vmFactoryProvider;

  public AllDevicesFragment_MembersInjector(Provider<PreferenceRepository> preferenceProvider,
      Provider<AllDevicesViewModel.Factory> vmFactoryProvider) {
    this.preferenceProvider = preferenceProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<AllDevicesFragment> create(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<AllDevicesViewModel.Factory> vmFactoryProvider) {
    return new AllDevicesFragment_MembersInjector(preferenceProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(AllDevicesFragment instance) {
    BaseFragment_MembersInjector.injectPreference(instance, preferenceProvider.get());
    // Exactly two fields are filled, in a fixed order: the preference first, then vmFactory.
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectVmFactory(AllDevicesFragment instance,
      AllDevicesViewModel.Factory vmFactory) {
    // Overwrites any factory the fragment already held; no check is made on the incoming value.
    instance.vmFactory = vmFactory;
  }
}
