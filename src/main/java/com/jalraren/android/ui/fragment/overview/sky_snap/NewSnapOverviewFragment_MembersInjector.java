/*
 * Supplies a NewSnapOverviewFragment with its dependencies after the fragment already exists. The
 * constructor only stores the two providers. injectMembers calls get() on each one, passes the
 * PreferenceRepository to the base-fragment injector, and then assigns the view-model factory to
 * the fragment's own field.
 */
package com.jalraren.android.ui.fragment.overview.sky_snap;

import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewSnapOverviewFragment_MembersInjector
    implements MembersInjector<NewSnapOverviewFragment> {
  private final Provider<PreferenceRepository> preferenceProvider;

  private final Provider<NewSnapOverviewViewModel.Factory> vmFactoryProvider;

  public NewSnapOverviewFragment_MembersInjector(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<NewSnapOverviewViewModel.Factory> vmFactoryProvider) {
    this.preferenceProvider = preferenceProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<NewSnapOverviewFragment> create(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<NewSnapOverviewViewModel.Factory> vmFactoryProvider) {
    return new NewSnapOverviewFragment_MembersInjector(preferenceProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(NewSnapOverviewFragment instance) {
    BaseFragment_MembersInjector.injectPreference(instance, preferenceProvider.get());
    // This step comes second, so the inherited preference is set before vmFactory.
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  /**
   * Static, so a factory can be set without an injector. The plain field write means vmFactory
   * cannot be private in the fragment.
   */
  public static void injectVmFactory(NewSnapOverviewFragment instance,
      NewSnapOverviewViewModel.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
