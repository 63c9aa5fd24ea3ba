/*
 * Fills an EVChargerOverviewFragment with a preference repository and its view model factory: the
 * two providers are held from construction, and each injectMembers call reads both and writes
 * their values into the fragment.
 */
package com.jalraren.android.ui.fragment.overview.ev_charger;

import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EVChargerOverviewFragment_MembersInjector implements MembersInjector<EVChargerOverviewFragment> {
  private final Provider<PreferenceRepository> preferenceProvider;

  private final Provider<EVChargerOverviewViewModel.Factory> vmFactoryProvider;

  public EVChargerOverviewFragment_MembersInjector(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<EVChargerOverviewViewModel.Factory> vmFactoryProvider) {
    this.preferenceProvider = preferenceProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<EVChargerOverviewFragment> create(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<EVChargerOverviewViewModel.Factory> vmFactoryProvider) {
    return new EVChargerOverviewFragment_MembersInjector(preferenceProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(EVChargerOverviewFragment instance) {
    // Base-fragment field before the charger-specific field; both providers are queried on every
    // call.
    BaseFragment_MembersInjector.injectPreference(instance, preferenceProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  /**
   * Public and static so the factory can be set by itself; it overwrites the field without
   * checking the value.
   */
  public static void injectVmFactory(EVChargerOverviewFragment instance,
      EVChargerOverviewViewModel.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
