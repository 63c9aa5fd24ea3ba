/*
 * Fills a ThPtacGraphFragment's injectable fields from two providers that are captured when this
 * injector is built and resolved only during injectMembers. The preference repository is delegated
 * to the base fragment's injector, and the view model factory is stored through the static
 * injectVmFactory helper.
 */
package com.jalraren.android.ui.fragment.graph.thermostat.ptac;

import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThPtacGraphFragment_MembersInjector implements MembersInjector<ThPtacGraphFragment> {
  private final Provider<PreferenceRepository> preferenceProvider;

  private final Provider<ThPtacGraphViewModel.Factory> vmFactoryProvider;

  public ThPtacGraphFragment_MembersInjector(Provider<PreferenceRepository> preferenceProvider,
      Provider<ThPtacGraphViewModel.Factory> vmFactoryProvider) {
    this.preferenceProvider = preferenceProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<ThPtacGraphFragment> create(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<ThPtacGraphViewModel.Factory> vmFactoryProvider) {
    return new ThPtacGraphFragment_MembersInjector(preferenceProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(ThPtacGraphFragment instance) {
    BaseFragment_MembersInjector.injectPreference(instance, preferenceProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  /**
   * The assignment overwrites any earlier vmFactory value, so calling this again simply replaces
   * the factory on the fragment.
   */
  public static void injectVmFactory(ThPtacGraphFragment instance,
      ThPtacGraphViewModel.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
