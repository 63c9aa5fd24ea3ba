/*
 * Completes a WaterHeaterDetailsFragment's field injection by pulling a PreferenceRepository and a
 * WaterHeaterDetailsViewModel.Factory from its providers and assigning them, base-class field
 * first. The class is final and holds no state beyond the two providers, so one injector can serve
 * any number of fragments.
 */
package com.jalraren.android.ui.fragment.details.water_heater;

import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WaterHeaterDetailsFragment_MembersInjector implements MembersInjector<WaterHeaterDetailsFragment> {
  private final Provider<PreferenceRepository> preferenceProvider;

  private final Provider<WaterHeaterDetailsViewModel.Factory> vmFactoryProvider;

  public WaterHeaterDetailsFragment_MembersInjector(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<WaterHeaterDetailsViewModel.Factory> vmFactoryProvider) {
    this.preferenceProvider = preferenceProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<WaterHeaterDetailsFragment> create(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<WaterHeaterDetailsViewModel.Factory> vmFactoryProvider) {
    return new WaterHeaterDetailsFragment_MembersInjector(preferenceProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(WaterHeaterDetailsFragment instance) {
    // Because get() runs fresh on each call, two fragments injected by this one injector receive
    // whatever the providers return each time, whether shared or new.
    BaseFragment_MembersInjector.injectPreference(instance, preferenceProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectVmFactory(WaterHeaterDetailsFragment instance,
      WaterHeaterDetailsViewModel.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
