/*
 * Supplies a FirmwareRepository to Dagger by passing a FirmwareRepositoryImpl from its provider
 * into AppModule.provideFirmwareRepository, which turns it into the FirmwareRepository binding.
 * Data flows from get() to provideInstance, which resolves the impl, and then to the proxy method,
 * which calls the module and null-checks the result.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.repository.firmware.FirmwareRepository;
import com.jalraren.android.repository.firmware.FirmwareRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideFirmwareRepositoryFactory implements Factory<FirmwareRepository> {
  private final AppModule module;

  /**
   * This provider is resolved lazily. Building this factory does not create the impl, and each
   * get() asks the provider again.
   */
  private final Provider<FirmwareRepositoryImpl> firmwareRepositoryProvider;

  public AppModule_ProvideFirmwareRepositoryFactory(AppModule module,
      Provider<FirmwareRepositoryImpl> firmwareRepositoryProvider) {
    this.module = module;
    this.firmwareRepositoryProvider = firmwareRepositoryProvider;
  }

  @Override
  public FirmwareRepository get() {
    return provideInstance(module, firmwareRepositoryProvider);
  }

  public static FirmwareRepository provideInstance(AppModule module,
      Provider<FirmwareRepositoryImpl> firmwareRepositoryProvider) {
    return proxyProvideFirmwareRepository(module, firmwareRepositoryProvider.get());
  }

  public static AppModule_ProvideFirmwareRepositoryFactory create(AppModule module,
      Provider<FirmwareRepositoryImpl> firmwareRepositoryProvider) {
    return new AppModule_ProvideFirmwareRepositoryFactory(module, firmwareRepositoryProvider);
  }

  public static FirmwareRepository proxyProvideFirmwareRepository(AppModule instance,
      FirmwareRepositoryImpl firmwareRepository) {
    // A null return from the module throws NullPointerException with this message, so the binding
    // is never filled with null.
    return Preconditions.checkNotNull(
        instance.provideFirmwareRepository(firmwareRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
