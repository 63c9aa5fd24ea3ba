/*
 * Injects a WaterHeaterOverviewFragment's fields from two stored providers. Nothing is resolved
 * when the injector is built. Each injectMembers call fetches a PreferenceRepository for the
 * base-fragment injector and then a WaterHeaterOverviewViewModel.Factory for vmFactory, so the
 * base class is filled first.
 */
package com.jalraren.android.ui.fragment.overview.water_heater;

import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WaterHeaterOverviewFragment_MembersInjector
    implements MembersInjector<WaterHeaterOverviewFragment> {
  /**
   * Feeds the inherited preference field through BaseFragment_MembersInjector rather than through
   * a setter in this class.
   */
  private final Provider<PreferenceRepository> preferenceProvider;

  private final Provider<WaterHeaterOverviewViewModel.Factory> vmFactoryProvider;

  public WaterHeaterOverviewFragment_MembersInjector(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<WaterHeaterOverviewViewModel.Factory> vmFactoryProvider) {
    this.preferenceProvider = preferenceProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<WaterHeaterOverviewFragment> create(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<WaterHeaterOverviewViewModel.Factory> vmFactoryProvider) {
    return new WaterHeaterOverviewFragment_MembersInjector(preferenceProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(WaterHeaterOverviewFragment instance) {
    BaseFragment_MembersInjector.injectPreference(instance, preferenceProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectVmFactory(WaterHeaterOverviewFragment instance,
      WaterHeaterOverviewViewModel.Factory vmFactory) {
    // Plain assignment; if injection is repeated, the later factory replaces the earlier one.
    instance.vmFactory = vmFactory;
  }
}
