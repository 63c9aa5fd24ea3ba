/*
 * Produces FirmwareVersionUseCaseImpl objects on demand. create() wraps a FirmwareRepository
 * provider in a factory. Each later get() goes through provideInstance, which calls the provider's
 * get() and passes that repository to the use case constructor.
 */
package com.jalraren.android.domain.interactor.api.firmware_version;

import com.jalraren.android.repository.firmware.FirmwareRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirmwareVersionUseCaseImpl_Factory implements Factory<FirmwareVersionUseCaseImpl> {
  private final Provider<FirmwareRepository> firmwareRepositoryProvider;

  public FirmwareVersionUseCaseImpl_Factory(
      Provider<FirmwareRepository> firmwareRepositoryProvider) {
    this.firmwareRepositoryProvider = firmwareRepositoryProvider;
  }

  /**
   * Returns a new use case on every call; whether the repository is shared depends on what the
   * provider itself returns.
   */
  @Override
  public FirmwareVersionUseCaseImpl get() {
    return provideInstance(firmwareRepositoryProvider);
  }

  public static FirmwareVersionUseCaseImpl provideInstance(
      Provider<FirmwareRepository> firmwareRepositoryProvider) {
    return new FirmwareVersionUseCaseImpl(firmwareRepositoryProvider.get());
  }

  public static FirmwareVersionUseCaseImpl_Factory create(
      Provider<FirmwareRepository> firmwareRepositoryProvider) {
    return new FirmwareVersionUseCaseImpl_Factory(firmwareRepositoryProvider);
  }

  /**
   * Builds from a ready repository, bypassing the provider.
   */
  public static FirmwareVersionUseCaseImpl newFirmwareVersionUseCaseImpl(
      FirmwareRepository firmwareRepository) {
    return new FirmwareVersionUseCaseImpl(firmwareRepository);
  }
}
