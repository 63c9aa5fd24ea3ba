/*
 * Populates a PoolPumpsFragment with its dependencies: a preference repository handed to the
 * base-fragment injector and a PoolPumpsViewModel factory stored in vmFactory. The injector only
 * keeps the two providers. Work happens in injectMembers, which reads each provider once per call
 * and delegates the actual assignments to the two static injection methods.
 */
package com.jalraren.android.ui.fragment.device.pool_pumps;

import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PoolPumpsFragment_MembersInjector implements MembersInjector<PoolPumpsFragment> {
  private final Provider<PreferenceRepository> preferenceProvider;

  private final Provider<PoolPumpsViewModel.Factory> vmFactoryProvider;

  public PoolPumpsFragment_MembersInjector(Provider<PreferenceRepository> preferenceProvider,
      Provider<PoolPumpsViewModel.Factory> vmFactoryProvider) {
    this.preferenceProvider = preferenceProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<PoolPumpsFragment> create(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<PoolPumpsViewModel.Factory> vmFactoryProvider) {
    return new PoolPumpsFragment_MembersInjector(preferenceProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(PoolPumpsFragment instance) {
    // The order is inherited field first, then the fragment's own field. Each provider is asked
    // again on every call.
    BaseFragment_MembersInjector.injectPreference(instance, preferenceProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  /**
   * This is public and static so other injectors can set vmFactory on a PoolPumpsFragment without
   * building this class.
   */
  public static void injectVmFactory(PoolPumpsFragment instance,
      PoolPumpsViewModel.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
