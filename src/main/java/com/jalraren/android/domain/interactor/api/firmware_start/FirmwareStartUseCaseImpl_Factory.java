/*
 * Supplies FirmwareStartUseCaseImpl instances through Dagger's Factory interface. Its only state
 * is the FirmwareRepository provider. get() and the static provideInstance both resolve that
 * provider once per call and wrap the result in a new use case, so no instance is reused between
 * calls.
 */
package com.jalraren.android.domain.interactor.api.firmware_start;

import com.jalraren.android.repository.firmware.FirmwareRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirmwareStartUseCaseImpl_Factory implements Factory<FirmwareStartUseCaseImpl> {
  private final Provider<FirmwareRepository> firmwareRepositoryProvider;

  public FirmwareStartUseCaseImpl_Factory(Provider<FirmwareRepository> firmwareRepositoryProvider) {
    this.firmwareRepositoryProvider = firmwareRepositoryProvider;
  }

  @Override
  public FirmwareStartUseCaseImpl get() {
    return provideInstance(firmwareRepositoryProvider);
  }

  /**
   * Static, so code holding only a provider can build the use case without first creating a
   * factory.
   */
  public static FirmwareStartUseCaseImpl provideInstance(
      Provider<FirmwareRepository> firmwareRepositoryProvider) {
    return new FirmwareStartUseCaseImpl(firmwareRepositoryProvider.get());
  }

  public static FirmwareStartUseCaseImpl_Factory create(
      Provider<FirmwareRepository> firmwareRepositoryProvider) {
    return new FirmwareStartUseCaseImpl_Factory(firmwareRepositoryProvider);
  }

  /**
   * Direct path for a repository that is already resolved; no provider is touched.
   */
  public static FirmwareStartUseCaseImpl newFirmwareStartUseCaseImpl(
      FirmwareRepository firmwareRepository) {
    return new FirmwareStartUseCaseImpl(firmwareRepository);
  }
}
