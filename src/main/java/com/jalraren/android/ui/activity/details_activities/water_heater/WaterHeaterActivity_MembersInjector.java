/*
 * Fills a WaterHeaterActivity with a PreferenceRepository and a WaterHeaterViewModel.Factory.
 * injectMembers draws one value from each stored provider per call and places them, the preference
 * first through the base activity's injector and the factory last by a direct field write.
 */
package com.jalraren.android.ui.activity.details_activities.water_heater;

import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.ac.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WaterHeaterActivity_MembersInjector implements MembersInjector<WaterHeaterActivity> {
  private final Provider<PreferenceRepository> preferenceProvider;

  private final Provider<WaterHeaterViewModel.Factory> vmFactoryProvider;

  public WaterHeaterActivity_MembersInjector(Provider<PreferenceRepository> preferenceProvider,
      Provider<WaterHeaterViewModel.Factory> vmFactoryProvider) {
    this.preferenceProvider = preferenceProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<WaterHeaterActivity> create(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<WaterHeaterViewModel.Factory> vmFactoryProvider) {
    return new WaterHeaterActivity_MembersInjector(preferenceProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(WaterHeaterActivity instance) {
    // The preference step is handed to the base activity injector, the same helper every activity
    // injector here calls. This class only sets vmFactory.
    BaseActivity_MembersInjector.injectPreference(instance, preferenceProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  /**
   * Static so it can be used without a WaterHeaterActivity_MembersInjector. A null instance throws
   * NullPointerException.
   */
  public static void injectVmFactory(WaterHeaterActivity instance,
      WaterHeaterViewModel.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
