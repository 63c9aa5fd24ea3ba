/*
 * Supplies a WaterHeatersFragment with a preference repository and a WaterHeatersViewModel
 * factory. Both come from providers passed to the constructor or to create and held unchanged.
 * Each injectMembers call pulls one value from each provider and assigns it, with the inherited
 * preference going through the base-fragment injector and the factory going through
 * injectVmFactory.
 */
package com.jalraren.android.ui.fragment.device.water_heaters;

import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WaterHeatersFragment_MembersInjector implements MembersInjector<WaterHeatersFragment> {
  private final Provider<PreferenceRepository> preferenceProvider;

  private final Provider<WaterHeatersViewModel.Factory> vmFactoryProvider;

  public WaterHeatersFragment_MembersInjector(Provider<PreferenceRepository> preferenceProvider,
      Provider<WaterHeatersViewModel.Factory> vmFactoryProvider) {
    this.preferenceProvider = preferenceProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<WaterHeatersFragment> create(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<WaterHeatersViewModel.Factory> vmFactoryProvider) {
    return new WaterHeatersFragment_MembersInjector(preferenceProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(WaterHeatersFragment instance) {
    // The base field is assigned first, then vmFactory. The providers are consulted on every call
    // rather than once.
    BaseFragment_MembersInjector.injectPreference(instance, preferenceProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  /**
   * This assigns vmFactory directly. The fragment must be in this package for the field write to
   * compile.
   */
  public static void injectVmFactory(WaterHeatersFragment instance,
      WaterHeatersViewModel.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
