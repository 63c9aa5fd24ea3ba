/*
 * Performs field injection on an already-constructed PushService. injectMembers resolves each
 * provider and writes the result straight into the service's preference and
 * registerEndpointSnsUseCase fields. This is why those fields cannot be private.
 */
package com.jalraren.android.service;

import com.jalraren.android.domain.interactor.api.amazon_sns.register.RegisterEndpointSnsUseCase;
import com.jalraren.android.repository.preference.PreferenceRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushService_MembersInjector implements MembersInjector<PushService> {
  private final Provider<PreferenceRepository> preferenceProvider;

  private final Provider<RegisterEndpointSnsUseCase> registerEndpointSnsUseCaseProvider;

  public PushService_MembersInjector(Provider<PreferenceRepository> preferenceProvider,
      Provider<RegisterEndpointSnsUseCase> registerEndpointSnsUseCaseProvider) {
    this.preferenceProvider = preferenceProvider;
    this.registerEndpointSnsUseCaseProvider = registerEndpointSnsUseCaseProvider;
  }

  public static MembersInjector<PushService> create(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<RegisterEndpointSnsUseCase> registerEndpointSnsUseCaseProvider) {
    return new PushService_MembersInjector(preferenceProvider, registerEndpointSnsUseCaseProvider);
  }

  /**
   * Sets preference first, then the use case; providers are queried anew on every call, so
   * injecting the same service twice replaces both references.
   */
  @Override
  public void injectMembers(PushService instance) {
    injectPreference(instance, preferenceProvider.get());
    injectRegisterEndpointSnsUseCase(instance, registerEndpointSnsUseCaseProvider.get());
  }

  /**
   * Static setters let a component inject one field without holding an injector object.
   */
  public static void injectPreference(PushService instance, PreferenceRepository preference) {
    instance.preference = preference;
  }

  public static void injectRegisterEndpointSnsUseCase(PushService instance,
      RegisterEndpointSnsUseCase registerEndpointSnsUseCase) {
    instance.registerEndpointSnsUseCase = registerEndpointSnsUseCase;
  }
}
