/*
 * Fills the preference field of a BaseVMActivity for any pairing of activity component type AC and
 * view model type VM. injectMembers sends the provider's repository to
 * BaseActivity_MembersInjector.injectPreference. That works because BaseVMActivity is a
 * BaseActivity, so the inherited field is the one written.
 */
package com.jalraren.android.ui.base.ac;

import com.jalraren.android.di.component.base.ActivityComponent;
import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.BaseViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseVMActivity_MembersInjector<AC extends ActivityComponent, VM extends BaseViewModel>
    implements MembersInjector<BaseVMActivity<AC, VM>> {
  private final Provider<PreferenceRepository> preferenceProvider;

  public BaseVMActivity_MembersInjector(Provider<PreferenceRepository> preferenceProvider) {
    this.preferenceProvider = preferenceProvider;
  }

  public static <AC extends ActivityComponent, VM extends BaseViewModel>
      MembersInjector<BaseVMActivity<AC, VM>> create(
          Provider<PreferenceRepository> preferenceProvider) {
    return new BaseVMActivity_MembersInjector<AC, VM>(preferenceProvider);
  }

  @Override
  public void injectMembers(BaseVMActivity<AC, VM> instance) {
    // Neither type parameter affects what is injected: only the PreferenceRepository is set, taken
    // from the provider on each injection.
    com.jalraren.android.ui.base.ac.BaseActivity_MembersInjector.injectPreference(
        instance, preferenceProvider.get());
  }
}
