/*
 * Fills a CameraActivity with its preference repository and a CameraViewModel.Factory. Both come
 * from providers stored at construction. Each injectMembers call reads each provider once and sets
 * the inherited preference field before the activity's vmFactory field.
 */
package com.jalraren.android.ui.activity.details_activities.camera;

import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.ac.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraActivity_MembersInjector implements MembersInjector<CameraActivity> {
  private final Provider<PreferenceRepository> preferenceProvider;

  /**
   * Supplies the view-model factory stored in the activity's vmFactory field, not the view model
   * itself.
   */
  private final Provider<CameraViewModel.Factory> vmFactoryProvider;

  public CameraActivity_MembersInjector(Provider<PreferenceRepository> preferenceProvider,
      Provider<CameraViewModel.Factory> vmFactoryProvider) {
    this.preferenceProvider = preferenceProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<CameraActivity> create(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<CameraViewModel.Factory> vmFactoryProvider) {
    return new CameraActivity_MembersInjector(preferenceProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(CameraActivity instance) {
    // Goes through BaseActivity's injector because the preference field belongs to the superclass.
    BaseActivity_MembersInjector.injectPreference(instance, preferenceProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  /**
   * Direct assignment, so vmFactory must stay visible to this package; the factory is stored as
   * passed.
   */
  public static void injectVmFactory(CameraActivity instance,
      CameraViewModel.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
