/*
 * Injects a ThCtOverviewFragment in two steps. A PreferenceRepository goes through the
 * base-fragment injector, then a ThCtOverviewViewModel.Factory is written straight into the
 * fragment. The providers are resolved on each injectMembers call, not when the injector is built.
 */
package com.jalraren.android.ui.fragment.overview.thermostat.ct;

import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThCtOverviewFragment_MembersInjector implements MembersInjector<ThCtOverviewFragment> {
  private final Provider<PreferenceRepository> preferenceProvider;

  private final Provider<ThCtOverviewViewModel.Factory> vmFactoryProvider;

  public ThCtOverviewFragment_MembersInjector(Provider<PreferenceRepository> preferenceProvider,
      Provider<ThCtOverviewViewModel.Factory> vmFactoryProvider) {
    this.preferenceProvider = preferenceProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  /**
   * Static entry point with the same effect as the constructor; the providers are stored as given
   * and are not checked.
   */
  public static MembersInjector<ThCtOverviewFragment> create(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<ThCtOverviewViewModel.Factory> vmFactoryProvider) {
    return new ThCtOverviewFragment_MembersInjector(preferenceProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(ThCtOverviewFragment instance) {
    BaseFragment_MembersInjector.injectPreference(instance, preferenceProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectVmFactory(ThCtOverviewFragment instance,
      ThCtOverviewViewModel.Factory vmFactory) {
    // Assigning this field from another class in the package requires vmFactory to be at least
    // package-visible.
    instance.vmFactory = vmFactory;
  }
}
