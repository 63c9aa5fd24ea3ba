/*
 * Completes a ThermostatMitsubishiActivity after it exists by writing a PreferenceRepository and a
 * ThermostatMitsubishiViewModel.Factory into it. Both come from providers given to create or the
 * constructor, and neither is fetched until injectMembers runs.
 */
package com.jalraren.android.ui.activity.details_activities.thermostat.mitsubishi;

import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.ac.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThermostatMitsubishiActivity_MembersInjector implements MembersInjector<ThermostatMitsubishiActivity> {
  private final Provider<PreferenceRepository> preferenceProvider;

  /**
   * Read once per injectMembers call. The factory it returns is not kept here, only in the
   * activity's vmFactory field.
   */
  private final Provider<ThermostatMitsubishiViewModel.Factory> vmFactoryProvider;

  public ThermostatMitsubishiActivity_MembersInjector(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<ThermostatMitsubishiViewModel.Factory> vmFactoryProvider) {
    this.preferenceProvider = preferenceProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<ThermostatMitsubishiActivity> create(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<ThermostatMitsubishiViewModel.Factory> vmFactoryProvider) {
    return new ThermostatMitsubishiActivity_MembersInjector(preferenceProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(ThermostatMitsubishiActivity instance) {
    BaseActivity_MembersInjector.injectPreference(instance, preferenceProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  /**
   * This is a plain assignment, so repeated calls replace the earlier factory, and vmFactory must
   * be reachable from this package.
   */
  public static void injectVmFactory(ThermostatMitsubishiActivity instance,
      ThermostatMitsubishiViewModel.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
