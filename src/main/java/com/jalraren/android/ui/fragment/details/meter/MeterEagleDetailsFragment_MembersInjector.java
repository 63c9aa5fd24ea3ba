/*
 * Fills in a MeterEagleDetailsFragment's injected members under Dagger's MembersInjector contract.
 * injectMembers takes a value from each of the two providers kept since construction. It passes
 * the preference repository to the base-fragment injector and afterwards assigns the view-model
 * factory.
 */
package com.jalraren.android.ui.fragment.details.meter;

import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MeterEagleDetailsFragment_MembersInjector implements MembersInjector<MeterEagleDetailsFragment> {
  private final Provider<PreferenceRepository> preferenceProvider;

  private final Provider<MeterEagleDetailsViewModel.Factory> vmFactoryProvider;

  public MeterEagleDetailsFragment_MembersInjector(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<MeterEagleDetailsViewModel.Factory> vmFactoryProvider) {
    this.preferenceProvider = preferenceProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<MeterEagleDetailsFragment> create(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<MeterEagleDetailsViewModel.Factory> vmFactoryProvider) {
    // Equivalent to the constructor, and each call builds a separate injector around the given
    // providers.
    return new MeterEagleDetailsFragment_MembersInjector(preferenceProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(MeterEagleDetailsFragment instance) {
    BaseFragment_MembersInjector.injectPreference(instance, preferenceProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectVmFactory(MeterEagleDetailsFragment instance,
      MeterEagleDetailsViewModel.Factory vmFactory) {
    // The field is set directly, which needs vmFactory to be non-private in
    // MeterEagleDetailsFragment. A null factory is not rejected.
    instance.vmFactory = vmFactory;
  }
}
