/*
 * Hands a GroupsFragment its two dependencies for Dagger: the providers are kept at construction,
 * and injectMembers reads each one and stores the result in the fragment.
 */
package com.jalraren.android.ui.fragment.group;

import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupsFragment_MembersInjector implements MembersInjector<GroupsFragment> {
  private final Provider<PreferenceRepository> preferenceProvider;

  private final Provider<GroupsViewModel.Factory> vmFactoryProvider;

  public GroupsFragment_MembersInjector(Provider<PreferenceRepository> preferenceProvider,
      Provider<GroupsViewModel.Factory> vmFactoryProvider) {
    this.preferenceProvider = preferenceProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<GroupsFragment> create(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<GroupsViewModel.Factory> vmFactoryProvider) {
    return new GroupsFragment_MembersInjector(preferenceProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(GroupsFragment instance) {
    // The shared base-fragment field is set first by the base injector, then the group-specific
    // factory; each call reads both providers anew.
    BaseFragment_MembersInjector.injectPreference(instance, preferenceProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  /**
   * Writes the field directly, so vmFactory on the fragment cannot be private; whatever value is
   * passed is stored without a check.
   */
  public static void injectVmFactory(GroupsFragment instance,
      GroupsViewModel.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
