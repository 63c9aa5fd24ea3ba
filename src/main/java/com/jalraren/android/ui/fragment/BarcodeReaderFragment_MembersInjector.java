/*
 * Fills in a BarcodeReaderFragment's members from a PreferenceRepository provider kept from
 * construction or create. Each injectMembers call takes a value from that provider and passes it
 * to BaseFragment_MembersInjector.injectPreference, so the fragment receives only its base-class
 * preference.
 */
package com.jalraren.android.ui.fragment;

import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BarcodeReaderFragment_MembersInjector implements MembersInjector<BarcodeReaderFragment> {
  private final Provider<PreferenceRepository> preferenceProvider;

  public BarcodeReaderFragment_MembersInjector(
      Provider<PreferenceRepository> preferenceProvider) {
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<BarcodeReaderFragment> create(
      Provider<PreferenceRepository> preferenceProvider) {
    return new BarcodeReaderFragment_MembersInjector(preferenceProvider);
  }

  @Override
  public void injectMembers(BarcodeReaderFragment instance) {
    BaseFragment_MembersInjector.injectPreference(instance, preferenceProvider.get());
  }
}
