/*
 * Supplies GetAllSchedulesUseCaseImpl instances through Dagger's Factory interface, resolving the
 * CloudRepository dependency lazily from a Provider.
 */
package com.jalraren.android.domain.interactor.api.schedule.get;

import com.jalraren.android.repository.cloud.CloudRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAllSchedulesUseCaseImpl_Factory implements Factory<GetAllSchedulesUseCaseImpl> {
  /**
   * The provider is held rather than the repository itself, so nothing is looked up until get
   * runs.
   */
  private final Provider<CloudRepository> cloudRepositoryProvider;

  public GetAllSchedulesUseCaseImpl_Factory(Provider<CloudRepository> cloudRepositoryProvider) {
    this.cloudRepositoryProvider = cloudRepositoryProvider;
  }

  @Override
  public GetAllSchedulesUseCaseImpl get() {
    return provideInstance(cloudRepositoryProvider);
  }

  public static GetAllSchedulesUseCaseImpl provideInstance(
      Provider<CloudRepository> cloudRepositoryProvider) {
    // The repository is fetched at this moment, once for each new use case.
    return new GetAllSchedulesUseCaseImpl(cloudRepositoryProvider.get());
  }

  public static GetAllSchedulesUseCaseImpl_Factory create(
      Provider<CloudRepository> cloudRepositoryProvider) {
    return new GetAllSchedulesUseCaseImpl_Factory(cloudRepositoryProvider);
  }

  /**
   * Direct constructor route for callers that already have a repository and need no provider.
   */
  public static GetAllSchedulesUseCaseImpl newGetAllSchedulesUseCaseImpl(
      CloudRepository cloudRepository) {
    return new GetAllSchedulesUseCaseImpl(cloudRepository);
  }
}
