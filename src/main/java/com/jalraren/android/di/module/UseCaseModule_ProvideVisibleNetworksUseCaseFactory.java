/*
 * Turns a VisibleNetworksUseCaseImpl into the VisibleNetworksUseCase interface by routing it
 * through UseCaseModule.provideVisibleNetworksUseCase. get() delegates to the static
 * provideInstance, which asks the stored provider for the implementation. It then calls
 * proxyProvideVisibleNetworksUseCase, the single place where the module is invoked and its result
 * checked for null.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.visible_networks.VisibleNetworksUseCase;
import com.jalraren.android.domain.interactor.api.visible_networks.VisibleNetworksUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideVisibleNetworksUseCaseFactory implements Factory<VisibleNetworksUseCase> {
    private final UseCaseModule module;
    private final Provider<VisibleNetworksUseCaseImpl> useCaseProvider;

    public UseCaseModule_ProvideVisibleNetworksUseCaseFactory(UseCaseModule module, Provider<VisibleNetworksUseCaseImpl> useCaseProvider) {
        this.module = module;
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public VisibleNetworksUseCase get() {
        return provideInstance(module, useCaseProvider);
    }

    public static VisibleNetworksUseCase provideInstance(UseCaseModule module, Provider<VisibleNetworksUseCaseImpl> useCaseProvider) {
        // useCaseProvider.get() runs once per call, before the module method. If the provider
        // throws, the module is never reached.
        return proxyProvideVisibleNetworksUseCase(module, useCaseProvider.get());
    }

    public static UseCaseModule_ProvideVisibleNetworksUseCaseFactory create(UseCaseModule module, Provider<VisibleNetworksUseCaseImpl> useCaseProvider) {
        return new UseCaseModule_ProvideVisibleNetworksUseCaseFactory(module, useCaseProvider);
    }

    public static VisibleNetworksUseCase proxyProvideVisibleNetworksUseCase(UseCaseModule instance, VisibleNetworksUseCaseImpl useCase) {
        // Throws a NullPointerException with the given message if provideVisibleNetworksUseCase
        // returns null.
        return Preconditions.checkNotNull(instance.provideVisibleNetworksUseCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
    }
}
