/*
 * Sets the two injected fields of a MetersFragment: the preference repository, through the
 * base-fragment injector, and the MetersViewModel factory, through injectVmFactory. Both providers
 * are captured at construction and are queried only when injectMembers runs, so one injector can
 * serve many fragments.
 */
package com.jalraren.android.ui.fragment.device.meters;

import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MetersFragment_MembersInjector implements MembersInjector<MetersFragment> {
  private final Provider<PreferenceRepository> preferenceProvider;

  private final Provider<MetersViewModel.Factory> vmFactoryProvider;

  public MetersFragment_MembersInjector(Provider<PreferenceRepository> preferenceProvider,
      Provider<MetersViewModel.Factory> vmFactoryProvider) {
    this.preferenceProvider = preferenceProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<MetersFragment> create(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<MetersViewModel.Factory> vmFactoryProvider) {
    return new MetersFragment_MembersInjector(preferenceProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(MetersFragment instance) {
    // The preference is injected before vmFactory. A null from either provider is passed on
    // unchecked.
    BaseFragment_MembersInjector.injectPreference(instance, preferenceProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectVmFactory(MetersFragment instance,
      MetersViewModel.Factory vmFactory) {
    // The direct field write works because the injector shares the fragment's package.
    instance.vmFactory = vmFactory;
  }
}
