/*
 * Fills the preference field of a BaseDaggerFragment for any fragment component type FC.
 * injectMembers sends the provider's repository to BaseFragment_MembersInjector.injectPreference
 * and has no setter of its own. The call compiles only because BaseDaggerFragment is a
 * BaseFragment, so the field written is the inherited one.
 */
package com.jalraren.android.ui.base.fr;

import com.jalraren.android.di.component.base.FragmentComponent;
import com.jalraren.android.repository.preference.PreferenceRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseDaggerFragment_MembersInjector<FC extends FragmentComponent>
    implements MembersInjector<BaseDaggerFragment<FC>> {
  private final Provider<PreferenceRepository> preferenceProvider;

  public BaseDaggerFragment_MembersInjector(Provider<PreferenceRepository> preferenceProvider) {
    this.preferenceProvider = preferenceProvider;
  }

  public static <FC extends FragmentComponent> MembersInjector<BaseDaggerFragment<FC>> create(
      Provider<PreferenceRepository> preferenceProvider) {
    return new BaseDaggerFragment_MembersInjector<FC>(preferenceProvider);
  }

  @Override
  public void injectMembers(BaseDaggerFragment<FC> instance) {
    // FC plays no part here; the repository is taken from the provider anew on every injection.
    com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector.injectPreference(
        instance, preferenceProvider.get());
  }
}
