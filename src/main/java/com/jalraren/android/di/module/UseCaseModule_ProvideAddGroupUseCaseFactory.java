/*
 * Produces the AddGroupUseCase binding. On every get() it takes an AddGroupUseCaseImpl from its
 * provider and returns what UseCaseModule.provideAddGroupUseCase makes of it, after a null check.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.add_group.AddGroupUseCase;
import com.jalraren.android.domain.interactor.api.add_group.AddGroupUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Stores its inputs only; nothing is resolved until get() runs.
 */
public final class UseCaseModule_ProvideAddGroupUseCaseFactory implements Factory<AddGroupUseCase> {
  private final UseCaseModule module;

  private final Provider<AddGroupUseCaseImpl> useCaseProvider;

  public UseCaseModule_ProvideAddGroupUseCaseFactory(UseCaseModule module,
      Provider<AddGroupUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public AddGroupUseCase get() {
    return provideInstance(module, useCaseProvider);
  }

  public static AddGroupUseCase provideInstance(UseCaseModule module,
      Provider<AddGroupUseCaseImpl> useCaseProvider) {
    // Resolves the implementation before calling the module, so a failure while building it
    // surfaces here, before the module method runs.
    return proxyProvideAddGroupUseCase(module, useCaseProvider.get());
  }

  public static UseCaseModule_ProvideAddGroupUseCaseFactory create(UseCaseModule module,
      Provider<AddGroupUseCaseImpl> useCaseProvider) {
    return new UseCaseModule_ProvideAddGroupUseCaseFactory(module, useCaseProvider);
  }

  public static AddGroupUseCase proxyProvideAddGroupUseCase(UseCaseModule instance,
      AddGroupUseCaseImpl useCase) {
    // Throws NullPointerException carrying this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideAddGroupUseCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
