/*
 * Fills the preference field of a BaseVMFragment for any fragment component type FC and view model
 * type VM. injectMembers sends the provider's repository to
 * BaseFragment_MembersInjector.injectPreference. That works because BaseVMFragment is a
 * BaseFragment, so the inherited field is the one written.
 */
package com.jalraren.android.ui.base.fr;

import com.jalraren.android.di.component.base.FragmentComponent;
import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.BaseViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseVMFragment_MembersInjector<
        FC extends FragmentComponent, VM extends BaseViewModel>
    implements MembersInjector<BaseVMFragment<FC, VM>> {
  private final Provider<PreferenceRepository> preferenceProvider;

  public BaseVMFragment_MembersInjector(Provider<PreferenceRepository> preferenceProvider) {
    this.preferenceProvider = preferenceProvider;
  }

  public static <FC extends FragmentComponent, VM extends BaseViewModel>
      MembersInjector<BaseVMFragment<FC, VM>> create(
          Provider<PreferenceRepository> preferenceProvider) {
    return new BaseVMFragment_MembersInjector<FC, VM>(preferenceProvider);
  }

  @Override
  public void injectMembers(BaseVMFragment<FC, VM> instance) {
    // Neither FC nor VM affects the injection; only the repository is set, fetched from the
    // provider each time.
    com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector.injectPreference(
        instance, preferenceProvider.get());
  }
}
