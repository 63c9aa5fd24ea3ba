/*
 * Sets the two injectable fields of a ProvisionInfoFragment from javax.inject providers.
 * injectMembers first hands the preference repository to the shared base-fragment injector, then
 * stores the view-model factory through injectVmFactory. Each value is fetched with get() at
 * injection time, not when the injector is built.
 */
package com.jalraren.android.ui.fragment.provision.info;

import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProvisionInfoFragment_MembersInjector implements MembersInjector<ProvisionInfoFragment> {
  private final Provider<PreferenceRepository> preferenceProvider;

  private final Provider<ProvisionInfoViewModel.Factory> vmFactoryProvider;

  public ProvisionInfoFragment_MembersInjector(Provider<PreferenceRepository> preferenceProvider,
      Provider<ProvisionInfoViewModel.Factory> vmFactoryProvider) {
    this.preferenceProvider = preferenceProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<ProvisionInfoFragment> create(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<ProvisionInfoViewModel.Factory> vmFactoryProvider) {
    return new ProvisionInfoFragment_MembersInjector(preferenceProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(ProvisionInfoFragment instance) {
    // The base-class field is filled before the subclass field, so if vmFactoryProvider.get()
    // throws, the preference is already stored and vmFactory stays unset.
    BaseFragment_MembersInjector.injectPreference(instance, preferenceProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectVmFactory(ProvisionInfoFragment instance,
      ProvisionInfoViewModel.Factory vmFactory) {
    // This is a direct field write, so vmFactory must be reachable from this package. A null
    // instance throws NullPointerException, while a null factory is stored as is.
    instance.vmFactory = vmFactory;
  }
}
