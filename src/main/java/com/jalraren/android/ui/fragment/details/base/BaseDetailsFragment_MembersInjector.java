/*
 * Injects only the preference repository into any BaseDetailsFragment, whatever its FC and VM type
 * arguments. injectMembers fetches one repository per call and passes it to the base-fragment
 * injector. No view-model factory is set here.
 */
package com.jalraren.android.ui.fragment.details.base;

import com.jalraren.android.di.component.base.FragmentComponent;
import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseDetailsFragment_MembersInjector<FC extends FragmentComponent, VM extends BaseDetailsViewModel> implements MembersInjector<BaseDetailsFragment<FC, VM>> {
  private final Provider<PreferenceRepository> preferenceProvider;

  public BaseDetailsFragment_MembersInjector(Provider<PreferenceRepository> preferenceProvider) {
    this.preferenceProvider = preferenceProvider;
  }

  // Generic so callers get an injector typed to their exact BaseDetailsFragment parameters without
  // a cast.
  public static <FC extends FragmentComponent, VM extends BaseDetailsViewModel> MembersInjector<BaseDetailsFragment<FC, VM>> create(
      Provider<PreferenceRepository> preferenceProvider) {
    return new BaseDetailsFragment_MembersInjector<FC, VM>(preferenceProvider);
  }

  @Override
  public void injectMembers(BaseDetailsFragment<FC, VM> instance) {
    // The repository is fetched from the provider again on every call.
    BaseFragment_MembersInjector.injectPreference(instance, preferenceProvider.get());
  }
}
