/*
 * Hands a NewSkySnapActivity its PreferenceRepository and NewSkySnapViewModel.Factory. The
 * constructor, or create, keeps two providers, and injectMembers reads each one once and writes
 * the results into the activity.
 */
package com.jalraren.android.ui.activity.details_activities.sky_snap;

import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.ac.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewSkySnapActivity_MembersInjector implements MembersInjector<NewSkySnapActivity> {
  private final Provider<PreferenceRepository> preferenceProvider;

  private final Provider<NewSkySnapViewModel.Factory> vmFactoryProvider;

  public NewSkySnapActivity_MembersInjector(Provider<PreferenceRepository> preferenceProvider,
      Provider<NewSkySnapViewModel.Factory> vmFactoryProvider) {
    this.preferenceProvider = preferenceProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  /**
   * Same as calling the constructor. It keeps the providers themselves, so no dependency is
   * produced until injectMembers runs.
   */
  public static MembersInjector<NewSkySnapActivity> create(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<NewSkySnapViewModel.Factory> vmFactoryProvider) {
    return new NewSkySnapActivity_MembersInjector(preferenceProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(NewSkySnapActivity instance) {
    BaseActivity_MembersInjector.injectPreference(instance, preferenceProvider.get());
    // Runs after the preference step. The new value overwrites whatever vmFactory held before, so
    // injecting twice leaves the second provider result in place.
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectVmFactory(NewSkySnapActivity instance,
      NewSkySnapViewModel.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
