/*
 * Supplies a ThCtOverviewViewModel.Factory by passing an event receiver and the thermostat mode,
 * setpoint, thermostat hold and DB thermostat use cases to
 * ViewModelModule.provideThCtOverviewViewModel. Building the object only stores the module and
 * five Providers, so nothing is resolved at wiring time. Each get goes through provideInstance,
 * which resolves every Provider. It then calls proxyProvideThCtOverviewViewModel, which calls the
 * module and turns a null result into an exception.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.setpoint.SetpointUseCase;
import com.jalraren.android.domain.interactor.api.thermostat_hold.SendThermostatHoldUseCase;
import com.jalraren.android.domain.interactor.api.thermostat_mode.ThermostatModeUseCase;
import com.jalraren.android.domain.interactor.db.devices.thermostat.DBThermostatUseCase;
import com.jalraren.android.receiver.event.EventReceiver;
import com.jalraren.android.ui.fragment.overview.thermostat.ct.ThCtOverviewViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideThCtOverviewViewModelFactory implements Factory<ThCtOverviewViewModel.Factory> {
  /**
   * Receiver of the provide call. A null module is noticed only when get first runs, as a
   * NullPointerException.
   */
  private final ViewModelModule module;

  private final Provider<EventReceiver> eventReceiverProvider;

  private final Provider<ThermostatModeUseCase> thermostatModeUseCaseProvider;

  private final Provider<SetpointUseCase> setpointUseCaseProvider;

  private final Provider<SendThermostatHoldUseCase> sendThermostatHoldUseCaseProvider;

  private final Provider<DBThermostatUseCase> dbThermostatUseCaseProvider;

  /**
   * Keeps the Providers unresolved and does no checks of its own.
   */
  public ViewModelModule_ProvideThCtOverviewViewModelFactory(ViewModelModule module,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<ThermostatModeUseCase> thermostatModeUseCaseProvider,
      Provider<SetpointUseCase> setpointUseCaseProvider,
      Provider<SendThermostatHoldUseCase> sendThermostatHoldUseCaseProvider,
      Provider<DBThermostatUseCase> dbThermostatUseCaseProvider) {
    this.module = module;
    this.eventReceiverProvider = eventReceiverProvider;
    this.thermostatModeUseCaseProvider = thermostatModeUseCaseProvider;
    this.setpointUseCaseProvider = setpointUseCaseProvider;
    this.sendThermostatHoldUseCaseProvider = sendThermostatHoldUseCaseProvider;
    this.dbThermostatUseCaseProvider = dbThermostatUseCaseProvider;
  }

  @Override
  public ThCtOverviewViewModel.Factory get() {
    // Each call rebuilds the result through the whole chain, with no caching in this class.
    return provideInstance(module, eventReceiverProvider, thermostatModeUseCaseProvider, setpointUseCaseProvider, sendThermostatHoldUseCaseProvider, dbThermostatUseCaseProvider);
  }

  public static ThCtOverviewViewModel.Factory provideInstance(ViewModelModule module,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<ThermostatModeUseCase> thermostatModeUseCaseProvider,
      Provider<SetpointUseCase> setpointUseCaseProvider,
      Provider<SendThermostatHoldUseCase> sendThermostatHoldUseCaseProvider,
      Provider<DBThermostatUseCase> dbThermostatUseCaseProvider) {
    // Resolution order is event receiver, thermostat mode, setpoint, hold, then DB thermostat use
    // case. If one Provider throws, the later ones are not asked and the module is not called.
    return proxyProvideThCtOverviewViewModel(module, eventReceiverProvider.get(), thermostatModeUseCaseProvider.get(), setpointUseCaseProvider.get(), sendThermostatHoldUseCaseProvider.get(), dbThermostatUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor for wiring without resolving anything.
   */
  public static ViewModelModule_ProvideThCtOverviewViewModelFactory create(ViewModelModule module,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<ThermostatModeUseCase> thermostatModeUseCaseProvider,
      Provider<SetpointUseCase> setpointUseCaseProvider,
      Provider<SendThermostatHoldUseCase> sendThermostatHoldUseCaseProvider,
      Provider<DBThermostatUseCase> dbThermostatUseCaseProvider) {
    return new ViewModelModule_ProvideThCtOverviewViewModelFactory(module, eventReceiverProvider, thermostatModeUseCaseProvider, setpointUseCaseProvider, sendThermostatHoldUseCaseProvider, dbThermostatUseCaseProvider);
  }

  /**
   * Accepts resolved instances so the module can be called without Providers. The
   * DBThermostatUseCase comes in as getDeviceValueUseCase and is passed last.
   */
  public static ThCtOverviewViewModel.Factory proxyProvideThCtOverviewViewModel(ViewModelModule instance,
      EventReceiver eventReceiver, ThermostatModeUseCase thermostatModeUseCase,
      SetpointUseCase setpointUseCase, SendThermostatHoldUseCase sendThermostatHoldUseCase,
      DBThermostatUseCase getDeviceValueUseCase) {
    // Throws NullPointerException with this message when the module returns null, so get never
    // returns null.
    return Preconditions.checkNotNull(instance.provideThCtOverviewViewModel(eventReceiver, thermostatModeUseCase, setpointUseCase, sendThermostatHoldUseCase, getDeviceValueUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
