/*
 * Builds SendCodeUseCaseImpl objects whose single dependency is a FirmwareRepository, obtained
 * from a Provider each time an instance is wanted.
 */
package com.jalraren.android.domain.interactor.api.send_code;

import com.jalraren.android.repository.firmware.FirmwareRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendCodeUseCaseImpl_Factory implements Factory<SendCodeUseCaseImpl> {
  private final Provider<FirmwareRepository> firmwareRepositoryProvider;

  public SendCodeUseCaseImpl_Factory(Provider<FirmwareRepository> firmwareRepositoryProvider) {
    this.firmwareRepositoryProvider = firmwareRepositoryProvider;
  }

  @Override
  public SendCodeUseCaseImpl get() {
    // Routes through provideInstance, so each call builds a fresh use case and makes a fresh
    // provider lookup.
    return provideInstance(firmwareRepositoryProvider);
  }

  public static SendCodeUseCaseImpl provideInstance(
      Provider<FirmwareRepository> firmwareRepositoryProvider) {
    return new SendCodeUseCaseImpl(firmwareRepositoryProvider.get());
  }

  /**
   * Wrapping the provider defers the firmware repository lookup until get.
   */
  public static SendCodeUseCaseImpl_Factory create(
      Provider<FirmwareRepository> firmwareRepositoryProvider) {
    return new SendCodeUseCaseImpl_Factory(firmwareRepositoryProvider);
  }

  /**
   * Builds from a repository already in hand, with no provider involved.
   */
  public static SendCodeUseCaseImpl newSendCodeUseCaseImpl(
      FirmwareRepository firmwareRepository) {
    return new SendCodeUseCaseImpl(firmwareRepository);
  }
}
