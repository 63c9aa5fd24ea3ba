/*
 * Gives an EVChargerActivity its preference repository and an EVChargerViewModel.Factory from two
 * providers held since construction. Every injectMembers call fetches one value from each
 * provider. The inherited preference field is written first, then the activity's vmFactory field.
 */
package com.jalraren.android.ui.activity.details_activities.ev_charger;

import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.ac.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EVChargerActivity_MembersInjector implements MembersInjector<EVChargerActivity> {
  private final Provider<PreferenceRepository> preferenceProvider;

  /**
   * Yields the factory that goes into vmFactory; building the view model is left to the activity.
   */
  private final Provider<EVChargerViewModel.Factory> vmFactoryProvider;

  public EVChargerActivity_MembersInjector(Provider<PreferenceRepository> preferenceProvider,
      Provider<EVChargerViewModel.Factory> vmFactoryProvider) {
    this.preferenceProvider = preferenceProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<EVChargerActivity> create(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<EVChargerViewModel.Factory> vmFactoryProvider) {
    return new EVChargerActivity_MembersInjector(preferenceProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(EVChargerActivity instance) {
    // The preference setter comes from the base activity's injector, since the field is declared
    // there.
    BaseActivity_MembersInjector.injectPreference(instance, preferenceProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  /**
   * Static, so the factory can be set without an injector instance; there is no null check before
   * the assignment.
   */
  public static void injectVmFactory(EVChargerActivity instance,
      EVChargerViewModel.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
