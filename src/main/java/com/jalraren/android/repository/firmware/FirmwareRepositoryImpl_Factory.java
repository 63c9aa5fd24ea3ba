/*
 * Builds FirmwareRepositoryImpl objects for Dagger. get() resolves the ApiDeviceService and
 * PreferenceRepository providers and passes both into the constructor. The static helpers let
 * callers create the factory from providers, or build an instance directly from ready
 * dependencies.
 */
package com.jalraren.android.repository.firmware;

import com.jalraren.android.data.api.service.ApiDeviceService;
import com.jalraren.android.repository.preference.PreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirmwareRepositoryImpl_Factory implements Factory<FirmwareRepositoryImpl> {
  private final Provider<ApiDeviceService> apiDeviceServiceProvider;

  private final Provider<PreferenceRepository> appPreferenceProvider;

  public FirmwareRepositoryImpl_Factory(Provider<ApiDeviceService> apiDeviceServiceProvider,
      Provider<PreferenceRepository> appPreferenceProvider) {
    this.apiDeviceServiceProvider = apiDeviceServiceProvider;
    this.appPreferenceProvider = appPreferenceProvider;
  }

  @Override
  public FirmwareRepositoryImpl get() {
    return provideInstance(apiDeviceServiceProvider, appPreferenceProvider);
  }

  /**
   * Each provider is resolved at call time, so whether the two dependencies are shared or new
   * depends on how those providers are scoped.
   */
  public static FirmwareRepositoryImpl provideInstance(
      Provider<ApiDeviceService> apiDeviceServiceProvider,
      Provider<PreferenceRepository> appPreferenceProvider) {
    return new FirmwareRepositoryImpl(apiDeviceServiceProvider.get(), appPreferenceProvider.get());
  }

  public static FirmwareRepositoryImpl_Factory create(
      Provider<ApiDeviceService> apiDeviceServiceProvider,
      Provider<PreferenceRepository> appPreferenceProvider) {
    return new FirmwareRepositoryImpl_Factory(apiDeviceServiceProvider, appPreferenceProvider);
  }

  /**
   * Takes already-built dependencies and touches no provider.
   */
  public static FirmwareRepositoryImpl newFirmwareRepositoryImpl(
      ApiDeviceService apiDeviceService, PreferenceRepository appPreference) {
    return new FirmwareRepositoryImpl(apiDeviceService, appPreference);
  }
}
