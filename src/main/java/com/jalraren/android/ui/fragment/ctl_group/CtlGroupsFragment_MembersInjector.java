/*
 * Fills a CtlGroupsFragment's injected members under Dagger's MembersInjector contract. Each
 * injectMembers call takes one value from each held provider. It hands the preference repository
 * to the base-fragment injector, then stores the view-model factory on the fragment.
 */
package com.jalraren.android.ui.fragment.ctl_group;

import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CtlGroupsFragment_MembersInjector implements MembersInjector<CtlGroupsFragment> {
  private final Provider<PreferenceRepository> preferenceProvider;

  private final Provider<CtlGroupsViewModel.Factory> vmFactoryProvider;

  public CtlGroupsFragment_MembersInjector(Provider<PreferenceRepository> preferenceProvider,
      Provider<CtlGroupsViewModel.Factory> vmFactoryProvider) {
    this.preferenceProvider = preferenceProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<CtlGroupsFragment> create(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<CtlGroupsViewModel.Factory> vmFactoryProvider) {
    return new CtlGroupsFragment_MembersInjector(preferenceProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(CtlGroupsFragment instance) {
    BaseFragment_MembersInjector.injectPreference(instance, preferenceProvider.get());
    // Runs after the base-class member. Calling injectMembers again fetches from both providers
    // anew and overwrites both members.
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectVmFactory(CtlGroupsFragment instance,
      CtlGroupsViewModel.Factory vmFactory) {
    // Written straight into the field, so vmFactory in CtlGroupsFragment cannot be private. A null
    // factory is stored unchecked.
    instance.vmFactory = vmFactory;
  }
}
