/*
 * Sets up a ThermostatEmersonActivity's injected members from two providers fixed at construction.
 * injectMembers obtains the preference repository and the ThermostatEmersonViewModel.Factory and
 * stores them, the first through the base activity's injector and the second by plain field
 * assignment.
 */
package com.jalraren.android.ui.activity.details_activities.thermostat.emerson;

import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.ac.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThermostatEmersonActivity_MembersInjector implements MembersInjector<ThermostatEmersonActivity> {
  private final Provider<PreferenceRepository> preferenceProvider;

  private final Provider<ThermostatEmersonViewModel.Factory> vmFactoryProvider;

  public ThermostatEmersonActivity_MembersInjector(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<ThermostatEmersonViewModel.Factory> vmFactoryProvider) {
    this.preferenceProvider = preferenceProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<ThermostatEmersonActivity> create(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<ThermostatEmersonViewModel.Factory> vmFactoryProvider) {
    return new ThermostatEmersonActivity_MembersInjector(preferenceProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(ThermostatEmersonActivity instance) {
    // The preference comes before the factory. If preferenceProvider.get() throws, the factory
    // provider is never asked and vmFactory keeps its earlier value.
    BaseActivity_MembersInjector.injectPreference(instance, preferenceProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  /**
   * Public and static so the factory can be set without an injector instance. Neither argument is
   * checked for null.
   */
  public static void injectVmFactory(ThermostatEmersonActivity instance,
      ThermostatEmersonViewModel.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
