/*
 * Binds UnregisterEndpointSnsUseCase to its implementation through
 * UseCaseModule.provideUnregisterEndpointSnsUseCase. Construction, or the static create, only
 * stores the module and the implementation provider. Later, each get() runs provideInstance, which
 * fetches an UnregisterEndpointSnsUseCaseImpl and hands it to
 * proxyProvideUnregisterEndpointSnsUseCase. That method calls the module and fails if the module
 * returns null.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.amazon_sns.unregister.UnregisterEndpointSnsUseCase;
import com.jalraren.android.domain.interactor.api.amazon_sns.unregister.UnregisterEndpointSnsUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideUnregisterEndpointSnsUseCaseFactory implements Factory<UnregisterEndpointSnsUseCase> {
    private final UseCaseModule module;
    private final Provider<UnregisterEndpointSnsUseCaseImpl> useCaseProvider;

    public UseCaseModule_ProvideUnregisterEndpointSnsUseCaseFactory(UseCaseModule module, Provider<UnregisterEndpointSnsUseCaseImpl> useCaseProvider) {
        this.module = module;
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public UnregisterEndpointSnsUseCase get() {
        return provideInstance(module, useCaseProvider);
    }

    /**
     * The implementation is requested anew on each call. No instance is kept in this class, so
     * repeated get() calls return whatever the provider and the module produce each time.
     */
    public static UnregisterEndpointSnsUseCase provideInstance(UseCaseModule module, Provider<UnregisterEndpointSnsUseCaseImpl> useCaseProvider) {
        return proxyProvideUnregisterEndpointSnsUseCase(module, useCaseProvider.get());
    }

    /**
     * Stores the two arguments without calling either one, so no use case is built until get()
     * runs.
     */
    public static UseCaseModule_ProvideUnregisterEndpointSnsUseCaseFactory create(UseCaseModule module, Provider<UnregisterEndpointSnsUseCaseImpl> useCaseProvider) {
        return new UseCaseModule_ProvideUnregisterEndpointSnsUseCaseFactory(module, useCaseProvider);
    }

    public static UnregisterEndpointSnsUseCase proxyProvideUnregisterEndpointSnsUseCase(UseCaseModule instance, UnregisterEndpointSnsUseCaseImpl useCase) {
        // A null return from the module method is turned into a NullPointerException carrying this
        // message, instead of reaching the caller.
        return Preconditions.checkNotNull(instance.provideUnregisterEndpointSnsUseCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
    }
}
