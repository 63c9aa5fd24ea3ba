/*
 * Fills a PoolPumpActivity's injected members. Each of the two providers held since construction
 * is asked for one value per injectMembers call, and the preference goes through the base activity
 * injector before the view model factory is assigned.
 */
package com.jalraren.android.ui.activity.details_activities.pool_pump;

import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.ac.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PoolPumpActivity_MembersInjector implements MembersInjector<PoolPumpActivity> {
  private final Provider<PreferenceRepository> preferenceProvider;

  private final Provider<PoolPumpViewModel.Factory> vmFactoryProvider;

  public PoolPumpActivity_MembersInjector(Provider<PreferenceRepository> preferenceProvider,
      Provider<PoolPumpViewModel.Factory> vmFactoryProvider) {
    this.preferenceProvider = preferenceProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<PoolPumpActivity> create(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<PoolPumpViewModel.Factory> vmFactoryProvider) {
    return new PoolPumpActivity_MembersInjector(preferenceProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(PoolPumpActivity instance) {
    BaseActivity_MembersInjector.injectPreference(instance, preferenceProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so vmFactory in PoolPumpActivity must be visible to this package.
   * It is static so the factory can be set without an injector object, and a null instance throws
   * NullPointerException.
   */
  public static void injectVmFactory(PoolPumpActivity instance,
      PoolPumpViewModel.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
