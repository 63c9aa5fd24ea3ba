/*
 * Supplies a PoolPumpOverviewViewModel.Factory to the dependency graph. It holds providers for an
 * EventReceiver, the power level, load shed and set override API use cases, and the pool pump
 * database use case. Control runs from get to the static provideInstance, which resolves every
 * provider. It then passes the results to proxyProvidePoolPumpOverviewViewModel, which calls
 * ViewModelModule.providePoolPumpOverviewViewModel and refuses a null result. The fields are final
 * and set only by the constructor, so one instance always resolves through the same five
 * providers.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.load_shed.LoadShedUseCase;
import com.jalraren.android.domain.interactor.api.power_level.PowerLevelUseCase;
import com.jalraren.android.domain.interactor.api.set_override.SetOverrideUseCase;
import com.jalraren.android.domain.interactor.db.devices.pool_pump.DBPoolPumpUseCase;
import com.jalraren.android.receiver.event.EventReceiver;
import com.jalraren.android.ui.fragment.overview.pool_pump.PoolPumpOverviewViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvidePoolPumpOverviewViewModelFactory implements Factory<PoolPumpOverviewViewModel.Factory> {
  private final ViewModelModule module;

  private final Provider<EventReceiver> eventReceiverProvider;

  private final Provider<PowerLevelUseCase> powerLevelUseCaseProvider;

  private final Provider<LoadShedUseCase> loadShedUseCaseProvider;

  /**
   * Provides the SetOverrideUseCase; the field keeps its setUser prefix and supplies the fourth
   * argument to the module method.
   */
  private final Provider<SetOverrideUseCase> setUserOverrideUseCaseProvider;

  private final Provider<DBPoolPumpUseCase> dbPoolPumpUseCaseProvider;

  public ViewModelModule_ProvidePoolPumpOverviewViewModelFactory(ViewModelModule module,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<PowerLevelUseCase> powerLevelUseCaseProvider,
      Provider<LoadShedUseCase> loadShedUseCaseProvider,
      Provider<SetOverrideUseCase> setUserOverrideUseCaseProvider,
      Provider<DBPoolPumpUseCase> dbPoolPumpUseCaseProvider) {
    this.module = module;
    this.eventReceiverProvider = eventReceiverProvider;
    this.powerLevelUseCaseProvider = powerLevelUseCaseProvider;
    this.loadShedUseCaseProvider = loadShedUseCaseProvider;
    this.setUserOverrideUseCaseProvider = setUserOverrideUseCaseProvider;
    this.dbPoolPumpUseCaseProvider = dbPoolPumpUseCaseProvider;
  }

  @Override
  public PoolPumpOverviewViewModel.Factory get() {
    // Nothing is cached between calls, so each get repeats the full resolution below.
    return provideInstance(module, eventReceiverProvider, powerLevelUseCaseProvider, loadShedUseCaseProvider, setUserOverrideUseCaseProvider, dbPoolPumpUseCaseProvider);
  }

  public static PoolPumpOverviewViewModel.Factory provideInstance(ViewModelModule module,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<PowerLevelUseCase> powerLevelUseCaseProvider,
      Provider<LoadShedUseCase> loadShedUseCaseProvider,
      Provider<SetOverrideUseCase> setUserOverrideUseCaseProvider,
      Provider<DBPoolPumpUseCase> dbPoolPumpUseCaseProvider) {
    // Java evaluates these arguments left to right, so the providers run in this order: event
    // receiver, power level, load shed, set override, then pool pump database. The order must
    // match providePoolPumpOverviewViewModel's parameters. All five types differ, so a mismatch
    // fails to compile rather than passing the wrong object.
    return proxyProvidePoolPumpOverviewViewModel(module, eventReceiverProvider.get(), powerLevelUseCaseProvider.get(), loadShedUseCaseProvider.get(), setUserOverrideUseCaseProvider.get(), dbPoolPumpUseCaseProvider.get());
  }

  public static ViewModelModule_ProvidePoolPumpOverviewViewModelFactory create(ViewModelModule module,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<PowerLevelUseCase> powerLevelUseCaseProvider,
      Provider<LoadShedUseCase> loadShedUseCaseProvider,
      Provider<SetOverrideUseCase> setUserOverrideUseCaseProvider,
      Provider<DBPoolPumpUseCase> dbPoolPumpUseCaseProvider) {
    // create only stores the providers, so no dependency is built until get is called.
    return new ViewModelModule_ProvidePoolPumpOverviewViewModelFactory(module, eventReceiverProvider, powerLevelUseCaseProvider, loadShedUseCaseProvider, setUserOverrideUseCaseProvider, dbPoolPumpUseCaseProvider);
  }

  public static PoolPumpOverviewViewModel.Factory proxyProvidePoolPumpOverviewViewModel(ViewModelModule instance,
      EventReceiver eventReceiver, PowerLevelUseCase powerLevelUseCase, LoadShedUseCase loadShedUseCase,
      SetOverrideUseCase setUserOverrideUseCase, DBPoolPumpUseCase dbPoolPumpUseCase) {
    // A null from the module method becomes a NullPointerException with this message, so callers
    // never receive a null factory.
    return Preconditions.checkNotNull(instance.providePoolPumpOverviewViewModel(eventReceiver, powerLevelUseCase, loadShedUseCase, setUserOverrideUseCase, dbPoolPumpUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
