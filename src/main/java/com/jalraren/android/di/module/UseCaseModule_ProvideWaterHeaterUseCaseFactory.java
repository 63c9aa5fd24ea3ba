/*
 * Provides WaterHeaterUseCase by passing a WaterHeaterUseCaseImpl, drawn from a Provider, into
 * UseCaseModule.provideWaterHeaterUseCase. The stored module and provider are fixed at
 * construction. get() sends them to provideInstance, which fetches the implementation. It then
 * calls proxyProvideWaterHeaterUseCase to invoke the module and refuse a null result.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.water_heater.WaterHeaterUseCase;
import com.jalraren.android.domain.interactor.api.water_heater.WaterHeaterUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideWaterHeaterUseCaseFactory implements Factory<WaterHeaterUseCase> {
    private final UseCaseModule module;
    private final Provider<WaterHeaterUseCaseImpl> useCaseProvider;

    public UseCaseModule_ProvideWaterHeaterUseCaseFactory(UseCaseModule module, Provider<WaterHeaterUseCaseImpl> useCaseProvider) {
        this.module = module;
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public WaterHeaterUseCase get() {
        return provideInstance(module, useCaseProvider);
    }

    public static WaterHeaterUseCase provideInstance(UseCaseModule module, Provider<WaterHeaterUseCaseImpl> useCaseProvider) {
        // Fetches a fresh value from useCaseProvider on each call. Any sharing of instances comes
        // from the provider's own scoping, not from this class.
        return proxyProvideWaterHeaterUseCase(module, useCaseProvider.get());
    }

    public static UseCaseModule_ProvideWaterHeaterUseCaseFactory create(UseCaseModule module, Provider<WaterHeaterUseCaseImpl> useCaseProvider) {
        return new UseCaseModule_ProvideWaterHeaterUseCaseFactory(module, useCaseProvider);
    }

    public static WaterHeaterUseCase proxyProvideWaterHeaterUseCase(UseCaseModule instance, WaterHeaterUseCaseImpl useCase) {
        // Preconditions.checkNotNull raises a NullPointerException with this message when the
        // module hands back null.
        return Preconditions.checkNotNull(instance.provideWaterHeaterUseCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
    }
}
