/*
 * Fills in a DrawerFragment's members from a PreferenceRepository provider kept from construction
 * or create. Each injectMembers call takes a value from the provider and hands it to
 * BaseFragment_MembersInjector.injectPreference, which sets the base-class preference.
 */
package com.jalraren.android.ui.fragment;

import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrawerFragment_MembersInjector implements MembersInjector<DrawerFragment> {
  private final Provider<PreferenceRepository> preferenceProvider;

  public DrawerFragment_MembersInjector(
      Provider<PreferenceRepository> preferenceProvider) {
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<DrawerFragment> create(
      Provider<PreferenceRepository> preferenceProvider) {
    return new DrawerFragment_MembersInjector(preferenceProvider);
  }

  @Override
  public void injectMembers(DrawerFragment instance) {
    BaseFragment_MembersInjector.injectPreference(instance, preferenceProvider.get());
  }
}
