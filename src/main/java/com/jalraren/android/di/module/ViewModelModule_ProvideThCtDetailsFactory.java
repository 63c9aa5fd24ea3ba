/*
 * Supplies a ThCtDetailsViewModel.Factory by passing an event receiver and the fan mode, setpoint
 * and DB thermostat use cases to ViewModelModule.provideThCtDetails. Construction only stores the
 * module and four Providers. Each get resolves them through provideInstance and hands the values
 * to proxyProvideThCtDetails, which calls the module and refuses a null result.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.fan_mode.FanModeUseCase;
import com.jalraren.android.domain.interactor.api.setpoint.SetpointUseCase;
import com.jalraren.android.domain.interactor.db.devices.thermostat.DBThermostatUseCase;
import com.jalraren.android.receiver.event.EventReceiver;
import com.jalraren.android.ui.fragment.details.thermostat.ct.ThCtDetailsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideThCtDetailsFactory implements Factory<ThCtDetailsViewModel.Factory> {
  private final ViewModelModule module;

  private final Provider<EventReceiver> eventReceiverProvider;

  private final Provider<FanModeUseCase> fanModeUseCaseProvider;

  private final Provider<SetpointUseCase> setPointUseCaseProvider;

  private final Provider<DBThermostatUseCase> dbThermostatUseCaseProvider;

  public ViewModelModule_ProvideThCtDetailsFactory(ViewModelModule module,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<FanModeUseCase> fanModeUseCaseProvider,
      Provider<SetpointUseCase> setPointUseCaseProvider,
      Provider<DBThermostatUseCase> dbThermostatUseCaseProvider) {
    this.module = module;
    this.eventReceiverProvider = eventReceiverProvider;
    this.fanModeUseCaseProvider = fanModeUseCaseProvider;
    this.setPointUseCaseProvider = setPointUseCaseProvider;
    this.dbThermostatUseCaseProvider = dbThermostatUseCaseProvider;
  }

  @Override
  public ThCtDetailsViewModel.Factory get() {
    // Resolves fresh values on every call and caches nothing, so repeated get calls reuse earlier
    // objects only if the Providers themselves do.
    return provideInstance(module, eventReceiverProvider, fanModeUseCaseProvider, setPointUseCaseProvider, dbThermostatUseCaseProvider);
  }

  public static ThCtDetailsViewModel.Factory provideInstance(ViewModelModule module,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<FanModeUseCase> fanModeUseCaseProvider,
      Provider<SetpointUseCase> setPointUseCaseProvider,
      Provider<DBThermostatUseCase> dbThermostatUseCaseProvider) {
    // Providers are asked in argument order: event receiver, fan mode, setpoint, then DB
    // thermostat use case. An exception from any one of them aborts the chain before the module
    // runs.
    return proxyProvideThCtDetails(module, eventReceiverProvider.get(), fanModeUseCaseProvider.get(), setPointUseCaseProvider.get(), dbThermostatUseCaseProvider.get());
  }

  public static ViewModelModule_ProvideThCtDetailsFactory create(ViewModelModule module,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<FanModeUseCase> fanModeUseCaseProvider,
      Provider<SetpointUseCase> setPointUseCaseProvider,
      Provider<DBThermostatUseCase> dbThermostatUseCaseProvider) {
    // Wires the four Providers without calling any of them.
    return new ViewModelModule_ProvideThCtDetailsFactory(module, eventReceiverProvider, fanModeUseCaseProvider, setPointUseCaseProvider, dbThermostatUseCaseProvider);
  }

  /**
   * The DBThermostatUseCase arrives under the parameter getDeviceValueUseCase and is passed as the
   * module method's fourth argument.
   */
  public static ThCtDetailsViewModel.Factory proxyProvideThCtDetails(ViewModelModule instance,
      EventReceiver eventReceiver, FanModeUseCase fanModeUseCase, SetpointUseCase setPointUseCase,
      DBThermostatUseCase getDeviceValueUseCase) {
    // Throws NullPointerException with this message if the module returns null, so get never
    // yields null.
    return Preconditions.checkNotNull(instance.provideThCtDetails(eventReceiver, fanModeUseCase, setPointUseCase, getDeviceValueUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
