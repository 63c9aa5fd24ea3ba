/*
 * Supplies a ProvisionRepository to Dagger. On each get() call it asks the held AppModule for one
 * and rejects a null result.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.repository.provision.ProvisionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideDataRepositoryFactory implements Factory<ProvisionRepository> {
  private final AppModule module;

  public AppModule_ProvideDataRepositoryFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ProvisionRepository get() {
    return provideInstance(module);
  }

  public static ProvisionRepository provideInstance(AppModule module) {
    return proxyProvideDataRepository(module);
  }

  public static AppModule_ProvideDataRepositoryFactory create(AppModule module) {
    return new AppModule_ProvideDataRepositoryFactory(module);
  }

  /**
   * If provideDataRepository returns null, this throws NullPointerException with the message
   * below, so callers never receive a null repository. A null module fails earlier, on the method
   * call itself.
   */
  public static ProvisionRepository proxyProvideDataRepository(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDataRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
