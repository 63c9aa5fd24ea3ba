/*
 * Builds the ThermostatsViewModel.Factory by resolving eight dependencies and passing them to
 * ViewModelModule.provideThermostatsViewModel. Construction, through the constructor or create,
 * records the module and the eight Providers without touching them. Each get call sends them
 * through provideInstance, which unwraps every Provider and calls proxyProvideThermostatsViewModel
 * with the plain objects. That method invokes the module and turns a null result into an
 * exception. No result is kept between calls, so the module method runs once per get.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.delete_device.DeleteDeviceUseCase;
import com.jalraren.android.domain.interactor.api.fan_mode.FanModeUseCase;
import com.jalraren.android.domain.interactor.api.setpoint.SetpointUseCase;
import com.jalraren.android.domain.interactor.api.thermostat_mode.ThermostatModeUseCase;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase;
import com.jalraren.android.domain.interactor.db.devices.thermostat.DBThermostatUseCase;
import com.jalraren.android.receiver.event.EventReceiver;
import com.jalraren.android.receiver.network.NetworkReceiver;
import com.jalraren.android.ui.fragment.device.thermostats.ThermostatsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Registered with the graph as a Provider of ThermostatsViewModel.Factory; callers only ever use
 * get.
 */
public final class ViewModelModule_ProvideThermostatsViewModelFactory implements Factory<ThermostatsViewModel.Factory> {
  /**
   * Stored as given. A null module is not caught until proxyProvideThermostatsViewModel
   * dereferences it.
   */
  private final ViewModelModule module;

  private final Provider<DBDeviceUseCase> dbDeviceUseCaseProvider;

  private final Provider<NetworkReceiver> networkReceiverProvider;

  private final Provider<EventReceiver> eventReceiverProvider;

  private final Provider<DeleteDeviceUseCase> deleteDeviceUseCaseProvider;

  private final Provider<ThermostatModeUseCase> thermostatModeUseCaseProvider;

  private final Provider<SetpointUseCase> setpointUseCaseProvider;

  private final Provider<FanModeUseCase> fanModeUseCaseProvider;

  private final Provider<DBThermostatUseCase> dbThermostatUseCaseProvider;

  /**
   * The parameter order here starts with the device database Provider, unlike the PTAC thermostat
   * factory. Callers must pass each Provider in this exact slot; because the types differ, a swap
   * fails to compile.
   */
  public ViewModelModule_ProvideThermostatsViewModelFactory(ViewModelModule module,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<DeleteDeviceUseCase> deleteDeviceUseCaseProvider,
      Provider<ThermostatModeUseCase> thermostatModeUseCaseProvider,
      Provider<SetpointUseCase> setpointUseCaseProvider,
      Provider<FanModeUseCase> fanModeUseCaseProvider,
      Provider<DBThermostatUseCase> dbThermostatUseCaseProvider) {
    this.module = module;
    this.dbDeviceUseCaseProvider = dbDeviceUseCaseProvider;
    this.networkReceiverProvider = networkReceiverProvider;
    this.eventReceiverProvider = eventReceiverProvider;
    this.deleteDeviceUseCaseProvider = deleteDeviceUseCaseProvider;
    this.thermostatModeUseCaseProvider = thermostatModeUseCaseProvider;
    this.setpointUseCaseProvider = setpointUseCaseProvider;
    this.fanModeUseCaseProvider = fanModeUseCaseProvider;
    this.dbThermostatUseCaseProvider = dbThermostatUseCaseProvider;
  }

  @Override
  public ThermostatsViewModel.Factory get() {
    return provideInstance(module, dbDeviceUseCaseProvider, networkReceiverProvider, eventReceiverProvider, deleteDeviceUseCaseProvider, thermostatModeUseCaseProvider, setpointUseCaseProvider, fanModeUseCaseProvider, dbThermostatUseCaseProvider);
  }

  public static ThermostatsViewModel.Factory provideInstance(ViewModelModule module,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<DeleteDeviceUseCase> deleteDeviceUseCaseProvider,
      Provider<ThermostatModeUseCase> thermostatModeUseCaseProvider,
      Provider<SetpointUseCase> setpointUseCaseProvider,
      Provider<FanModeUseCase> fanModeUseCaseProvider,
      Provider<DBThermostatUseCase> dbThermostatUseCaseProvider) {
    // Arguments are evaluated left to right, so the Providers are asked in this order: device
    // database, network, event, delete, thermostat mode, setpoint, fan mode, thermostat database.
    // An exception from one skips the rest and the module is never called.
    return proxyProvideThermostatsViewModel(module, dbDeviceUseCaseProvider.get(), networkReceiverProvider.get(), eventReceiverProvider.get(), deleteDeviceUseCaseProvider.get(), thermostatModeUseCaseProvider.get(), setpointUseCaseProvider.get(), fanModeUseCaseProvider.get(), dbThermostatUseCaseProvider.get());
  }

  /**
   * Static wiring entry point; equivalent to calling the constructor with the same arguments.
   */
  public static ViewModelModule_ProvideThermostatsViewModelFactory create(ViewModelModule module,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<DeleteDeviceUseCase> deleteDeviceUseCaseProvider,
      Provider<ThermostatModeUseCase> thermostatModeUseCaseProvider,
      Provider<SetpointUseCase> setpointUseCaseProvider,
      Provider<FanModeUseCase> fanModeUseCaseProvider,
      Provider<DBThermostatUseCase> dbThermostatUseCaseProvider) {
    return new ViewModelModule_ProvideThermostatsViewModelFactory(module, dbDeviceUseCaseProvider, networkReceiverProvider, eventReceiverProvider, deleteDeviceUseCaseProvider, thermostatModeUseCaseProvider, setpointUseCaseProvider, fanModeUseCaseProvider, dbThermostatUseCaseProvider);
  }

  /**
   * Accepts already-unwrapped dependencies, so it can be called directly without Providers. The
   * module method receives them in the same order.
   */
  public static ThermostatsViewModel.Factory proxyProvideThermostatsViewModel(ViewModelModule module,
      DBDeviceUseCase dbduc, NetworkReceiver receiver, EventReceiver eventReceiver,
      DeleteDeviceUseCase dduc, ThermostatModeUseCase tmuc, SetpointUseCase suc,
      FanModeUseCase fmuc, DBThermostatUseCase dbtuc) {
    // checkNotNull returns the module's result unchanged, or throws a NullPointerException with
    // this message if the module returned null.
    return Preconditions.checkNotNull(module.provideThermostatsViewModel(dbduc, receiver, eventReceiver, dduc, tmuc, suc, fmuc, dbtuc), "Cannot return null from a non-@Nullable @Provides method");
  }
}
