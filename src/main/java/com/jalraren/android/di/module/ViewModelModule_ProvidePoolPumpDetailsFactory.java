/*
 * Supplies a PoolPumpDetailsViewModel.Factory to the dependency graph by asking
 * ViewModelModule.providePoolPumpDetails to build it. The class holds providers for an
 * EventReceiver and a DBPoolPumpUseCase and resolves them only when get runs. create builds the
 * factory, get goes through provideInstance, and proxyProvidePoolPumpDetails makes the module call
 * and rejects a null result.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.db.devices.pool_pump.DBPoolPumpUseCase;
import com.jalraren.android.receiver.event.EventReceiver;
import com.jalraren.android.ui.fragment.details.pool_pump.PoolPumpDetailsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvidePoolPumpDetailsFactory implements Factory<PoolPumpDetailsViewModel.Factory> {
  /**
   * The module instance whose provide method does the actual construction; the constructor sets it
   * once.
   */
  private final ViewModelModule module;

  private final Provider<EventReceiver> eventReceiverProvider;

  private final Provider<DBPoolPumpUseCase> dbPoolPumpUseCaseProvider;

  public ViewModelModule_ProvidePoolPumpDetailsFactory(ViewModelModule module,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<DBPoolPumpUseCase> dbPoolPumpUseCaseProvider) {
    this.module = module;
    this.eventReceiverProvider = eventReceiverProvider;
    this.dbPoolPumpUseCaseProvider = dbPoolPumpUseCaseProvider;
  }

  @Override
  public PoolPumpDetailsViewModel.Factory get() {
    // Each call resolves both providers again, so whether the same dependencies come back depends
    // on how those providers are scoped.
    return provideInstance(module, eventReceiverProvider, dbPoolPumpUseCaseProvider);
  }

  public static PoolPumpDetailsViewModel.Factory provideInstance(ViewModelModule module,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<DBPoolPumpUseCase> dbPoolPumpUseCaseProvider) {
    // Arguments follow the module method's parameter order: event receiver first, then the pool
    // pump database use case.
    return proxyProvidePoolPumpDetails(module, eventReceiverProvider.get(), dbPoolPumpUseCaseProvider.get());
  }

  public static ViewModelModule_ProvidePoolPumpDetailsFactory create(ViewModelModule module,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<DBPoolPumpUseCase> dbPoolPumpUseCaseProvider) {
    return new ViewModelModule_ProvidePoolPumpDetailsFactory(module, eventReceiverProvider, dbPoolPumpUseCaseProvider);
  }

  public static PoolPumpDetailsViewModel.Factory proxyProvidePoolPumpDetails(ViewModelModule instance,
      EventReceiver eventReceiver, DBPoolPumpUseCase dbPoolPumpUseCase) {
    // A null from the module throws NullPointerException with this message instead of reaching the
    // caller.
    return Preconditions.checkNotNull(instance.providePoolPumpDetails(eventReceiver, dbPoolPumpUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
