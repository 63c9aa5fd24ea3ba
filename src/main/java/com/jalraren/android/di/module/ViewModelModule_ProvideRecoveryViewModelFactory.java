/*
 * Supplies RecoveryViewModel.Factory objects from a ViewModelModule and a single RecoveryUseCase
 * Provider. get() resolves the Provider, passes the use case to provideRecoveryViewModel and
 * rejects a null result, with no caching between calls.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.recovery.RecoveryUseCase;
import com.jalraren.android.ui.fragment.recovery.RecoveryViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideRecoveryViewModelFactory implements Factory<RecoveryViewModel.Factory> {
  private final ViewModelModule module;

  private final Provider<RecoveryUseCase> recoveryUseCaseProvider;

  public ViewModelModule_ProvideRecoveryViewModelFactory(ViewModelModule module,
      Provider<RecoveryUseCase> recoveryUseCaseProvider) {
    this.module = module;
    this.recoveryUseCaseProvider = recoveryUseCaseProvider;
  }

  @Override
  public RecoveryViewModel.Factory get() {
    return provideInstance(module, recoveryUseCaseProvider);
  }

  public static RecoveryViewModel.Factory provideInstance(ViewModelModule module,
      Provider<RecoveryUseCase> recoveryUseCaseProvider) {
    // The Provider is asked anew on every call. Whether it returns the same use case each time
    // depends on how it is scoped.
    return proxyProvideRecoveryViewModel(module, recoveryUseCaseProvider.get());
  }

  public static ViewModelModule_ProvideRecoveryViewModelFactory create(ViewModelModule module,
      Provider<RecoveryUseCase> recoveryUseCaseProvider) {
    return new ViewModelModule_ProvideRecoveryViewModelFactory(module, recoveryUseCaseProvider);
  }

  public static RecoveryViewModel.Factory proxyProvideRecoveryViewModel(ViewModelModule instance,
      RecoveryUseCase recoveryUseCase) {
    // A null from the module becomes a NullPointerException carrying this message, so callers
    // never see null.
    return Preconditions.checkNotNull(instance.provideRecoveryViewModel(recoveryUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
