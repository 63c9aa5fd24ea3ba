/*
 * Builds FirmwareFinishUseCaseImpl objects for Dagger. get() hands the stored repository provider
 * to provideInstance, which pulls one FirmwareRepository from it and passes that to the
 * constructor. The factory holds no other state, so each get() makes a fresh use case.
 */
package com.jalraren.android.domain.interactor.api.firmware_finish;

import com.jalraren.android.repository.firmware.FirmwareRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirmwareFinishUseCaseImpl_Factory implements Factory<FirmwareFinishUseCaseImpl> {
  /**
   * Kept unresolved, so the repository is fetched at each get() rather than when the factory is
   * built.
   */
  private final Provider<FirmwareRepository> firmwareRepositoryProvider;

  public FirmwareFinishUseCaseImpl_Factory(
      Provider<FirmwareRepository> firmwareRepositoryProvider) {
    this.firmwareRepositoryProvider = firmwareRepositoryProvider;
  }

  @Override
  public FirmwareFinishUseCaseImpl get() {
    return provideInstance(firmwareRepositoryProvider);
  }

  public static FirmwareFinishUseCaseImpl provideInstance(
      Provider<FirmwareRepository> firmwareRepositoryProvider) {
    return new FirmwareFinishUseCaseImpl(firmwareRepositoryProvider.get());
  }

  public static FirmwareFinishUseCaseImpl_Factory create(
      Provider<FirmwareRepository> firmwareRepositoryProvider) {
    return new FirmwareFinishUseCaseImpl_Factory(firmwareRepositoryProvider);
  }

  /**
   * Skips the provider for callers that already hold a repository.
   */
  public static FirmwareFinishUseCaseImpl newFirmwareFinishUseCaseImpl(
      FirmwareRepository firmwareRepository) {
    return new FirmwareFinishUseCaseImpl(firmwareRepository);
  }
}
