/*
 * Gives a SkySnapsFragment its preference repository and SkySnapsViewModel factory. Two providers
 * are held from construction. injectMembers fetches from both and assigns the first through the
 * shared base-fragment injector and the second through injectVmFactory. Nothing is cached between
 * calls, so repeated injection pulls fresh values from the providers.
 */
package com.jalraren.android.ui.fragment.device.sky_snaps;

import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SkySnapsFragment_MembersInjector implements MembersInjector<SkySnapsFragment> {
  private final Provider<PreferenceRepository> preferenceProvider;

  private final Provider<SkySnapsViewModel.Factory> vmFactoryProvider;

  public SkySnapsFragment_MembersInjector(Provider<PreferenceRepository> preferenceProvider,
      Provider<SkySnapsViewModel.Factory> vmFactoryProvider) {
    this.preferenceProvider = preferenceProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<SkySnapsFragment> create(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<SkySnapsViewModel.Factory> vmFactoryProvider) {
    return new SkySnapsFragment_MembersInjector(preferenceProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(SkySnapsFragment instance) {
    // The superclass's preference field is filled before the subclass's vmFactory.
    BaseFragment_MembersInjector.injectPreference(instance, preferenceProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  /**
   * This writes the package-visible field directly and performs no null check.
   */
  public static void injectVmFactory(SkySnapsFragment instance,
      SkySnapsViewModel.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
