/*
 * Injects only the preference repository into a BaseDetailsActivity of any component and
 * view-model type. injectMembers fetches one value from the stored provider on each call and hands
 * it to the base activity's setter. This class declares no fields of its own for the AC and VM
 * parameters.
 */
package com.jalraren.android.ui.activity.details_activities.base;

import com.jalraren.android.di.component.base.ActivityComponent;
import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.ac.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * AC and VM only carry the activity's generic types through to MembersInjector; no member here
 * uses them.
 */
public final class BaseDetailsActivity_MembersInjector<AC extends ActivityComponent, VM extends BaseDetailsViewModel> implements MembersInjector<BaseDetailsActivity<AC, VM>> {
  private final Provider<PreferenceRepository> preferenceProvider;

  public BaseDetailsActivity_MembersInjector(Provider<PreferenceRepository> preferenceProvider) {
    this.preferenceProvider = preferenceProvider;
  }

  /**
   * Generic factory; the caller fixes AC and VM, and the same provider serves every
   * parameterisation.
   */
  public static <AC extends ActivityComponent, VM extends BaseDetailsViewModel> MembersInjector<BaseDetailsActivity<AC, VM>> create(
      Provider<PreferenceRepository> preferenceProvider) {
    return new BaseDetailsActivity_MembersInjector<AC, VM>(preferenceProvider);
  }

  @Override
  public void injectMembers(BaseDetailsActivity<AC, VM> instance) {
    BaseActivity_MembersInjector.injectPreference(instance, preferenceProvider.get());
  }
}
