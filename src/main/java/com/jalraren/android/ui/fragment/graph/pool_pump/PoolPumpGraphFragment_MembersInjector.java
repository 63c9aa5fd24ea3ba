/*
 * Completes a PoolPumpGraphFragment after it has been created by setting its dependencies from two
 * stored providers. injectMembers takes the preference repository first and hands it to the base
 * fragment's injector, which owns that field. It then takes the view model factory and assigns it
 * through this class's own static helper.
 */
package com.jalraren.android.ui.fragment.graph.pool_pump;

import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PoolPumpGraphFragment_MembersInjector implements MembersInjector<PoolPumpGraphFragment> {
  private final Provider<PreferenceRepository> preferenceProvider;

  private final Provider<PoolPumpGraphViewModel.Factory> vmFactoryProvider;

  public PoolPumpGraphFragment_MembersInjector(Provider<PreferenceRepository> preferenceProvider,
      Provider<PoolPumpGraphViewModel.Factory> vmFactoryProvider) {
    this.preferenceProvider = preferenceProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<PoolPumpGraphFragment> create(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<PoolPumpGraphViewModel.Factory> vmFactoryProvider) {
    return new PoolPumpGraphFragment_MembersInjector(preferenceProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(PoolPumpGraphFragment instance) {
    BaseFragment_MembersInjector.injectPreference(instance, preferenceProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectVmFactory(PoolPumpGraphFragment instance,
      PoolPumpGraphViewModel.Factory vmFactory) {
    // The direct field write compiles only because vmFactory is not private and this class shares
    // the fragment's package. The value is stored exactly as passed, with no null check.
    instance.vmFactory = vmFactory;
  }
}
