/*
 * Supplies ConfigNetworkUseCase instances to Dagger by adapting the concrete
 * ConfigNetworkUseCaseImpl through UseCaseModule.provideConfigNetworkUseCase. The instance get()
 * and the static provideInstance share one path: resolve the provider, call the module method,
 * then null-check the result.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.config_network.ConfigNetworkUseCase;
import com.jalraren.android.domain.interactor.api.config_network.ConfigNetworkUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideConfigNetworkUseCaseFactory implements Factory<ConfigNetworkUseCase> {
  private final UseCaseModule module;

  private final Provider<ConfigNetworkUseCaseImpl> useCaseProvider;

  public UseCaseModule_ProvideConfigNetworkUseCaseFactory(UseCaseModule module,
      Provider<ConfigNetworkUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public ConfigNetworkUseCase get() {
    return provideInstance(module, useCaseProvider);
  }

  /**
   * Static form of get(), usable without building a factory; provider.get() runs before the module
   * method, so a failing provider stops the chain before the module is touched.
   */
  public static ConfigNetworkUseCase provideInstance(UseCaseModule module,
      Provider<ConfigNetworkUseCaseImpl> useCaseProvider) {
    return proxyProvideConfigNetworkUseCase(module, useCaseProvider.get());
  }

  public static UseCaseModule_ProvideConfigNetworkUseCaseFactory create(UseCaseModule module,
      Provider<ConfigNetworkUseCaseImpl> useCaseProvider) {
    return new UseCaseModule_ProvideConfigNetworkUseCaseFactory(module, useCaseProvider);
  }

  public static ConfigNetworkUseCase proxyProvideConfigNetworkUseCase(UseCaseModule instance,
      ConfigNetworkUseCaseImpl useCase) {
    // Throws NullPointerException with this message when the module method yields null.
    return Preconditions.checkNotNull(
        instance.provideConfigNetworkUseCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
