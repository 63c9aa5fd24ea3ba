/*
 * Fills the injectable fields of a MeterEagleGraphFragment that already exists, using Dagger's
 * MembersInjector contract. Building this object only stores two providers. Nothing is resolved
 * until injectMembers runs. That call takes one value from each provider and writes it into the
 * fragment: first the preference repository, through the base fragment's injector, then the view
 * model factory.
 */
package com.jalraren.android.ui.fragment.graph.meter;

import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeterEagleGraphFragment_MembersInjector implements MembersInjector<MeterEagleGraphFragment> {
  private final Provider<PreferenceRepository> preferenceProvider;

  private final Provider<MeterEagleGraphViewModel.Factory> vmFactoryProvider;

  public MeterEagleGraphFragment_MembersInjector(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<MeterEagleGraphViewModel.Factory> vmFactoryProvider) {
    this.preferenceProvider = preferenceProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<MeterEagleGraphFragment> create(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<MeterEagleGraphViewModel.Factory> vmFactoryProvider) {
    return new MeterEagleGraphFragment_MembersInjector(preferenceProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(MeterEagleGraphFragment instance) {
    // Both providers are asked again on every call, so injecting the same fragment twice leaves it
    // holding whatever the providers returned on the second call.
    BaseFragment_MembersInjector.injectPreference(instance, preferenceProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectVmFactory(MeterEagleGraphFragment instance,
      MeterEagleGraphViewModel.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
