/*
 * Fills in an AddGroupFragment's members from two providers kept from construction or create. A
 * PreferenceRepository goes to the base fragment's injector, and an AddGroupViewModel.Factory is
 * written straight into the fragment's vmFactory field.
 */
package com.jalraren.android.ui.fragment.add_group;

import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddGroupFragment_MembersInjector implements MembersInjector<AddGroupFragment> {
  private final Provider<PreferenceRepository> preferenceProvider;

  private final Provider<AddGroupViewModel.Factory> vmFactoryProvider;

  public AddGroupFragment_MembersInjector(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<AddGroupViewModel.Factory> vmFactoryProvider) {
    this.preferenceProvider = preferenceProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<AddGroupFragment> create(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<AddGroupViewModel.Factory> vmFactoryProvider) {
    return new AddGroupFragment_MembersInjector(preferenceProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(AddGroupFragment instance) {
    // The base-class preference is set before the fragment's own factory. Each call asks both
    // providers again, so whether instances are shared depends on the providers.
    BaseFragment_MembersInjector.injectPreference(instance, preferenceProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  /**
   * Static, so the factory can be set on a fragment without building this injector; it only
   * assigns the field.
   */
  public static void injectVmFactory(AddGroupFragment instance,
      AddGroupViewModel.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
