/*
 * Assembles a CtlGroupDetailsViewModel.Factory from a ViewModelModule and seventeen providers. Six
 * are database use cases (groups, device, thermostat, pool pump, water heater, EV charger). The
 * rest are a preference repository, the network and event receivers, and eight API use cases for
 * thermostat mode, hold, fan mode, setpoint, offset, override, load shed and power level. get()
 * passes the stored providers to provideInstance, which resolves each one and calls
 * proxyProvideCtlGroupDetailsViewModel. That method invokes the module's
 * provideCtlGroupDetailsViewModel and rejects null. Nothing is cached, so every get() costs
 * seventeen provider lookups plus one module call.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.fan_mode.FanModeUseCase;
import com.jalraren.android.domain.interactor.api.load_shed.LoadShedUseCase;
import com.jalraren.android.domain.interactor.api.offset.OffsetUseCase;
import com.jalraren.android.domain.interactor.api.power_level.PowerLevelUseCase;
import com.jalraren.android.domain.interactor.api.set_override.SetOverrideUseCase;
import com.jalraren.android.domain.interactor.api.setpoint.SetpointUseCase;
import com.jalraren.android.domain.interactor.api.thermostat_hold.SendThermostatHoldUseCase;
import com.jalraren.android.domain.interactor.api.thermostat_mode.ThermostatModeUseCase;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase;
import com.jalraren.android.domain.interactor.db.devices.ev_charger.DBEVChargerUseCase;
import com.jalraren.android.domain.interactor.db.devices.pool_pump.DBPoolPumpUseCase;
import com.jalraren.android.domain.interactor.db.devices.thermostat.DBThermostatUseCase;
import com.jalraren.android.domain.interactor.db.devices.water_heater.DBWaterHeaterUseCase;
import com.jalraren.android.domain.interactor.db.groups.DBGroupsUseCase;
import com.jalraren.android.receiver.event.EventReceiver;
import com.jalraren.android.receiver.network.NetworkReceiver;
import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.fragment.ctl_group_details.CtlGroupDetailsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each instance only holds providers. All work is deferred to get(), so building the instance does
 * not touch the database, preferences or network.
 */
public final class ViewModelModule_ProvideCtlGroupDetailsViewModelFactory implements Factory<CtlGroupDetailsViewModel.Factory> {
  private final ViewModelModule module;

  private final Provider<DBGroupsUseCase> dbGroupsUseCaseProvider;

  private final Provider<DBDeviceUseCase> dbDeviceUseCaseProvider;

  private final Provider<DBThermostatUseCase> dbThermostatUseCaseProvider;

  private final Provider<DBPoolPumpUseCase> dbPoolPumpUseCaseProvider;

  private final Provider<DBWaterHeaterUseCase> dbWaterHeaterUseCaseProvider;

  private final Provider<DBEVChargerUseCase> dbEVChargerUseCaseProvider;

  /**
   * Supplies the PreferenceRepository. It is the only non-use-case, non-receiver dependency and
   * sits between the database use cases and the receivers in every parameter list.
   */
  private final Provider<PreferenceRepository> preferenceProvider;

  private final Provider<NetworkReceiver> networkReceiverProvider;

  private final Provider<EventReceiver> eventReceiverProvider;

  private final Provider<ThermostatModeUseCase> thermostatModeUseCaseProvider;

  /**
   * Holds the provider of SendThermostatHoldUseCase, despite the shorter field name.
   */
  private final Provider<SendThermostatHoldUseCase> sendHoldUseCaseProvider;

  private final Provider<FanModeUseCase> fanModeUseCaseProvider;

  /**
   * Supplies SetpointUseCase. The word Mode in the field name does not match the type it provides.
   */
  private final Provider<SetpointUseCase> setpointModeUseCaseProvider;

  private final Provider<OffsetUseCase> offsetUseCaseProvider;

  /**
   * Supplies SetOverrideUseCase, which is passed as the fifteenth argument, souc, to the module
   * method.
   */
  private final Provider<SetOverrideUseCase> setUserOverrideUseCaseProvider;

  private final Provider<LoadShedUseCase> loadShedUseCaseProvider;

  private final Provider<PowerLevelUseCase> powerLevelUseCaseProvider;

  /**
   * Stores all seventeen providers without calling or checking them. A null provider is accepted
   * here and fails only when get() calls it.
   */
  public ViewModelModule_ProvideCtlGroupDetailsViewModelFactory(ViewModelModule module,
      Provider<DBGroupsUseCase> dbGroupsUseCaseProvider,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<DBThermostatUseCase> dbThermostatUseCaseProvider,
      Provider<DBPoolPumpUseCase> dbPoolPumpUseCaseProvider,
      Provider<DBWaterHeaterUseCase> dbWaterHeaterUseCaseProvider,
      Provider<DBEVChargerUseCase> dbEVChargerUseCaseProvider,
      Provider<PreferenceRepository> preferenceProvider,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<ThermostatModeUseCase> thermostatModeUseCaseProvider,
      Provider<SendThermostatHoldUseCase> sendHoldUseCaseProvider,
      Provider<FanModeUseCase> fanModeUseCaseProvider,
      Provider<SetpointUseCase> setpointModeUseCaseProvider,
      Provider<OffsetUseCase> offsetUseCaseProvider,
      Provider<SetOverrideUseCase> setUserOverrideUseCaseProvider,
      Provider<LoadShedUseCase> loadShedUseCaseProvider,
      Provider<PowerLevelUseCase> powerLevelUseCaseProvider) {
    this.module = module;
    this.dbGroupsUseCaseProvider = dbGroupsUseCaseProvider;
    this.dbDeviceUseCaseProvider = dbDeviceUseCaseProvider;
    this.dbThermostatUseCaseProvider = dbThermostatUseCaseProvider;
    this.dbPoolPumpUseCaseProvider = dbPoolPumpUseCaseProvider;
    this.dbWaterHeaterUseCaseProvider = dbWaterHeaterUseCaseProvider;
    this.dbEVChargerUseCaseProvider = dbEVChargerUseCaseProvider;
    this.preferenceProvider = preferenceProvider;
    this.networkReceiverProvider = networkReceiverProvider;
    this.eventReceiverProvider = eventReceiverProvider;
    this.thermostatModeUseCaseProvider = thermostatModeUseCaseProvider;
    this.sendHoldUseCaseProvider = sendHoldUseCaseProvider;
    this.fanModeUseCaseProvider = fanModeUseCaseProvider;
    this.setpointModeUseCaseProvider = setpointModeUseCaseProvider;
    this.offsetUseCaseProvider = offsetUseCaseProvider;
    this.setUserOverrideUseCaseProvider = setUserOverrideUseCaseProvider;
    this.loadShedUseCaseProvider = loadShedUseCaseProvider;
    this.powerLevelUseCaseProvider = powerLevelUseCaseProvider;
  }

  @Override
  public CtlGroupDetailsViewModel.Factory get() {
    // Passes the fields in the same order the constructor takes them. Changing a dependency means
    // editing this call, provideInstance, create, the proxy and the constructor together, or the
    // positions will drift.
    return provideInstance(module, dbGroupsUseCaseProvider, dbDeviceUseCaseProvider, dbThermostatUseCaseProvider, dbPoolPumpUseCaseProvider, dbWaterHeaterUseCaseProvider, dbEVChargerUseCaseProvider, preferenceProvider, networkReceiverProvider, eventReceiverProvider, thermostatModeUseCaseProvider, sendHoldUseCaseProvider, fanModeUseCaseProvider, setpointModeUseCaseProvider, offsetUseCaseProvider, setUserOverrideUseCaseProvider, loadShedUseCaseProvider, powerLevelUseCaseProvider);
  }

  /**
   * Static form of get() that takes the providers as arguments. It lets a caller with its own
   * providers reach the same wiring without creating an instance.
   */
  public static CtlGroupDetailsViewModel.Factory provideInstance(ViewModelModule module,
      Provider<DBGroupsUseCase> dbGroupsUseCaseProvider,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<DBThermostatUseCase> dbThermostatUseCaseProvider,
      Provider<DBPoolPumpUseCase> dbPoolPumpUseCaseProvider,
      Provider<DBWaterHeaterUseCase> dbWaterHeaterUseCaseProvider,
      Provider<DBEVChargerUseCase> dbEVChargerUseCaseProvider,
      Provider<PreferenceRepository> preferenceProvider,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<ThermostatModeUseCase> thermostatModeUseCaseProvider,
      Provider<SendThermostatHoldUseCase> sendHoldUseCaseProvider,
      Provider<FanModeUseCase> fanModeUseCaseProvider,
      Provider<SetpointUseCase> setpointModeUseCaseProvider,
      Provider<OffsetUseCase> offsetUseCaseProvider,
      Provider<SetOverrideUseCase> setUserOverrideUseCaseProvider,
      Provider<LoadShedUseCase> loadShedUseCaseProvider,
      Provider<PowerLevelUseCase> powerLevelUseCaseProvider) {
    // Java evaluates these seventeen get() calls left to right, from dbGroupsUseCaseProvider
    // through powerLevelUseCaseProvider. If, say, the thermostat-mode provider throws, the six
    // database, preference and two receiver lookups have already run but the module is never
    // called.
    return proxyProvideCtlGroupDetailsViewModel(module, dbGroupsUseCaseProvider.get(), dbDeviceUseCaseProvider.get(), dbThermostatUseCaseProvider.get(), dbPoolPumpUseCaseProvider.get(), dbWaterHeaterUseCaseProvider.get(), dbEVChargerUseCaseProvider.get(), preferenceProvider.get(), networkReceiverProvider.get(), eventReceiverProvider.get(), thermostatModeUseCaseProvider.get(), sendHoldUseCaseProvider.get(), fanModeUseCaseProvider.get(), setpointModeUseCaseProvider.get(), offsetUseCaseProvider.get(), setUserOverrideUseCaseProvider.get(), loadShedUseCaseProvider.get(), powerLevelUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor with identical parameters in identical order. It resolves
   * nothing.
   */
  public static ViewModelModule_ProvideCtlGroupDetailsViewModelFactory create(ViewModelModule module,
      Provider<DBGroupsUseCase> dbGroupsUseCaseProvider,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<DBThermostatUseCase> dbThermostatUseCaseProvider,
      Provider<DBPoolPumpUseCase> dbPoolPumpUseCaseProvider,
      Provider<DBWaterHeaterUseCase> dbWaterHeaterUseCaseProvider,
      Provider<DBEVChargerUseCase> dbEVChargerUseCaseProvider,
      Provider<PreferenceRepository> preferenceProvider,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<ThermostatModeUseCase> thermostatModeUseCaseProvider,
      Provider<SendThermostatHoldUseCase> sendHoldUseCaseProvider,
      Provider<FanModeUseCase> fanModeUseCaseProvider,
      Provider<SetpointUseCase> setpointModeUseCaseProvider,
      Provider<OffsetUseCase> offsetUseCaseProvider,
      Provider<SetOverrideUseCase> setUserOverrideUseCaseProvider,
      Provider<LoadShedUseCase> loadShedUseCaseProvider,
      Provider<PowerLevelUseCase> powerLevelUseCaseProvider) {
    return new ViewModelModule_ProvideCtlGroupDetailsViewModelFactory(module, dbGroupsUseCaseProvider, dbDeviceUseCaseProvider, dbThermostatUseCaseProvider, dbPoolPumpUseCaseProvider, dbWaterHeaterUseCaseProvider, dbEVChargerUseCaseProvider, preferenceProvider, networkReceiverProvider, eventReceiverProvider, thermostatModeUseCaseProvider, sendHoldUseCaseProvider, fanModeUseCaseProvider, setpointModeUseCaseProvider, offsetUseCaseProvider, setUserOverrideUseCaseProvider, loadShedUseCaseProvider, powerLevelUseCaseProvider);
  }

  /**
   * The short parameter names correspond positionally to the seventeen dependencies resolved in
   * provideInstance, from dbguc for groups to pluc for power level.
   */
  public static CtlGroupDetailsViewModel.Factory proxyProvideCtlGroupDetailsViewModel(
      ViewModelModule instance, DBGroupsUseCase dbguc, DBDeviceUseCase dbduc, DBThermostatUseCase dbtuc,
      DBPoolPumpUseCase dbppuc, DBWaterHeaterUseCase dbwhuc, DBEVChargerUseCase dbevcuc,
      PreferenceRepository repository, NetworkReceiver networkReceiver, EventReceiver eventReceiver,
      ThermostatModeUseCase tmuc, SendThermostatHoldUseCase sthuc, FanModeUseCase fmuc,
      SetpointUseCase suc, OffsetUseCase ouc, SetOverrideUseCase souc, LoadShedUseCase lsuc,
      PowerLevelUseCase pluc) {
    // A null from the module method becomes a NullPointerException with this message. Any non-null
    // value is returned unchanged.
    return Preconditions.checkNotNull(instance.provideCtlGroupDetailsViewModel(dbguc, dbduc, dbtuc, dbppuc, dbwhuc, dbevcuc, repository, networkReceiver, eventReceiver, tmuc, sthuc, fmuc, suc, ouc, souc, lsuc, pluc), "Cannot return null from a non-@Nullable @Provides method");
  }
}
