/*
 * Injects an EVChargerDetailsFragment's members through Dagger's MembersInjector interface. The
 * two providers given to the constructor are read once per injectMembers call. The preference
 * repository goes to the base-fragment injector, and the view-model factory is then stored on the
 * fragment.
 */
package com.jalraren.android.ui.fragment.details.ev_charger;

import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EVChargerDetailsFragment_MembersInjector implements MembersInjector<EVChargerDetailsFragment> {
  private final Provider<PreferenceRepository> preferenceProvider;

  private final Provider<EVChargerDetailsViewModel.Factory> vmFactoryProvider;

  public EVChargerDetailsFragment_MembersInjector(Provider<PreferenceRepository> preferenceProvider,
      Provider<EVChargerDetailsViewModel.Factory> vmFactoryProvider) {
    this.preferenceProvider = preferenceProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<EVChargerDetailsFragment> create(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<EVChargerDetailsViewModel.Factory> vmFactoryProvider) {
    return new EVChargerDetailsFragment_MembersInjector(preferenceProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(EVChargerDetailsFragment instance) {
    BaseFragment_MembersInjector.injectPreference(instance, preferenceProvider.get());
    // Ordered after the base-class injection, so the subclass field is set last.
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  // Usable without any provider. It assigns the field directly, so vmFactory cannot be private,
  // and a null argument is stored as given.
  public static void injectVmFactory(EVChargerDetailsFragment instance,
      EVChargerDetailsViewModel.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
