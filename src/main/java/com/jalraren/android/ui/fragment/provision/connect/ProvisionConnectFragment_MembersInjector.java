/*
 * Provides a ProvisionConnectFragment with its preference repository and view-model factory after
 * the fragment is created. The providers stored at construction are queried inside injectMembers,
 * with one get() on each per call. The base-fragment preference is injected before the fragment's
 * own vmFactory.
 */
package com.jalraren.android.ui.fragment.provision.connect;

import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProvisionConnectFragment_MembersInjector
    implements MembersInjector<ProvisionConnectFragment> {
  private final Provider<PreferenceRepository> preferenceProvider;

  private final Provider<ProvisionConnectViewModel.Factory> vmFactoryProvider;

  public ProvisionConnectFragment_MembersInjector(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<ProvisionConnectViewModel.Factory> vmFactoryProvider) {
    this.preferenceProvider = preferenceProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  /**
   * Has the same effect as calling the constructor; no provider is resolved here.
   */
  public static MembersInjector<ProvisionConnectFragment> create(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<ProvisionConnectViewModel.Factory> vmFactoryProvider) {
    return new ProvisionConnectFragment_MembersInjector(preferenceProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(ProvisionConnectFragment instance) {
    BaseFragment_MembersInjector.injectPreference(instance, preferenceProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectVmFactory(ProvisionConnectFragment instance,
      ProvisionConnectViewModel.Factory vmFactory) {
    // Direct field access from this package, so vmFactory has to stay non-private; any previous
    // value is replaced.
    instance.vmFactory = vmFactory;
  }
}
