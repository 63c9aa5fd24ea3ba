/*
 * Sets the dependencies of a ThPtacOverviewFragment once it exists. The two providers are held
 * from construction. injectMembers draws one value from each, writes the repository through the
 * base-fragment setter, and then stores the view-model factory in vmFactory.
 */
package com.jalraren.android.ui.fragment.overview.thermostat.ptac;

import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThPtacOverviewFragment_MembersInjector
    implements MembersInjector<ThPtacOverviewFragment> {
  private final Provider<PreferenceRepository> preferenceProvider;

  private final Provider<ThPtacOverviewViewModel.Factory> vmFactoryProvider;

  public ThPtacOverviewFragment_MembersInjector(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<ThPtacOverviewViewModel.Factory> vmFactoryProvider) {
    this.preferenceProvider = preferenceProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  /**
   * Static factory matching the constructor; it returns the injector typed as MembersInjector for
   * callers.
   */
  public static MembersInjector<ThPtacOverviewFragment> create(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<ThPtacOverviewViewModel.Factory> vmFactoryProvider) {
    return new ThPtacOverviewFragment_MembersInjector(preferenceProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(ThPtacOverviewFragment instance) {
    BaseFragment_MembersInjector.injectPreference(instance, preferenceProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  /**
   * Static and stateless, so it can assign a factory obtained elsewhere; the direct write needs a
   * non-private vmFactory.
   */
  public static void injectVmFactory(ThPtacOverviewFragment instance,
      ThPtacOverviewViewModel.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
