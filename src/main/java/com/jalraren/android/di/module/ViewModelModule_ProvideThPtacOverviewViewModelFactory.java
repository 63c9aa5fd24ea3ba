/*
 * Supplies a ThPtacOverviewViewModel.Factory through Dagger's Factory interface by delegating to
 * ViewModelModule.provideThPtacOverviewViewModel. An instance holds the module and seven
 * providers. Each get() resolves every provider in parameter order, passes the results to the
 * module method, and turns a null result into a NullPointerException. Nothing is cached here, so
 * every get() reaches the module method again. The static create and proxy methods let a caller
 * build this object, or call the module method directly, without going through an instance.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.fan_mode.FanModeUseCase;
import com.jalraren.android.domain.interactor.api.set_override.SetOverrideUseCase;
import com.jalraren.android.domain.interactor.api.setpoint.SetpointUseCase;
import com.jalraren.android.domain.interactor.api.thermostat_hold.SendThermostatHoldUseCase;
import com.jalraren.android.domain.interactor.api.thermostat_mode.ThermostatModeUseCase;
import com.jalraren.android.domain.interactor.db.devices.thermostat.DBThermostatUseCase;
import com.jalraren.android.receiver.event.EventReceiver;
import com.jalraren.android.ui.fragment.overview.thermostat.ptac.ThPtacOverviewViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideThPtacOverviewViewModelFactory implements Factory<ThPtacOverviewViewModel .Factory> {
  /**
   * The module whose instance method does the real construction, so the object itself has to be
   * kept, not only its class.
   */
  private final ViewModelModule module;

  private final javax.inject.Provider<EventReceiver> eventReceiverProvider;

  private final javax.inject.Provider<ThermostatModeUseCase> thermostatModeUseCaseProvider;

  private final javax.inject.Provider<FanModeUseCase> fanModeUseCaseProvider;

  private final javax.inject.Provider<SetpointUseCase> setpointUseCaseProvider;

  private final javax.inject.Provider<SendThermostatHoldUseCase> sendThermostatHoldUseCaseProvider;

  private final javax.inject.Provider<SetOverrideUseCase> setUserOverrideUseCaseProvider;

  /**
   * Uses the imported Provider name, which is the same javax.inject.Provider type as the fully
   * qualified fields above.
   */
  private final Provider<DBThermostatUseCase> dbThermostatUseCaseProvider;

  public ViewModelModule_ProvideThPtacOverviewViewModelFactory(ViewModelModule module,
      javax.inject.Provider<EventReceiver> eventReceiverProvider,
      Provider<ThermostatModeUseCase> thermostatModeUseCaseProvider,
      Provider<FanModeUseCase> fanModeUseCaseProvider,
      Provider<SetpointUseCase> setpointUseCaseProvider,
      Provider<SendThermostatHoldUseCase> sendThermostatHoldUseCaseProvider,
      Provider<SetOverrideUseCase> setUserOverrideUseCaseProvider,
      Provider<DBThermostatUseCase> dbThermostatUseCaseProvider) {
    // Only stores references and invokes no provider, so a failing dependency shows up on the
    // first get(), not at construction.
    this.module = module;
    this.eventReceiverProvider = eventReceiverProvider;
    this.thermostatModeUseCaseProvider = thermostatModeUseCaseProvider;
    this.fanModeUseCaseProvider = fanModeUseCaseProvider;
    this.setpointUseCaseProvider = setpointUseCaseProvider;
    this.sendThermostatHoldUseCaseProvider = sendThermostatHoldUseCaseProvider;
    this.setUserOverrideUseCaseProvider = setUserOverrideUseCaseProvider;
    this.dbThermostatUseCaseProvider = dbThermostatUseCaseProvider;
  }

  @Override
  public ThPtacOverviewViewModel.Factory get() {
    // Passes the stored fields to the static path, so instance callers and static callers share
    // one construction route.
    return provideInstance(module, eventReceiverProvider, thermostatModeUseCaseProvider, fanModeUseCaseProvider, setpointUseCaseProvider, sendThermostatHoldUseCaseProvider, setUserOverrideUseCaseProvider, dbThermostatUseCaseProvider);
  }

  public static ThPtacOverviewViewModel.Factory provideInstance(ViewModelModule module,
      javax.inject.Provider<EventReceiver> eventReceiverProvider,
      Provider<ThermostatModeUseCase> thermostatModeUseCaseProvider,
      Provider<FanModeUseCase> fanModeUseCaseProvider,
      Provider<SetpointUseCase> setpointUseCaseProvider,
      Provider<SendThermostatHoldUseCase> sendThermostatHoldUseCaseProvider,
      Provider<SetOverrideUseCase> setUserOverrideUseCaseProvider,
      Provider<DBThermostatUseCase> dbThermostatUseCaseProvider) {
    // Java evaluates arguments left to right, so the providers are resolved in this order: event
    // receiver, thermostat mode, fan mode, setpoint, hold, override, then the database use case.
    // If one throws, the providers after it are never called. Every parameter type is distinct, so
    // an argument in the wrong slot fails to compile rather than being wired silently.
    return proxyProvideThPtacOverviewViewModel(module, eventReceiverProvider.get(), thermostatModeUseCaseProvider.get(), fanModeUseCaseProvider.get(), setpointUseCaseProvider.get(), sendThermostatHoldUseCaseProvider.get(), setUserOverrideUseCaseProvider.get(), dbThermostatUseCaseProvider.get());
  }

  public static ViewModelModule_ProvideThPtacOverviewViewModelFactory create(
      ViewModelModule module, javax.inject.Provider<EventReceiver> eventReceiverProvider,
      Provider<ThermostatModeUseCase> thermostatModeUseCaseProvider,
      Provider<FanModeUseCase> fanModeUseCaseProvider,
      Provider<SetpointUseCase> setpointUseCaseProvider,
      Provider<SendThermostatHoldUseCase> sendThermostatHoldUseCaseProvider,
      Provider<SetOverrideUseCase> setUserOverrideUseCaseProvider,
      Provider<DBThermostatUseCase> dbThermostatUseCaseProvider) {
    // Same effect as the constructor, with the same arguments in the same order.
    return new ViewModelModule_ProvideThPtacOverviewViewModelFactory(module, eventReceiverProvider, thermostatModeUseCaseProvider, fanModeUseCaseProvider, setpointUseCaseProvider, sendThermostatHoldUseCaseProvider, setUserOverrideUseCaseProvider, dbThermostatUseCaseProvider);
  }

  public static ThPtacOverviewViewModel.Factory proxyProvideThPtacOverviewViewModel(
      ViewModelModule instance, EventReceiver er,
      ThermostatModeUseCase thermostatModeUseCase, FanModeUseCase fanModeUseCase,
      SetpointUseCase setpointUseCase, SendThermostatHoldUseCase sendThermostatHoldUseCase,
      SetOverrideUseCase setOverrideUseCase, DBThermostatUseCase dbThermostatUseCase) {
    // checkNotNull returns the module's result unchanged when it is non-null. A null return throws
    // NullPointerException with this message, so a module method that returns null fails at
    // injection time instead of later, where the factory is used.
    return Preconditions.checkNotNull(instance.provideThPtacOverviewViewModel(er, thermostatModeUseCase, fanModeUseCase, setpointUseCase, sendThermostatHoldUseCase, setOverrideUseCase, dbThermostatUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
