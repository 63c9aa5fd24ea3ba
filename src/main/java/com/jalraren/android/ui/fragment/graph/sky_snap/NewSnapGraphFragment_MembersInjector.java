/*
 * Supplies a NewSnapGraphFragment with its preference repository and view model factory once the
 * fragment instance exists. Both come from providers that are held here and only queried inside
 * injectMembers. The repository goes through the base fragment's injector, so inherited fields are
 * filled before this subclass's own factory field.
 */
package com.jalraren.android.ui.fragment.graph.sky_snap;

import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewSnapGraphFragment_MembersInjector implements MembersInjector<NewSnapGraphFragment> {
  private final Provider<PreferenceRepository> preferenceProvider;

  private final Provider<NewSnapGraphViewModel.Factory> vmFactoryProvider;

  public NewSnapGraphFragment_MembersInjector(Provider<PreferenceRepository> preferenceProvider,
      Provider<NewSnapGraphViewModel.Factory> vmFactoryProvider) {
    this.preferenceProvider = preferenceProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  /**
   * Static counterpart to the constructor that returns the instance typed as the MembersInjector
   * interface; it adds no logic of its own.
   */
  public static MembersInjector<NewSnapGraphFragment> create(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<NewSnapGraphViewModel.Factory> vmFactoryProvider) {
    return new NewSnapGraphFragment_MembersInjector(preferenceProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(NewSnapGraphFragment instance) {
    BaseFragment_MembersInjector.injectPreference(instance, preferenceProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectVmFactory(NewSnapGraphFragment instance,
      NewSnapGraphViewModel.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
