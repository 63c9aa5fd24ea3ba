/*
 * Supplies a CtlGroupDetailsFragment with its injected members through Dagger's MembersInjector
 * interface. The constructor keeps two providers, and injectMembers draws from both on every call.
 * It passes the preference repository to the base-fragment injector before assigning the
 * view-model factory.
 */
package com.jalraren.android.ui.fragment.ctl_group_details;

import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CtlGroupDetailsFragment_MembersInjector implements MembersInjector<CtlGroupDetailsFragment> {
  private final Provider<PreferenceRepository> preferenceProvider;

  private final Provider<CtlGroupDetailsViewModel.Factory> vmFactoryProvider;

  public CtlGroupDetailsFragment_MembersInjector(Provider<PreferenceRepository> preferenceProvider,
      Provider<CtlGroupDetailsViewModel.Factory> vmFactoryProvider) {
    this.preferenceProvider = preferenceProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<CtlGroupDetailsFragment> create(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<CtlGroupDetailsViewModel.Factory> vmFactoryProvider) {
    // Same as calling the constructor, and a new injector is returned each time.
    return new CtlGroupDetailsFragment_MembersInjector(preferenceProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(CtlGroupDetailsFragment instance) {
    BaseFragment_MembersInjector.injectPreference(instance, preferenceProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectVmFactory(CtlGroupDetailsFragment instance,
      CtlGroupDetailsViewModel.Factory vmFactory) {
    // Direct assignment needs vmFactory to be non-private in CtlGroupDetailsFragment, which sits
    // in this package. A null factory goes in as is.
    instance.vmFactory = vmFactory;
  }
}
