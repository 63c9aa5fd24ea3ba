/*
 * Sets up an EVChargerGraphFragment's injected fields. The preference repository is passed to the
 * base-fragment injector, and an EVChargerGraphViewModel factory is stored in vmFactory. It calls
 * BaseFragment_MembersInjector directly instead of BaseGraphFragment_MembersInjector. That gives
 * the same result, since the graph-base injector also sets only the preference. Providers are held
 * from construction and read per injectMembers call.
 */
package com.jalraren.android.ui.fragment.graph.ev_charger;

import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EVChargerGraphFragment_MembersInjector implements MembersInjector<EVChargerGraphFragment> {
  private final Provider<PreferenceRepository> preferenceProvider;

  private final Provider<EVChargerGraphViewModel.Factory> vmFactoryProvider;

  public EVChargerGraphFragment_MembersInjector(Provider<PreferenceRepository> preferenceProvider,
      Provider<EVChargerGraphViewModel.Factory> vmFactoryProvider) {
    this.preferenceProvider = preferenceProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<EVChargerGraphFragment> create(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<EVChargerGraphViewModel.Factory> vmFactoryProvider) {
    return new EVChargerGraphFragment_MembersInjector(preferenceProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(EVChargerGraphFragment instance) {
    // The preference is set first, then the graph-specific vmFactory. Each provider is queried
    // every time.
    BaseFragment_MembersInjector.injectPreference(instance, preferenceProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  /**
   * This is a static setter for the package-visible vmFactory field and does no checking of the
   * passed value.
   */
  public static void injectVmFactory(EVChargerGraphFragment instance,
      EVChargerGraphViewModel.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
