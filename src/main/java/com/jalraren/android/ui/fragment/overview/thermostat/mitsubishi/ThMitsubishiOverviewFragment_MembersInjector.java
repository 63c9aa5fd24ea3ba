/*
 * Completes a ThMitsubishiOverviewFragment after creation by pulling a PreferenceRepository and a
 * ThMitsubishiOverviewViewModel.Factory from stored providers. The repository is set through the
 * shared base-fragment injector and the factory through this class's own static setter, in that
 * order.
 */
package com.jalraren.android.ui.fragment.overview.thermostat.mitsubishi;

import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThMitsubishiOverviewFragment_MembersInjector
    implements MembersInjector<ThMitsubishiOverviewFragment> {
  private final Provider<PreferenceRepository> preferenceProvider;

  private final Provider<ThMitsubishiOverviewViewModel.Factory> vmFactoryProvider;

  public ThMitsubishiOverviewFragment_MembersInjector(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<ThMitsubishiOverviewViewModel.Factory> vmFactoryProvider) {
    this.preferenceProvider = preferenceProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<ThMitsubishiOverviewFragment> create(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<ThMitsubishiOverviewViewModel.Factory> vmFactoryProvider) {
    return new ThMitsubishiOverviewFragment_MembersInjector(preferenceProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(ThMitsubishiOverviewFragment instance) {
    // get() is called during injection, not earlier, so a provider that builds new objects yields
    // a new repository for every fragment injected.
    BaseFragment_MembersInjector.injectPreference(instance, preferenceProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectVmFactory(ThMitsubishiOverviewFragment instance,
      ThMitsubishiOverviewViewModel.Factory vmFactory) {
    // Overwrites any earlier vmFactory on the same fragment if injection runs twice.
    instance.vmFactory = vmFactory;
  }
}
