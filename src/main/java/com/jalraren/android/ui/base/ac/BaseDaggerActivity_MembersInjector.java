/*
 * Fills the preference field of a BaseDaggerActivity for any activity component type AC. The class
 * has no setter of its own: injectMembers hands the provider's repository to
 * BaseActivity_MembersInjector.injectPreference. That call compiles only because a
 * BaseDaggerActivity is a BaseActivity, so the field being set is the inherited one.
 */
package com.jalraren.android.ui.base.ac;

import com.jalraren.android.di.component.base.ActivityComponent;
import com.jalraren.android.repository.preference.PreferenceRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseDaggerActivity_MembersInjector<AC extends ActivityComponent>
    implements MembersInjector<BaseDaggerActivity<AC>> {
  private final Provider<PreferenceRepository> preferenceProvider;

  public BaseDaggerActivity_MembersInjector(Provider<PreferenceRepository> preferenceProvider) {
    this.preferenceProvider = preferenceProvider;
  }

  public static <AC extends ActivityComponent> MembersInjector<BaseDaggerActivity<AC>> create(
      Provider<PreferenceRepository> preferenceProvider) {
    return new BaseDaggerActivity_MembersInjector<AC>(preferenceProvider);
  }

  @Override
  public void injectMembers(BaseDaggerActivity<AC> instance) {
    // AC has no part in the injection; the only dependency is the repository, fetched anew from
    // the provider on each call.
    com.jalraren.android.ui.base.ac.BaseActivity_MembersInjector.injectPreference(
        instance, preferenceProvider.get());
  }
}
