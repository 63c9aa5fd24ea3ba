/*
 * Yields a CloudRepository by feeding the CloudRepositoryImpl from its provider to
 * AppModule.provideAuthDataSource. The call chain is get(), then provideInstance, which resolves
 * the implementation, then proxyProvideAuthDataSource, which calls the module and rejects a null
 * result.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.repository.cloud.CloudRepository;
import com.jalraren.android.repository.cloud.CloudRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAuthDataSourceFactory implements Factory<CloudRepository> {
  private final AppModule module;

  private final Provider<CloudRepositoryImpl> cloudRepositoryProvider;

  public AppModule_ProvideAuthDataSourceFactory(AppModule module,
      Provider<CloudRepositoryImpl> cloudRepositoryProvider) {
    this.module = module;
    this.cloudRepositoryProvider = cloudRepositoryProvider;
  }

  @Override
  public CloudRepository get() {
    return provideInstance(module, cloudRepositoryProvider);
  }

  public static CloudRepository provideInstance(AppModule module,
      Provider<CloudRepositoryImpl> cloudRepositoryProvider) {
    return proxyProvideAuthDataSource(module, cloudRepositoryProvider.get());
  }

  public static AppModule_ProvideAuthDataSourceFactory create(AppModule module,
      Provider<CloudRepositoryImpl> cloudRepositoryProvider) {
    return new AppModule_ProvideAuthDataSourceFactory(module, cloudRepositoryProvider);
  }

  /**
   * Because this is static and public, a caller that already holds a CloudRepositoryImpl can reach
   * the module method with the same null check and without any Provider.
   */
  public static CloudRepository proxyProvideAuthDataSource(AppModule instance,
      CloudRepositoryImpl cloudRepository) {
    return Preconditions.checkNotNull(instance.provideAuthDataSource(cloudRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
