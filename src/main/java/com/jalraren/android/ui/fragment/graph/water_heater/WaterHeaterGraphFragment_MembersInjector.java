/*
 * Injects dependencies into a WaterHeaterGraphFragment that has already been constructed. The
 * injector holds a provider for the preference repository and one for the view model factory.
 * injectMembers draws from each once per call and writes the results into the fragment: the
 * repository goes to the inherited field via the base injector, and the factory goes to vmFactory.
 */
package com.jalraren.android.ui.fragment.graph.water_heater;

import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WaterHeaterGraphFragment_MembersInjector implements MembersInjector<WaterHeaterGraphFragment> {
  private final Provider<PreferenceRepository> preferenceProvider;

  private final Provider<WaterHeaterGraphViewModel.Factory> vmFactoryProvider;

  public WaterHeaterGraphFragment_MembersInjector(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<WaterHeaterGraphViewModel.Factory> vmFactoryProvider) {
    this.preferenceProvider = preferenceProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<WaterHeaterGraphFragment> create(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<WaterHeaterGraphViewModel.Factory> vmFactoryProvider) {
    return new WaterHeaterGraphFragment_MembersInjector(preferenceProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(WaterHeaterGraphFragment instance) {
    BaseFragment_MembersInjector.injectPreference(instance, preferenceProvider.get());
    // The factory provider is only reached after the preference injection returns, so this field
    // is always written second.
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectVmFactory(WaterHeaterGraphFragment instance,
      WaterHeaterGraphViewModel.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
