/*
 * Wires a ThEmersonOverviewFragment. Each injectMembers call fetches one PreferenceRepository and
 * one view-model factory from the stored providers and sets them, base-class field first. Whatever
 * binding backs each provider decides whether repeated calls receive the same instances.
 */
package com.jalraren.android.ui.fragment.overview.thermostat.emerson;

import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThEmersonOverviewFragment_MembersInjector
    implements MembersInjector<ThEmersonOverviewFragment> {
  private final Provider<PreferenceRepository> preferenceProvider;

  /**
   * Held unresolved until injectMembers, so building the injector does not create a factory.
   */
  private final Provider<ThEmersonOverviewViewModel.Factory> vmFactoryProvider;

  public ThEmersonOverviewFragment_MembersInjector(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<ThEmersonOverviewViewModel.Factory> vmFactoryProvider) {
    this.preferenceProvider = preferenceProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<ThEmersonOverviewFragment> create(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<ThEmersonOverviewViewModel.Factory> vmFactoryProvider) {
    return new ThEmersonOverviewFragment_MembersInjector(preferenceProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(ThEmersonOverviewFragment instance) {
    BaseFragment_MembersInjector.injectPreference(instance, preferenceProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  /**
   * Usable without an injector instance; it overwrites whatever vmFactory held before.
   */
  public static void injectVmFactory(ThEmersonOverviewFragment instance,
      ThEmersonOverviewViewModel.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
