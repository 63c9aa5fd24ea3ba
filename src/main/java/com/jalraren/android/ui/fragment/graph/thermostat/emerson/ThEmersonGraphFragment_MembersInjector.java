/*
 * Sets the dependency fields on a ThEmersonGraphFragment after construction. The two providers
 * passed to the constructor or to create are kept unresolved. injectMembers fetches a
 * PreferenceRepository and gives it to the base fragment's injector, then fetches a
 * ThEmersonGraphViewModel.Factory and assigns it to the fragment's vmFactory field.
 */
package com.jalraren.android.ui.fragment.graph.thermostat.emerson;

import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThEmersonGraphFragment_MembersInjector implements MembersInjector<ThEmersonGraphFragment> {
  private final Provider<PreferenceRepository> preferenceProvider;

  private final Provider<ThEmersonGraphViewModel.Factory> vmFactoryProvider;

  public ThEmersonGraphFragment_MembersInjector(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<ThEmersonGraphViewModel.Factory> vmFactoryProvider) {
    this.preferenceProvider = preferenceProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<ThEmersonGraphFragment> create(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<ThEmersonGraphViewModel.Factory> vmFactoryProvider) {
    return new ThEmersonGraphFragment_MembersInjector(preferenceProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(ThEmersonGraphFragment instance) {
    BaseFragment_MembersInjector.injectPreference(instance, preferenceProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  /**
   * Public and static, so a caller that already holds a factory can set just this field without
   * going through the providers or the preference injection.
   */
  public static void injectVmFactory(ThEmersonGraphFragment instance,
      ThEmersonGraphViewModel.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
