/*
 * Injects a ThermostatCtActivity. The preference repository is set through the base activity's
 * injector helper, then the ThermostatCtViewModel.Factory is written into the activity's vmFactory
 * field. Each value is taken from its provider on every injectMembers call.
 */
package com.jalraren.android.ui.activity.details_activities.thermostat.ct;

import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.ac.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThermostatCtActivity_MembersInjector implements MembersInjector<ThermostatCtActivity> {
  /**
   * Providers are held rather than values, so whether each get returns a shared or a new object
   * depends on the Provider passed in.
   */
  private final Provider<PreferenceRepository> preferenceProvider;

  private final Provider<ThermostatCtViewModel.Factory> vmFactoryProvider;

  public ThermostatCtActivity_MembersInjector(Provider<PreferenceRepository> preferenceProvider,
      Provider<ThermostatCtViewModel.Factory> vmFactoryProvider) {
    this.preferenceProvider = preferenceProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<ThermostatCtActivity> create(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<ThermostatCtViewModel.Factory> vmFactoryProvider) {
    return new ThermostatCtActivity_MembersInjector(preferenceProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(ThermostatCtActivity instance) {
    BaseActivity_MembersInjector.injectPreference(instance, preferenceProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  /**
   * This is a direct write, so the field cannot be private. A null vmFactory is stored as is.
   */
  public static void injectVmFactory(ThermostatCtActivity instance,
      ThermostatCtViewModel.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
