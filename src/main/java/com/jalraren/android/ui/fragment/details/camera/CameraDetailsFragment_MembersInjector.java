/*
 * Completes a CameraDetailsFragment's injection under Dagger's MembersInjector contract. Both
 * providers are fixed at construction, and each injectMembers call reads one value from each. It
 * first hands the preference repository to the base-fragment injector, then sets the fragment's
 * view-model factory.
 */
package com.jalraren.android.ui.fragment.details.camera;

import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CameraDetailsFragment_MembersInjector implements MembersInjector<CameraDetailsFragment> {
  private final Provider<PreferenceRepository> preferenceProvider;

  private final Provider<CameraDetailsViewModel.Factory> vmFactoryProvider;

  public CameraDetailsFragment_MembersInjector(Provider<PreferenceRepository> preferenceProvider,
      Provider<CameraDetailsViewModel.Factory> vmFactoryProvider) {
    this.preferenceProvider = preferenceProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<CameraDetailsFragment> create(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<CameraDetailsViewModel.Factory> vmFactoryProvider) {
    return new CameraDetailsFragment_MembersInjector(preferenceProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(CameraDetailsFragment instance) {
    BaseFragment_MembersInjector.injectPreference(instance, preferenceProvider.get());
    // The fragment's own field comes after the base-class member. Repeat calls re-read both
    // providers and overwrite.
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectVmFactory(CameraDetailsFragment instance,
      CameraDetailsViewModel.Factory vmFactory) {
    // A plain field write, so vmFactory must not be private in CameraDetailsFragment. A null
    // argument passes through unchecked.
    instance.vmFactory = vmFactory;
  }
}
