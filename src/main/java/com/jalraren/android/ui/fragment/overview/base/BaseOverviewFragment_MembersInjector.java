/*
 * Injects only the preference repository into any BaseOverviewFragment, whatever its component and
 * view model type arguments, by delegating to the base fragment injector.
 */
package com.jalraren.android.ui.fragment.overview.base;

import com.jalraren.android.di.component.base.FragmentComponent;
import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseOverviewFragment_MembersInjector<FC extends FragmentComponent, VM extends BaseOverviewViewModel> implements MembersInjector<BaseOverviewFragment<FC, VM>> {
  private final Provider<PreferenceRepository> preferenceProvider;

  public BaseOverviewFragment_MembersInjector(
      Provider<PreferenceRepository> preferenceProvider) {
    this.preferenceProvider = preferenceProvider;
  }

  /**
   * The type parameters are only carried through to the returned injector; the single provider is
   * all it needs.
   */
  public static <FC extends FragmentComponent, VM extends BaseOverviewViewModel> MembersInjector<BaseOverviewFragment<FC, VM>> create(
      Provider<PreferenceRepository> preferenceProvider) {
    return new BaseOverviewFragment_MembersInjector<FC, VM>(preferenceProvider);
  }

  @Override
  public void injectMembers(BaseOverviewFragment<FC, VM> instance) {
    // The camera, charger, meter and pool pump injectors set this same field through the base
    // fragment injector directly, not through this class.
    BaseFragment_MembersInjector.injectPreference(instance, preferenceProvider.get());
  }
}
