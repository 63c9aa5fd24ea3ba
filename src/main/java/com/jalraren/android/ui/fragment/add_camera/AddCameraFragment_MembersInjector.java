/*
 * Fills in an AddCameraFragment's members from two providers kept from construction or create. A
 * PreferenceRepository goes to the base fragment's injector, and an AddCameraViewModel.Factory is
 * written straight into the fragment's vmFactory field.
 */
package com.jalraren.android.ui.fragment.add_camera;

import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddCameraFragment_MembersInjector implements MembersInjector<AddCameraFragment> {
  private final Provider<PreferenceRepository> preferenceProvider;

  private final Provider<AddCameraViewModel.Factory> vmFactoryProvider;

  public AddCameraFragment_MembersInjector(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<AddCameraViewModel.Factory> vmFactoryProvider) {
    this.preferenceProvider = preferenceProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<AddCameraFragment> create(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<AddCameraViewModel.Factory> vmFactoryProvider) {
    return new AddCameraFragment_MembersInjector(preferenceProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(AddCameraFragment instance) {
    // The base-class preference is set before the fragment's own factory. Each call asks both
    // providers again, so whether instances are shared depends on the providers.
    BaseFragment_MembersInjector.injectPreference(instance, preferenceProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  /**
   * Static, so the factory can be set on a fragment without building this injector; it only
   * assigns the field.
   */
  public static void injectVmFactory(AddCameraFragment instance,
      AddCameraViewModel.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
