/*
 * Supplies a ThEmersonDetailsFragment with its preference repository and view-model factory; the
 * constructor only stores the two providers, and nothing is fetched from them until injectMembers
 * runs.
 */
package com.jalraren.android.ui.fragment.details.thermostat.emerson;

import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThEmersonDetailsFragment_MembersInjector implements MembersInjector<ThEmersonDetailsFragment> {
  private final Provider<PreferenceRepository> preferenceProvider;

  /**
   * Held unresolved; get() is called only inside injectMembers.
   */
  private final Provider<ThEmersonDetailsViewModel.Factory> vmFactoryProvider;

  public ThEmersonDetailsFragment_MembersInjector(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<ThEmersonDetailsViewModel.Factory> vmFactoryProvider) {
    this.preferenceProvider = preferenceProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<ThEmersonDetailsFragment> create(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<ThEmersonDetailsViewModel.Factory> vmFactoryProvider) {
    return new ThEmersonDetailsFragment_MembersInjector(preferenceProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(ThEmersonDetailsFragment instance) {
    // Reuses BaseFragment_MembersInjector for the inherited field, then sets the Emerson-specific
    // factory; if the preference provider throws on get(), injection stops before vmFactory is
    // touched.
    BaseFragment_MembersInjector.injectPreference(instance, preferenceProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectVmFactory(ThEmersonDetailsFragment instance,
      ThEmersonDetailsViewModel.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
