/*
 * Fills in an AddDeviceFragment's members from two providers kept from construction or create. A
 * PreferenceRepository goes to the base fragment's injector, and an AddDeviceViewModel.Factory is
 * written straight into the fragment's vmFactory field.
 */
package com.jalraren.android.ui.fragment.add_device;

import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddDeviceFragment_MembersInjector implements MembersInjector<AddDeviceFragment> {
  private final Provider<PreferenceRepository> preferenceProvider;

  private final Provider<AddDeviceViewModel.Factory> vmFactoryProvider;

  public AddDeviceFragment_MembersInjector(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<AddDeviceViewModel.Factory> vmFactoryProvider) {
    this.preferenceProvider = preferenceProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<AddDeviceFragment> create(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<AddDeviceViewModel.Factory> vmFactoryProvider) {
    return new AddDeviceFragment_MembersInjector(preferenceProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(AddDeviceFragment instance) {
    // The base-class preference is set before the fragment's own factory. Each call asks both
    // providers again, so whether instances are shared depends on the providers.
    BaseFragment_MembersInjector.injectPreference(instance, preferenceProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  /**
   * Static, so the factory can be set on a fragment without building this injector; it only
   * assigns the field.
   */
  public static void injectVmFactory(AddDeviceFragment instance,
      AddDeviceViewModel.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
