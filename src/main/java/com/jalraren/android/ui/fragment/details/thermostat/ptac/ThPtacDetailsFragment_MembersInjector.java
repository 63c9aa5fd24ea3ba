/*
 * Populates a ThPtacDetailsFragment after it exists: injectMembers takes one value from each
 * provider, writes the repository through the base-fragment injector, and stores the
 * ThPtacDetailsViewModel.Factory in the fragment's vmFactory field.
 */
package com.jalraren.android.ui.fragment.details.thermostat.ptac;

import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThPtacDetailsFragment_MembersInjector implements MembersInjector<ThPtacDetailsFragment> {
  private final Provider<PreferenceRepository> preferenceProvider;

  /**
   * Supplies the factory the fragment keeps in vmFactory; each injection asks it afresh.
   */
  private final Provider<ThPtacDetailsViewModel.Factory> vmFactoryProvider;

  public ThPtacDetailsFragment_MembersInjector(Provider<PreferenceRepository> preferenceProvider,
      Provider<ThPtacDetailsViewModel.Factory> vmFactoryProvider) {
    this.preferenceProvider = preferenceProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<ThPtacDetailsFragment> create(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<ThPtacDetailsViewModel.Factory> vmFactoryProvider) {
    return new ThPtacDetailsFragment_MembersInjector(preferenceProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(ThPtacDetailsFragment instance) {
    BaseFragment_MembersInjector.injectPreference(instance, preferenceProvider.get());
    // Runs only after the preference step has returned, so a failure in that step leaves vmFactory
    // unset.
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectVmFactory(ThPtacDetailsFragment instance,
      ThPtacDetailsViewModel.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
