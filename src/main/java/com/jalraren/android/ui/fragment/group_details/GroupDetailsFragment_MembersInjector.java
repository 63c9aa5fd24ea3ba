/*
 * Supplies a GroupDetailsFragment with a preference repository and its view model factory: create
 * or the constructor captures both providers, and injectMembers resolves them and assigns the
 * results.
 */
package com.jalraren.android.ui.fragment.group_details;

import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupDetailsFragment_MembersInjector implements MembersInjector<GroupDetailsFragment> {
  private final Provider<PreferenceRepository> preferenceProvider;

  private final Provider<GroupDetailsViewModel.Factory> vmFactoryProvider;

  public GroupDetailsFragment_MembersInjector(Provider<PreferenceRepository> preferenceProvider,
      Provider<GroupDetailsViewModel.Factory> vmFactoryProvider) {
    this.preferenceProvider = preferenceProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<GroupDetailsFragment> create(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<GroupDetailsViewModel.Factory> vmFactoryProvider) {
    return new GroupDetailsFragment_MembersInjector(preferenceProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(GroupDetailsFragment instance) {
    // Each injection calls get on both providers, so what the fragment receives depends on how
    // those providers are bound, not on this class.
    BaseFragment_MembersInjector.injectPreference(instance, preferenceProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  /**
   * Static so it can be called for this one field alone; it reaches vmFactory directly from the
   * same package, so that field is not private.
   */
  public static void injectVmFactory(GroupDetailsFragment instance,
      GroupDetailsViewModel.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
