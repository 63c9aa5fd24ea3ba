/*
 * Gives a CamerasFragment its PreferenceRepository and CamerasViewModel.Factory: injectMembers
 * obtains one of each from the stored providers and applies them in order, through the
 * base-fragment injector and then injectVmFactory.
 */
package com.jalraren.android.ui.fragment.device.cameras;

import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CamerasFragment_MembersInjector implements MembersInjector<CamerasFragment> {
  /**
   * Feeds the base-class field; its value is passed to BaseFragment_MembersInjector rather than
   * assigned here.
   */
  private final Provider<PreferenceRepository> preferenceProvider;

  private final Provider<CamerasViewModel.Factory> vmFactoryProvider;

  public CamerasFragment_MembersInjector(Provider<PreferenceRepository> preferenceProvider,
      Provider<CamerasViewModel.Factory> vmFactoryProvider) {
    this.preferenceProvider = preferenceProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<CamerasFragment> create(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<CamerasViewModel.Factory> vmFactoryProvider) {
    return new CamerasFragment_MembersInjector(preferenceProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(CamerasFragment instance) {
    BaseFragment_MembersInjector.injectPreference(instance, preferenceProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectVmFactory(CamerasFragment instance,
      CamerasViewModel.Factory vmFactory) {
    // Assigns the fragment's vmFactory field directly, which compiles only because the field is
    // visible from this package; a repeat call replaces the earlier factory.
    instance.vmFactory = vmFactory;
  }
}
