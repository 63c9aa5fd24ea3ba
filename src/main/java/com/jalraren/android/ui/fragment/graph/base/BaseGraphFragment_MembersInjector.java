/*
 * Injects only the preference repository into any BaseGraphFragment, whatever its component and
 * view-model type arguments. The single provider is stored on construction and read on each
 * injectMembers call. The value is handed to the shared base-fragment injector, so this class adds
 * no field assignments of its own.
 */
package com.jalraren.android.ui.fragment.graph.base;

import com.jalraren.android.di.component.base.FragmentComponent;
import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * FC and VM exist only so the injector matches any BaseGraphFragment<FC, VM>. Neither is used in
 * the injection logic.
 */
public final class BaseGraphFragment_MembersInjector<FC extends FragmentComponent, VM extends BaseGraphViewModel> implements MembersInjector<BaseGraphFragment<FC, VM>> {
  private final Provider<PreferenceRepository> preferenceProvider;

  public BaseGraphFragment_MembersInjector(Provider<PreferenceRepository> preferenceProvider) {
    this.preferenceProvider = preferenceProvider;
  }

  public static <FC extends FragmentComponent, VM extends BaseGraphViewModel> MembersInjector<BaseGraphFragment<FC, VM>> create(
      Provider<PreferenceRepository> preferenceProvider) {
    return new BaseGraphFragment_MembersInjector<FC, VM>(preferenceProvider);
  }

  @Override
  public void injectMembers(BaseGraphFragment<FC, VM> instance) {
    // One get() per call, and only the inherited preference field is set.
    BaseFragment_MembersInjector.injectPreference(instance, preferenceProvider.get());
  }
}
