/*
 * Completes a ProvisionCheckFragment by resolving its two providers at injection time. A
 * PreferenceRepository goes through the base-fragment injector, then a
 * ProvisionCheckViewModel.Factory is assigned to vmFactory. The constructor and create only store
 * the providers.
 */
package com.jalraren.android.ui.fragment.provision.check;

import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProvisionCheckFragment_MembersInjector
    implements MembersInjector<ProvisionCheckFragment> {
  private final Provider<PreferenceRepository> preferenceProvider;

  /**
   * Not invoked until injectMembers, so creating the injector builds no factory.
   */
  private final Provider<ProvisionCheckViewModel.Factory> vmFactoryProvider;

  public ProvisionCheckFragment_MembersInjector(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<ProvisionCheckViewModel.Factory> vmFactoryProvider) {
    this.preferenceProvider = preferenceProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<ProvisionCheckFragment> create(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<ProvisionCheckViewModel.Factory> vmFactoryProvider) {
    return new ProvisionCheckFragment_MembersInjector(preferenceProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(ProvisionCheckFragment instance) {
    // The base-class step comes first, the same order every injector in these fragments follows.
    BaseFragment_MembersInjector.injectPreference(instance, preferenceProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  /**
   * Can be called on its own to set just the factory.
   */
  public static void injectVmFactory(ProvisionCheckFragment instance,
      ProvisionCheckViewModel.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
