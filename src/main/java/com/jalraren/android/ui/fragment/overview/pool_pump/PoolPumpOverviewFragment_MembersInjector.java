/*
 * Injects a PoolPumpOverviewFragment: the constructor or create keeps a preference-repository
 * provider and a view-model-factory provider, and injectMembers resolves each and places the
 * result in the fragment.
 */
package com.jalraren.android.ui.fragment.overview.pool_pump;

import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PoolPumpOverviewFragment_MembersInjector implements MembersInjector<PoolPumpOverviewFragment> {
  private final Provider<PreferenceRepository> preferenceProvider;

  private final Provider<PoolPumpOverviewViewModel.Factory> vmFactoryProvider;

  public PoolPumpOverviewFragment_MembersInjector(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<PoolPumpOverviewViewModel.Factory> vmFactoryProvider) {
    this.preferenceProvider = preferenceProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  /**
   * Static factory that just wraps the constructor; the providers are stored as given and first
   * used in injectMembers.
   */
  public static MembersInjector<PoolPumpOverviewFragment> create(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<PoolPumpOverviewViewModel.Factory> vmFactoryProvider) {
    return new PoolPumpOverviewFragment_MembersInjector(preferenceProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(PoolPumpOverviewFragment instance) {
    // Preference is set through the base fragment injector, then the pool pump factory through the
    // helper below.
    BaseFragment_MembersInjector.injectPreference(instance, preferenceProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  /**
   * Plain assignment of the given factory, with no check on its value.
   */
  public static void injectVmFactory(PoolPumpOverviewFragment instance,
      PoolPumpOverviewViewModel.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
