/*
 * Fills the injectable fields of a ThCtDetailsFragment: injectMembers fetches a
 * PreferenceRepository and a ThCtDetailsViewModel.Factory from the two providers and passes them
 * in, the first through the shared base-fragment injector and the second through the static
 * injectVmFactory.
 */
package com.jalraren.android.ui.fragment.details.thermostat.ct;

import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThCtDetailsFragment_MembersInjector implements MembersInjector<ThCtDetailsFragment> {
  private final Provider<PreferenceRepository> preferenceProvider;

  private final Provider<ThCtDetailsViewModel.Factory> vmFactoryProvider;

  public ThCtDetailsFragment_MembersInjector(Provider<PreferenceRepository> preferenceProvider,
      Provider<ThCtDetailsViewModel.Factory> vmFactoryProvider) {
    this.preferenceProvider = preferenceProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<ThCtDetailsFragment> create(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<ThCtDetailsViewModel.Factory> vmFactoryProvider) {
    return new ThCtDetailsFragment_MembersInjector(preferenceProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(ThCtDetailsFragment instance) {
    // Both providers are asked again on every call, and the base-class field is written before the
    // subclass field.
    BaseFragment_MembersInjector.injectPreference(instance, preferenceProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectVmFactory(ThCtDetailsFragment instance,
      ThCtDetailsViewModel.Factory vmFactory) {
    // Direct field write with no null check; the field must be accessible from this package for
    // the assignment to compile.
    instance.vmFactory = vmFactory;
  }
}
