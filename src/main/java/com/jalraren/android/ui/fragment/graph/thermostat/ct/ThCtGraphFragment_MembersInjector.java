/*
 * Injects two dependencies into an existing ThCtGraphFragment. The stored preference provider
 * feeds the field inherited from the base fragment, and the view model factory provider feeds the
 * fragment's own vmFactory. Both are resolved lazily, one get call each, every time injectMembers
 * is invoked.
 */
package com.jalraren.android.ui.fragment.graph.thermostat.ct;

import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThCtGraphFragment_MembersInjector implements MembersInjector<ThCtGraphFragment> {
  private final Provider<PreferenceRepository> preferenceProvider;

  private final Provider<ThCtGraphViewModel.Factory> vmFactoryProvider;

  public ThCtGraphFragment_MembersInjector(Provider<PreferenceRepository> preferenceProvider,
      Provider<ThCtGraphViewModel.Factory> vmFactoryProvider) {
    this.preferenceProvider = preferenceProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<ThCtGraphFragment> create(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<ThCtGraphViewModel.Factory> vmFactoryProvider) {
    return new ThCtGraphFragment_MembersInjector(preferenceProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(ThCtGraphFragment instance) {
    // The base fragment's injector handles the inherited preference field, so this class never
    // touches that field directly and only adds the subclass field.
    BaseFragment_MembersInjector.injectPreference(instance, preferenceProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectVmFactory(ThCtGraphFragment instance, ThCtGraphViewModel.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
