/*
 * Fills an EVChargersFragment's injected fields from two providers that are stored when the
 * injector is built. The preference repository is assigned through the shared base-fragment
 * injector, and the EVChargersViewModel factory is written straight into the fragment's vmFactory
 * field. Callers obtain an instance with create or the constructor, then call injectMembers once
 * per fragment.
 */
package com.jalraren.android.ui.fragment.device.ev_chargers;

import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EVChargersFragment_MembersInjector implements MembersInjector<EVChargersFragment> {
  private final Provider<PreferenceRepository> preferenceProvider;

  private final Provider<EVChargersViewModel.Factory> vmFactoryProvider;

  public EVChargersFragment_MembersInjector(Provider<PreferenceRepository> preferenceProvider,
      Provider<EVChargersViewModel.Factory> vmFactoryProvider) {
    this.preferenceProvider = preferenceProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<EVChargersFragment> create(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<EVChargersViewModel.Factory> vmFactoryProvider) {
    return new EVChargersFragment_MembersInjector(preferenceProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(EVChargersFragment instance) {
    // The base-class field is set first, then the subclass field. Each get() is evaluated here,
    // per injection, not when the injector was constructed.
    BaseFragment_MembersInjector.injectPreference(instance, preferenceProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  /**
   * This static helper lets a caller that already holds a factory set the field without a
   * provider.
   */
  public static void injectVmFactory(EVChargersFragment instance,
      EVChargersViewModel.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
