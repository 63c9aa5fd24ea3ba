/*
 * Supplies an EVChargerOverviewViewModel.Factory by handing five dependencies to
 * ViewModelModule.provideEVChargerOverviewViewModel. They are an event receiver, the power level,
 * load shed and override use cases, and the EV charger database use case. The constructor and
 * create() only keep the module and the five providers. Each get() goes through provideInstance,
 * which resolves every provider in that fixed order. It passes the results to
 * proxyProvideEVChargerOverviewViewModel, where a null from the module is turned into an
 * exception.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.load_shed.LoadShedUseCase;
import com.jalraren.android.domain.interactor.api.power_level.PowerLevelUseCase;
import com.jalraren.android.domain.interactor.api.set_override.SetOverrideUseCase;
import com.jalraren.android.domain.interactor.db.devices.ev_charger.DBEVChargerUseCase;
import com.jalraren.android.receiver.event.EventReceiver;
import com.jalraren.android.ui.fragment.overview.ev_charger.EVChargerOverviewViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideEVChargerOverviewViewModelFactory implements Factory<EVChargerOverviewViewModel.Factory> {
  private final ViewModelModule module;

  private final Provider<EventReceiver> eventReceiverProvider;

  private final Provider<PowerLevelUseCase> powerLevelUseCaseProvider;

  private final Provider<LoadShedUseCase> loadShedUseCaseProvider;

  /**
   * Holds the provider for SetOverrideUseCase; its value reaches the module as the
   * setOverrideUseCase argument.
   */
  private final Provider<SetOverrideUseCase> setUserOverrideUseCaseProvider;

  private final Provider<DBEVChargerUseCase> dbEVChargerUseCaseProvider;

  public ViewModelModule_ProvideEVChargerOverviewViewModelFactory(ViewModelModule module,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<PowerLevelUseCase> powerLevelUseCaseProvider,
      Provider<LoadShedUseCase> loadShedUseCaseProvider,
      Provider<SetOverrideUseCase> setUserOverrideUseCaseProvider,
      Provider<DBEVChargerUseCase> dbEVChargerUseCaseProvider) {
    this.module = module;
    this.eventReceiverProvider = eventReceiverProvider;
    this.powerLevelUseCaseProvider = powerLevelUseCaseProvider;
    this.loadShedUseCaseProvider = loadShedUseCaseProvider;
    this.setUserOverrideUseCaseProvider = setUserOverrideUseCaseProvider;
    this.dbEVChargerUseCaseProvider = dbEVChargerUseCaseProvider;
  }

  @Override
  public EVChargerOverviewViewModel.Factory get() {
    // No instance is kept between calls, so two get() calls resolve all five providers twice and
    // call the module twice.
    return provideInstance(module, eventReceiverProvider, powerLevelUseCaseProvider, loadShedUseCaseProvider, setUserOverrideUseCaseProvider, dbEVChargerUseCaseProvider);
  }

  public static EVChargerOverviewViewModel.Factory provideInstance(ViewModelModule module,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<PowerLevelUseCase> powerLevelUseCaseProvider,
      Provider<LoadShedUseCase> loadShedUseCaseProvider,
      Provider<SetOverrideUseCase> setUserOverrideUseCaseProvider,
      Provider<DBEVChargerUseCase> dbEVChargerUseCaseProvider) {
    // Arguments are evaluated left to right, so an exception from any provider skips the providers
    // after it and the module call. Because the five parameter types all differ, passing them in
    // the wrong order would not compile.
    return proxyProvideEVChargerOverviewViewModel(module, eventReceiverProvider.get(), powerLevelUseCaseProvider.get(), loadShedUseCaseProvider.get(), setUserOverrideUseCaseProvider.get(), dbEVChargerUseCaseProvider.get());
  }

  public static ViewModelModule_ProvideEVChargerOverviewViewModelFactory create(
      ViewModelModule module, Provider<EventReceiver> eventReceiverProvider,
      Provider<PowerLevelUseCase> powerLevelUseCaseProvider,
      Provider<LoadShedUseCase> loadShedUseCaseProvider,
      Provider<SetOverrideUseCase> setUserOverrideUseCaseProvider,
      Provider<DBEVChargerUseCase> dbEVChargerUseCaseProvider) {
    // Returns a new wrapper without touching any provider; the dependencies are resolved only when
    // get() is later called.
    return new ViewModelModule_ProvideEVChargerOverviewViewModelFactory(module, eventReceiverProvider, powerLevelUseCaseProvider, loadShedUseCaseProvider, setUserOverrideUseCaseProvider, dbEVChargerUseCaseProvider);
  }

  public static EVChargerOverviewViewModel.Factory proxyProvideEVChargerOverviewViewModel(
      ViewModelModule instance, EventReceiver eventReceiver,
      PowerLevelUseCase powerLevelUseCase, LoadShedUseCase loadShedUseCase,
      SetOverrideUseCase setOverrideUseCase, DBEVChargerUseCase dbEVChargerUseCase) {
    // Preconditions.checkNotNull throws NullPointerException with this message when the module
    // returns null; otherwise it returns the module's result unchanged.
    return Preconditions.checkNotNull(instance.provideEVChargerOverviewViewModel(eventReceiver, powerLevelUseCase, loadShedUseCase, setOverrideUseCase, dbEVChargerUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
