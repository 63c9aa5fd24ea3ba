/*
 * Supplies a MeterEagleActivity with its dependencies. injectMembers takes a PreferenceRepository
 * and a MeterEagleViewModel.Factory from the providers stored at construction and writes them into
 * the activity. The preference goes through the base activity's injector and the factory goes
 * straight into its field.
 */
package com.jalraren.android.ui.activity.details_activities.meter;

import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.ac.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeterEagleActivity_MembersInjector implements MembersInjector<MeterEagleActivity> {
  private final Provider<PreferenceRepository> preferenceProvider;

  private final Provider<MeterEagleViewModel.Factory> vmFactoryProvider;

  public MeterEagleActivity_MembersInjector(Provider<PreferenceRepository> preferenceProvider,
      Provider<MeterEagleViewModel.Factory> vmFactoryProvider) {
    this.preferenceProvider = preferenceProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<MeterEagleActivity> create(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<MeterEagleViewModel.Factory> vmFactoryProvider) {
    return new MeterEagleActivity_MembersInjector(preferenceProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(MeterEagleActivity instance) {
    // Both providers are queried on every call, preference first. The constructor does not check
    // them, so a null provider shows up here as a NullPointerException.
    BaseActivity_MembersInjector.injectPreference(instance, preferenceProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectVmFactory(MeterEagleActivity instance,
      MeterEagleViewModel.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
