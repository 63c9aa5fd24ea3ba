/*
 * Supplies a ThermostatUseCase by taking a ThermostatUseCaseImpl from a Provider and passing it to
 * UseCaseModule.provideThermostatUseCase. Callers that ask for the interface receive whatever that
 * module method returns. The instance get() and the static helpers share one path: get() forwards
 * its two stored fields, provideInstance pulls the implementation, and
 * proxyProvideThermostatUseCase calls the module and rejects a null result.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.thermostat.ThermostatUseCase;
import com.jalraren.android.domain.interactor.api.thermostat.ThermostatUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideThermostatUseCaseFactory implements Factory<ThermostatUseCase> {
    private final UseCaseModule module;
    private final Provider<ThermostatUseCaseImpl> useCaseProvider;

    public UseCaseModule_ProvideThermostatUseCaseFactory(UseCaseModule module, Provider<ThermostatUseCaseImpl> useCaseProvider) {
        this.module = module;
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public ThermostatUseCase get() {
        return provideInstance(module, useCaseProvider);
    }

    /**
     * Calls useCaseProvider.get() on every invocation and caches nothing here. Whether two calls
     * share one implementation depends only on how that provider is scoped.
     */
    public static ThermostatUseCase provideInstance(UseCaseModule module, Provider<ThermostatUseCaseImpl> useCaseProvider) {
        return proxyProvideThermostatUseCase(module, useCaseProvider.get());
    }

    public static UseCaseModule_ProvideThermostatUseCaseFactory create(UseCaseModule module, Provider<ThermostatUseCaseImpl> useCaseProvider) {
        return new UseCaseModule_ProvideThermostatUseCaseFactory(module, useCaseProvider);
    }

    public static ThermostatUseCase proxyProvideThermostatUseCase(UseCaseModule instance, ThermostatUseCaseImpl useCase) {
        // Preconditions.checkNotNull throws a NullPointerException with this message when the
        // module method returns null.
        return Preconditions.checkNotNull(instance.provideThermostatUseCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
    }
}
