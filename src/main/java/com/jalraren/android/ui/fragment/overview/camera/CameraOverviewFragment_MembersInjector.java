/*
 * Completes a CameraOverviewFragment for Dagger by storing a preference-repository provider and a
 * view-model-factory provider, then resolving both in injectMembers and assigning the results to
 * the fragment.
 */
package com.jalraren.android.ui.fragment.overview.camera;

import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraOverviewFragment_MembersInjector implements MembersInjector<CameraOverviewFragment> {
  private final Provider<PreferenceRepository> preferenceProvider;

  private final Provider<CameraOverviewViewModel.Factory> vmFactoryProvider;

  public CameraOverviewFragment_MembersInjector(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<CameraOverviewViewModel.Factory> vmFactoryProvider) {
    this.preferenceProvider = preferenceProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<CameraOverviewFragment> create(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<CameraOverviewViewModel.Factory> vmFactoryProvider) {
    return new CameraOverviewFragment_MembersInjector(preferenceProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(CameraOverviewFragment instance) {
    // The preference is set through the base fragment injector rather than
    // BaseOverviewFragment_MembersInjector, which would set only that same field.
    BaseFragment_MembersInjector.injectPreference(instance, preferenceProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  /**
   * Direct field write, so vmFactory must be reachable from this package; a later call replaces
   * any earlier factory.
   */
  public static void injectVmFactory(CameraOverviewFragment instance,
      CameraOverviewViewModel.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
