/*
 * Produces WaterHeaterUseCaseImpl instances as a Dagger Factory, each built from whatever
 * CloudRepository the stored Provider returns at the time get() is invoked.
 */
package com.jalraren.android.domain.interactor.api.water_heater;

import com.jalraren.android.repository.cloud.CloudRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WaterHeaterUseCaseImpl_Factory implements Factory<WaterHeaterUseCaseImpl> {
  private final Provider<CloudRepository> cloudRepositoryProvider;

  public WaterHeaterUseCaseImpl_Factory(Provider<CloudRepository> cloudRepositoryProvider) {
    this.cloudRepositoryProvider = cloudRepositoryProvider;
  }

  @Override
  public WaterHeaterUseCaseImpl get() {
    // Delegates to the static path, so instance and static construction share one code route.
    return provideInstance(cloudRepositoryProvider);
  }

  public static WaterHeaterUseCaseImpl provideInstance(
      Provider<CloudRepository> cloudRepositoryProvider) {
    return new WaterHeaterUseCaseImpl(cloudRepositoryProvider.get());
  }

  public static WaterHeaterUseCaseImpl_Factory create(
      Provider<CloudRepository> cloudRepositoryProvider) {
    return new WaterHeaterUseCaseImpl_Factory(cloudRepositoryProvider);
  }

  /**
   * Direct constructor call for callers that already hold a CloudRepository, with no Provider
   * lookup.
   */
  public static WaterHeaterUseCaseImpl newWaterHeaterUseCaseImpl(CloudRepository cloudRepository) {
    return new WaterHeaterUseCaseImpl(cloudRepository);
  }
}
