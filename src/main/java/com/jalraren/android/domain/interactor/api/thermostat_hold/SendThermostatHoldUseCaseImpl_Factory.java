/*
 * Supplies new SendThermostatHoldUseCaseImpl objects through Dagger's Factory interface, pulling a
 * CloudRepository from the held Provider on every get() call and passing it to the constructor.
 */
package com.jalraren.android.domain.interactor.api.thermostat_hold;

import com.jalraren.android.repository.cloud.CloudRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendThermostatHoldUseCaseImpl_Factory implements Factory<SendThermostatHoldUseCaseImpl> {
  /**
   * Read only inside get(); a null value is stored unchecked and fails with NullPointerException
   * on the first get().
   */
  private final Provider<CloudRepository> cloudRepositoryProvider;

  public SendThermostatHoldUseCaseImpl_Factory(Provider<CloudRepository> cloudRepositoryProvider) {
    this.cloudRepositoryProvider = cloudRepositoryProvider;
  }

  @Override
  public SendThermostatHoldUseCaseImpl get() {
    // Nothing is cached here, so two get() calls construct two separate use case objects.
    return provideInstance(cloudRepositoryProvider);
  }

  public static SendThermostatHoldUseCaseImpl provideInstance(
      Provider<CloudRepository> cloudRepositoryProvider) {
    return new SendThermostatHoldUseCaseImpl(cloudRepositoryProvider.get());
  }

  public static SendThermostatHoldUseCaseImpl_Factory create(
      Provider<CloudRepository> cloudRepositoryProvider) {
    return new SendThermostatHoldUseCaseImpl_Factory(cloudRepositoryProvider);
  }

  public static SendThermostatHoldUseCaseImpl newSendThermostatHoldUseCaseImpl(
      CloudRepository cloudRepository) {
    return new SendThermostatHoldUseCaseImpl(cloudRepository);
  }
}
