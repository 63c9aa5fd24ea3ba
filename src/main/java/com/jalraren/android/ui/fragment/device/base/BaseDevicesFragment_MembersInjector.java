/*
 * Injects the PreferenceRepository field of a BaseDevicesFragment for any component type FC and
 * view-model type VM. Unlike the concrete fragment injectors, it sets no view-model factory. The
 * type parameters only shape the fragment type and play no part in injection.
 */
package com.jalraren.android.ui.fragment.device.base;

import com.jalraren.android.di.component.base.FragmentComponent;
import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseDevicesFragment_MembersInjector<FC extends FragmentComponent, VM extends BaseDevicesViewModel> implements MembersInjector<BaseDevicesFragment<FC, VM>> {
  private final Provider<PreferenceRepository> preferenceProvider;

  public BaseDevicesFragment_MembersInjector(Provider<PreferenceRepository> preferenceProvider) {
    this.preferenceProvider = preferenceProvider;
  }

  public static <FC extends FragmentComponent, VM extends BaseDevicesViewModel> MembersInjector<BaseDevicesFragment<FC, VM>> create(
      Provider<PreferenceRepository> preferenceProvider) {
    // The diamond infers FC and VM from the type the caller expects as the result.
    return new BaseDevicesFragment_MembersInjector<>(preferenceProvider);
  }

  @Override
  public void injectMembers(BaseDevicesFragment<FC, VM> instance) {
    BaseFragment_MembersInjector.injectPreference(instance, preferenceProvider.get());
  }
}
