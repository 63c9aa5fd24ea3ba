/*
 * Gives a PoolPumpDetailsFragment its injected members via Dagger's MembersInjector interface. On
 * each injectMembers call, both stored providers are queried once. The preference repository is
 * handed to the base-fragment injector before the view-model factory is written to the fragment.
 */
package com.jalraren.android.ui.fragment.details.pool_pump;

import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PoolPumpDetailsFragment_MembersInjector implements MembersInjector<PoolPumpDetailsFragment> {
  private final Provider<PreferenceRepository> preferenceProvider;

  private final Provider<PoolPumpDetailsViewModel.Factory> vmFactoryProvider;

  public PoolPumpDetailsFragment_MembersInjector(Provider<PreferenceRepository> preferenceProvider,
      Provider<PoolPumpDetailsViewModel.Factory> vmFactoryProvider) {
    this.preferenceProvider = preferenceProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<PoolPumpDetailsFragment> create(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<PoolPumpDetailsViewModel.Factory> vmFactoryProvider) {
    return new PoolPumpDetailsFragment_MembersInjector(preferenceProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(PoolPumpDetailsFragment instance) {
    BaseFragment_MembersInjector.injectPreference(instance, preferenceProvider.get());
    // Calling injectMembers twice queries both providers again and replaces both members.
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectVmFactory(PoolPumpDetailsFragment instance,
      PoolPumpDetailsViewModel.Factory vmFactory) {
    // A direct write to vmFactory, so that field cannot be private in PoolPumpDetailsFragment. A
    // null factory is kept without complaint.
    instance.vmFactory = vmFactory;
  }
}
