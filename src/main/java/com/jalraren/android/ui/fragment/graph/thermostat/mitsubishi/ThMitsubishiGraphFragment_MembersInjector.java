/*
 * Wires a ThMitsubishiGraphFragment by writing a preference repository and a view model factory
 * into it after it exists. Construction only captures the providers. Each injectMembers call
 * resolves both of them in a fixed order: the preference repository goes to the inherited field
 * via the base injector, then the factory goes to vmFactory.
 */
package com.jalraren.android.ui.fragment.graph.thermostat.mitsubishi;

import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThMitsubishiGraphFragment_MembersInjector implements MembersInjector<ThMitsubishiGraphFragment> {
  private final Provider<PreferenceRepository> preferenceProvider;

  private final Provider<ThMitsubishiGraphViewModel.Factory> vmFactoryProvider;

  public ThMitsubishiGraphFragment_MembersInjector(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<ThMitsubishiGraphViewModel.Factory> vmFactoryProvider) {
    this.preferenceProvider = preferenceProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<ThMitsubishiGraphFragment> create(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<ThMitsubishiGraphViewModel.Factory> vmFactoryProvider) {
    return new ThMitsubishiGraphFragment_MembersInjector(preferenceProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(ThMitsubishiGraphFragment instance) {
    // If either provider throws, injection stops there. A failure in the preference provider
    // leaves vmFactory unset because the factory provider is never reached.
    BaseFragment_MembersInjector.injectPreference(instance, preferenceProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectVmFactory(ThMitsubishiGraphFragment instance,
      ThMitsubishiGraphViewModel.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
