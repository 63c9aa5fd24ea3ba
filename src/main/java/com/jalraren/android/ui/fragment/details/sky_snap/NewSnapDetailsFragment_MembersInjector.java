/*
 * Injects a NewSnapDetailsFragment's members through Dagger's MembersInjector contract. The
 * constructor stores two providers, and every injectMembers call pulls one value from each. It
 * sends the preference repository to the base-fragment injector and then sets the fragment's
 * view-model factory.
 */
package com.jalraren.android.ui.fragment.details.sky_snap;

import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewSnapDetailsFragment_MembersInjector implements MembersInjector<NewSnapDetailsFragment> {
  private final Provider<PreferenceRepository> preferenceProvider;

  private final Provider<NewSnapDetailsViewModel.Factory> vmFactoryProvider;

  public NewSnapDetailsFragment_MembersInjector(Provider<PreferenceRepository> preferenceProvider,
      Provider<NewSnapDetailsViewModel.Factory> vmFactoryProvider) {
    this.preferenceProvider = preferenceProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<NewSnapDetailsFragment> create(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<NewSnapDetailsViewModel.Factory> vmFactoryProvider) {
    // Same outcome as the constructor, and callers get a new injector per call.
    return new NewSnapDetailsFragment_MembersInjector(preferenceProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(NewSnapDetailsFragment instance) {
    BaseFragment_MembersInjector.injectPreference(instance, preferenceProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectVmFactory(NewSnapDetailsFragment instance,
      NewSnapDetailsViewModel.Factory vmFactory) {
    // Assigned straight into the field, so vmFactory must be reachable from this package in
    // NewSnapDetailsFragment. A null factory is stored as is.
    instance.vmFactory = vmFactory;
  }
}
