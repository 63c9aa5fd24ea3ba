/*
 * Injects a ThermostatPtacActivity in two ordered steps. The preference repository goes in through
 * the base activity's injector, then the ThermostatPtacViewModel.Factory is assigned to the
 * activity's vmFactory field. Both values come from providers the injector keeps from
 * construction.
 */
package com.jalraren.android.ui.activity.details_activities.thermostat.ptac;

import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.ac.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThermostatPtacActivity_MembersInjector implements MembersInjector<ThermostatPtacActivity> {
  private final Provider<PreferenceRepository> preferenceProvider;

  private final Provider<ThermostatPtacViewModel.Factory> vmFactoryProvider;

  /**
   * Stores the providers without checking them and calls neither, so construction does no work. A
   * null provider only fails when injectMembers calls get on it.
   */
  public ThermostatPtacActivity_MembersInjector(Provider<PreferenceRepository> preferenceProvider,
      Provider<ThermostatPtacViewModel.Factory> vmFactoryProvider) {
    this.preferenceProvider = preferenceProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<ThermostatPtacActivity> create(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<ThermostatPtacViewModel.Factory> vmFactoryProvider) {
    return new ThermostatPtacActivity_MembersInjector(preferenceProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(ThermostatPtacActivity instance) {
    BaseActivity_MembersInjector.injectPreference(instance, preferenceProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectVmFactory(ThermostatPtacActivity instance,
      ThermostatPtacViewModel.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
