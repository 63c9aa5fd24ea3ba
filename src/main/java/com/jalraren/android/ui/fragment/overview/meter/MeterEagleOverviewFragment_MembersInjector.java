/*
 * Sets up a MeterEagleOverviewFragment by holding providers for a preference repository and a view
 * model factory, and in injectMembers copying one value from each into the fragment's fields.
 */
package com.jalraren.android.ui.fragment.overview.meter;

import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeterEagleOverviewFragment_MembersInjector implements MembersInjector<MeterEagleOverviewFragment> {
  private final Provider<PreferenceRepository> preferenceProvider;

  private final Provider<MeterEagleOverviewViewModel.Factory> vmFactoryProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs, so building this
   * injector has no effect on any fragment.
   */
  public MeterEagleOverviewFragment_MembersInjector(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<MeterEagleOverviewViewModel.Factory> vmFactoryProvider) {
    this.preferenceProvider = preferenceProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<MeterEagleOverviewFragment> create(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<MeterEagleOverviewViewModel.Factory> vmFactoryProvider) {
    return new MeterEagleOverviewFragment_MembersInjector(preferenceProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(MeterEagleOverviewFragment instance) {
    BaseFragment_MembersInjector.injectPreference(instance, preferenceProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  /**
   * Assigns straight to the fragment's vmFactory, which therefore cannot be private; calling it
   * twice keeps the last value.
   */
  public static void injectVmFactory(MeterEagleOverviewFragment instance,
      MeterEagleOverviewViewModel.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
