/*
 * Creates SaveAsNewScheduleUseCaseImpl objects on demand: create wraps a CloudRepository Provider,
 * and each get call pulls a repository from it and passes it to the constructor.
 */
package com.jalraren.android.domain.interactor.api.schedule.save_as_new;

import com.jalraren.android.repository.cloud.CloudRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveAsNewScheduleUseCaseImpl_Factory implements Factory<SaveAsNewScheduleUseCaseImpl> {
  private final Provider<CloudRepository> cloudRepositoryProvider;

  public SaveAsNewScheduleUseCaseImpl_Factory(Provider<CloudRepository> cloudRepositoryProvider) {
    this.cloudRepositoryProvider = cloudRepositoryProvider;
  }

  @Override
  public SaveAsNewScheduleUseCaseImpl get() {
    // Delegates to the static path, so both routes build the object the same way.
    return provideInstance(cloudRepositoryProvider);
  }

  public static SaveAsNewScheduleUseCaseImpl provideInstance(
      Provider<CloudRepository> cloudRepositoryProvider) {
    return new SaveAsNewScheduleUseCaseImpl(cloudRepositoryProvider.get());
  }

  /**
   * Only stores the provider; no repository is requested until get.
   */
  public static SaveAsNewScheduleUseCaseImpl_Factory create(
      Provider<CloudRepository> cloudRepositoryProvider) {
    return new SaveAsNewScheduleUseCaseImpl_Factory(cloudRepositoryProvider);
  }

  /**
   * Wraps an already resolved repository without involving any provider.
   */
  public static SaveAsNewScheduleUseCaseImpl newSaveAsNewScheduleUseCaseImpl(
      CloudRepository cloudRepository) {
    return new SaveAsNewScheduleUseCaseImpl(cloudRepository);
  }
}
