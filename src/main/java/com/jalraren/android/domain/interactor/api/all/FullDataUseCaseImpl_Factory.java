/*
 * Builds FullDataUseCaseImpl objects from a CloudRepository provider. get calls provideInstance,
 * which takes a repository from the provider on each call and constructs a new
 * FullDataUseCaseImpl; newFullDataUseCaseImpl does the same with a repository already given, and
 * create wraps a provider in a factory.
 */
package com.jalraren.android.domain.interactor.api.all;

import com.jalraren.android.repository.cloud.CloudRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FullDataUseCaseImpl_Factory implements Factory<FullDataUseCaseImpl> {
  private final Provider<CloudRepository> cloudRepositoryProvider;

  public FullDataUseCaseImpl_Factory(Provider<CloudRepository> cloudRepositoryProvider) {
    this.cloudRepositoryProvider = cloudRepositoryProvider;
  }

  @Override
  public FullDataUseCaseImpl get() {
    return provideInstance(cloudRepositoryProvider);
  }

  public static FullDataUseCaseImpl provideInstance(
      Provider<CloudRepository> cloudRepositoryProvider) {
    // A new instance on every call; no instance is cached here.
    return new FullDataUseCaseImpl(cloudRepositoryProvider.get());
  }

  public static FullDataUseCaseImpl_Factory create(
      Provider<CloudRepository> cloudRepositoryProvider) {
    return new FullDataUseCaseImpl_Factory(cloudRepositoryProvider);
  }

  public static FullDataUseCaseImpl newFullDataUseCaseImpl(CloudRepository cloudRepository) {
    return new FullDataUseCaseImpl(cloudRepository);
  }
}
