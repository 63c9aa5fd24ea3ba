/*
 * Supplies SettingsViewModel.Factory objects from a ViewModelModule and four Providers: network
 * receiver, preference repository, and the register and unregister use cases. get() passes the
 * fields to provideInstance, which resolves the Providers in that order. The proxy method then
 * calls provideSettingsViewModel and rejects a null result. Nothing is cached, so every get()
 * invokes the module method again.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.amazon_sns.register.RegisterEndpointSnsUseCase;
import com.jalraren.android.domain.interactor.api.amazon_sns.unregister.UnregisterEndpointSnsUseCase;
import com.jalraren.android.receiver.network.NetworkReceiver;
import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.fragment.settings.SettingsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideSettingsViewModelFactory implements Factory<SettingsViewModel.Factory> {
  private final ViewModelModule module;

  /**
   * Here the network receiver comes before the preference repository, unlike the provision
   * factories. The field and parameter order must follow provideSettingsViewModel's own argument
   * order.
   */
  private final Provider<NetworkReceiver> networkReceiverProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<RegisterEndpointSnsUseCase> registerEndpointSnsUseCaseProvider;

  private final Provider<UnregisterEndpointSnsUseCase> unregisterEndpointSnsUseCaseProvider;

  /**
   * Stores the five references without checks. A null only shows up when get() dereferences it.
   */
  public ViewModelModule_ProvideSettingsViewModelFactory(ViewModelModule module,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<RegisterEndpointSnsUseCase> registerEndpointSnsUseCaseProvider,
      Provider<UnregisterEndpointSnsUseCase> unregisterEndpointSnsUseCaseProvider) {
    this.module = module;
    this.networkReceiverProvider = networkReceiverProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.registerEndpointSnsUseCaseProvider = registerEndpointSnsUseCaseProvider;
    this.unregisterEndpointSnsUseCaseProvider = unregisterEndpointSnsUseCaseProvider;
  }

  @Override
  public SettingsViewModel.Factory get() {
    // Forwards the fields unchanged, keeping the instance path and the static path identical.
    return provideInstance(module, networkReceiverProvider, preferenceRepositoryProvider, registerEndpointSnsUseCaseProvider, unregisterEndpointSnsUseCaseProvider);
  }

  public static SettingsViewModel.Factory provideInstance(ViewModelModule module,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<RegisterEndpointSnsUseCase> registerEndpointSnsUseCaseProvider,
      Provider<UnregisterEndpointSnsUseCase> unregisterEndpointSnsUseCaseProvider) {
    // Providers are resolved left to right. If one throws, the later use cases are not requested
    // and no settings factory is produced.
    return proxyProvideSettingsViewModel(module, networkReceiverProvider.get(), preferenceRepositoryProvider.get(), registerEndpointSnsUseCaseProvider.get(), unregisterEndpointSnsUseCaseProvider.get());
  }

  public static ViewModelModule_ProvideSettingsViewModelFactory create(ViewModelModule module,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<RegisterEndpointSnsUseCase> registerEndpointSnsUseCaseProvider,
      Provider<UnregisterEndpointSnsUseCase> unregisterEndpointSnsUseCaseProvider) {
    return new ViewModelModule_ProvideSettingsViewModelFactory(module, networkReceiverProvider, preferenceRepositoryProvider, registerEndpointSnsUseCaseProvider, unregisterEndpointSnsUseCaseProvider);
  }

  public static SettingsViewModel.Factory proxyProvideSettingsViewModel(ViewModelModule instance,
      NetworkReceiver networkReceiver, PreferenceRepository preferenceRepository,
      RegisterEndpointSnsUseCase registerEndpointSnsUseCase,
      UnregisterEndpointSnsUseCase unregisterEndpointSnsUseCase) {
    // Throws NullPointerException with this message when the module returns null. The returned
    // object is otherwise exactly what the module built.
    return Preconditions.checkNotNull(instance.provideSettingsViewModel(networkReceiver, preferenceRepository, registerEndpointSnsUseCase, unregisterEndpointSnsUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
