/*
 * Builds VisibleNetworksUseCaseImpl objects for Dagger from a FirmwareRepository; get() resolves
 * the repository through the stored Provider and constructs a new use case on every call.
 */
package com.jalraren.android.domain.interactor.api.visible_networks;

import com.jalraren.android.repository.firmware.FirmwareRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VisibleNetworksUseCaseImpl_Factory implements Factory<VisibleNetworksUseCaseImpl> {
  private final Provider<FirmwareRepository> firmwareRepositoryProvider;

  public VisibleNetworksUseCaseImpl_Factory(
      Provider<FirmwareRepository> firmwareRepositoryProvider) {
    this.firmwareRepositoryProvider = firmwareRepositoryProvider;
  }

  @Override
  public VisibleNetworksUseCaseImpl get() {
    return provideInstance(firmwareRepositoryProvider);
  }

  /**
   * Static, so callers holding only the Provider can build an instance without a factory object;
   * the repository is fetched at that moment.
   */
  public static VisibleNetworksUseCaseImpl provideInstance(
      Provider<FirmwareRepository> firmwareRepositoryProvider) {
    return new VisibleNetworksUseCaseImpl(firmwareRepositoryProvider.get());
  }

  /**
   * Returns a new factory per call, holding the given Provider unchecked.
   */
  public static VisibleNetworksUseCaseImpl_Factory create(
      Provider<FirmwareRepository> firmwareRepositoryProvider) {
    return new VisibleNetworksUseCaseImpl_Factory(firmwareRepositoryProvider);
  }

  public static VisibleNetworksUseCaseImpl newVisibleNetworksUseCaseImpl(
      FirmwareRepository firmwareRepository) {
    return new VisibleNetworksUseCaseImpl(firmwareRepository);
  }
}
