/*
 * Fills a ProvisionSetupFragment's fields from two providers. The preference repository goes
 * through the base-fragment injector, and the setup view-model factory goes through
 * injectVmFactory, in that order. Neither provider is asked for a value until injectMembers runs.
 */
package com.jalraren.android.ui.fragment.provision.setup;

import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProvisionSetupFragment_MembersInjector implements MembersInjector<ProvisionSetupFragment> {
  private final Provider<PreferenceRepository> preferenceProvider;

  private final Provider<ProvisionSetupViewModel.Factory> vmFactoryProvider;

  public ProvisionSetupFragment_MembersInjector(Provider<PreferenceRepository> preferenceProvider,
      Provider<ProvisionSetupViewModel.Factory> vmFactoryProvider) {
    this.preferenceProvider = preferenceProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<ProvisionSetupFragment> create(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<ProvisionSetupViewModel.Factory> vmFactoryProvider) {
    // Only the provider references are kept here; no get() call happens, so building the injector
    // creates no dependencies.
    return new ProvisionSetupFragment_MembersInjector(preferenceProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(ProvisionSetupFragment instance) {
    BaseFragment_MembersInjector.injectPreference(instance, preferenceProvider.get());
    // This runs after the base-class preference is set, so an exception from
    // vmFactoryProvider.get() leaves the fragment half-injected with only the preference in place.
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectVmFactory(ProvisionSetupFragment instance,
      ProvisionSetupViewModel.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
