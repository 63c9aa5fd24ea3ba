/*
 * Injects a ThMitsubishiDetailsFragment in two steps: first the inherited preference field through
 * the base-fragment injector, then the fragment's own vmFactory field. The static create and the
 * public constructor are equivalent ways to build the injector from the two providers.
 */
package com.jalraren.android.ui.fragment.details.thermostat.mitsubishi;

import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThMitsubishiDetailsFragment_MembersInjector implements MembersInjector<ThMitsubishiDetailsFragment> {
  private final Provider<PreferenceRepository> preferenceProvider;

  private final Provider<ThMitsubishiDetailsViewModel.Factory> vmFactoryProvider;

  public ThMitsubishiDetailsFragment_MembersInjector(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<ThMitsubishiDetailsViewModel.Factory> vmFactoryProvider) {
    this.preferenceProvider = preferenceProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, so callers see only
   * injectMembers.
   */
  public static MembersInjector<ThMitsubishiDetailsFragment> create(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<ThMitsubishiDetailsViewModel.Factory> vmFactoryProvider) {
    return new ThMitsubishiDetailsFragment_MembersInjector(preferenceProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(ThMitsubishiDetailsFragment instance) {
    BaseFragment_MembersInjector.injectPreference(instance, preferenceProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectVmFactory(ThMitsubishiDetailsFragment instance,
      ThMitsubishiDetailsViewModel.Factory vmFactory) {
    // Static, so the same write can be applied to a fragment without building an injector; the
    // argument is stored as given, null included.
    instance.vmFactory = vmFactory;
  }
}
