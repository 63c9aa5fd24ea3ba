/*
 * Injects a CtlGroupDetailsFragment with the preference repository and a
 * CtlGroupDetailsViewModel.Factory, building every dependency from an AppComponent and three
 * module instances. The Builder collects the modules and the AppComponent; build() creates a
 * default for any module not set, fails if the AppComponent is missing, and the private
 * constructor then copies everything into fields through initialize. On each injection getFactory
 * builds the whole graph: six use cases over cacheRepository go through dBUseCaseModule, eight
 * over cloudRepository go through useCaseModule, and all of them reach the view-model factory
 * together with three more AppComponent objects. The component keeps no use case between calls, so
 * every getter constructs a new Impl.
 */
package com.jalraren.android.di.component;

import com.jalraren.android.di.module.DBUseCaseModule;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBDeviceUseCaseFactory;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBEVChargerUseCaseFactory;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBGroupsUseCaseFactory;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBPoolPumpUseCaseFactory;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBThermostatUseCaseFactory;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBWaterHeaterFactory;
import com.jalraren.android.di.module.FragmentModule;
import com.jalraren.android.di.module.UseCaseModule;
import com.jalraren.android.di.module.UseCaseModule_ProvideFanModeUseCaseFactory;
import com.jalraren.android.di.module.UseCaseModule_ProvideLoadShedUseCaseFactory;
import com.jalraren.android.di.module.UseCaseModule_ProvideOffsetUseCaseFactory;
import com.jalraren.android.di.module.UseCaseModule_ProvidePoolPumpPowerLevelUseCaseFactory;
import com.jalraren.android.di.module.UseCaseModule_ProvideSendThermostatHoldUseCaseFactory;
import com.jalraren.android.di.module.UseCaseModule_ProvideSetUserOverrideUseCaseFactory;
import com.jalraren.android.di.module.UseCaseModule_ProvideSetpointUseCaseFactory;
import com.jalraren.android.di.module.UseCaseModule_ProvideThermostatModeUseCaseFactory;
import com.jalraren.android.di.module.ViewModelModule;
import com.jalraren.android.di.module.ViewModelModule_ProvideCtlGroupDetailsViewModelFactory;
import com.jalraren.android.domain.interactor.api.fan_mode.FanModeUseCase;
import com.jalraren.android.domain.interactor.api.fan_mode.FanModeUseCaseImpl;
import com.jalraren.android.domain.interactor.api.load_shed.LoadShedUseCase;
import com.jalraren.android.domain.interactor.api.load_shed.LoadShedUseCaseImpl;
import com.jalraren.android.domain.interactor.api.offset.OffsetUseCase;
import com.jalraren.android.domain.interactor.api.offset.OffsetUseCaseImpl;
import com.jalraren.android.domain.interactor.api.power_level.PowerLevelUseCase;
import com.jalraren.android.domain.interactor.api.power_level.PowerLevelUseCaseImpl;
import com.jalraren.android.domain.interactor.api.set_override.SetOverrideUseCase;
import com.jalraren.android.domain.interactor.api.set_override.SetOverrideUseCaseImpl;
import com.jalraren.android.domain.interactor.api.setpoint.SetpointUseCase;
import com.jalraren.android.domain.interactor.api.setpoint.SetpointUseCaseImpl;
import com.jalraren.android.domain.interactor.api.thermostat_hold.SendThermostatHoldUseCase;
import com.jalraren.android.domain.interactor.api.thermostat_hold.SendThermostatHoldUseCaseImpl;
import com.jalraren.android.domain.interactor.api.thermostat_mode.ThermostatModeUseCase;
import com.jalraren.android.domain.interactor.api.thermostat_mode.ThermostatModeUseCaseImpl;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCaseImpl;
import com.jalraren.android.domain.interactor.db.devices.ev_charger.DBEVChargerUseCase;
import com.jalraren.android.domain.interactor.db.devices.ev_charger.DBEVChargerUseCaseImpl;
import com.jalraren.android.domain.interactor.db.devices.pool_pump.DBPoolPumpUseCase;
import com.jalraren.android.domain.interactor.db.devices.pool_pump.DBPoolPumpUseCaseImpl;
import com.jalraren.android.domain.interactor.db.devices.thermostat.DBThermostatUseCase;
import com.jalraren.android.domain.interactor.db.devices.thermostat.DBThermostatUseCaseImpl;
import com.jalraren.android.domain.interactor.db.devices.water_heater.DBWaterHeaterUseCase;
import com.jalraren.android.domain.interactor.db.devices.water_heater.DBWaterHeaterUseCaseImpl;
import com.jalraren.android.domain.interactor.db.groups.DBGroupsUseCase;
import com.jalraren.android.domain.interactor.db.groups.DBGroupsUseCaseImpl;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;
import com.jalraren.android.ui.fragment.ctl_group_details.CtlGroupDetailsFragment;
import com.jalraren.android.ui.fragment.ctl_group_details.CtlGroupDetailsFragment_MembersInjector;
import com.jalraren.android.ui.fragment.ctl_group_details.CtlGroupDetailsViewModel;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerCtlGroupDetailsComponent implements CtlGroupDetailsComponent {
  // Turns each DB use case Impl into the interface the view model receives. Copied from the
  // Builder, which supplies a new default when none was set, so it is never null here.
  private DBUseCaseModule dBUseCaseModule;

  private ViewModelModule viewModelModule;

  // Plays the same role for the cloud-backed use cases. Like the other modules, it gets a default
  // in build() when the caller sets none.
  private UseCaseModule useCaseModule;

  // Supplies the repositories and receivers. build() throws before construction if it is missing,
  // so every getter can call it without a null check.
  private AppComponent appComponent;

  // Only build() calls this, after it has filled in the missing modules and checked the
  // AppComponent.
  private DaggerCtlGroupDetailsComponent(Builder builder) {
    this.initialize(builder);
  }

  // Callers must set appComponent on the returned Builder before calling build(); every other
  // setter is optional.
  public static Builder builder() {
    return new Builder();
  }

  // Builds a new Impl on each call. If cacheRepository() returns null, checkNotNull throws a
  // NullPointerException with the given message instead of passing the null on.
  private DBGroupsUseCaseImpl getDBGroupsUseCaseImpl() {
    return new DBGroupsUseCaseImpl(
        Preconditions.checkNotNull(
            appComponent.cacheRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  // Passes the fresh Impl to the module's provide method. That method's result, not the Impl, is
  // what the view model sees.
  private DBGroupsUseCase getDBGroupsUseCase() {
    return DBUseCaseModule_ProvideDBGroupsUseCaseFactory.proxyProvideDBGroupsUseCase(
        dBUseCaseModule, getDBGroupsUseCaseImpl());
  }

  // Same pattern as the groups pair: a new Impl over cacheRepository, then sent through
  // dBUseCaseModule.
  private DBDeviceUseCaseImpl getDBDeviceUseCaseImpl() {
    return new DBDeviceUseCaseImpl(
        Preconditions.checkNotNull(
            appComponent.cacheRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private DBDeviceUseCase getDBDeviceUseCase() {
    return DBUseCaseModule_ProvideDBDeviceUseCaseFactory.proxyProvideDBDeviceUseCase(
        dBUseCaseModule, getDBDeviceUseCaseImpl());
  }

  // Thermostat data also comes from cacheRepository. The pool pump, water heater and EV charger
  // pairs below repeat this shape.
  private DBThermostatUseCaseImpl getDBThermostatUseCaseImpl() {
    return new DBThermostatUseCaseImpl(
        Preconditions.checkNotNull(
            appComponent.cacheRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private DBThermostatUseCase getDBThermostatUseCase() {
    return DBUseCaseModule_ProvideDBThermostatUseCaseFactory.proxyProvideDBThermostatUseCase(
        dBUseCaseModule, getDBThermostatUseCaseImpl());
  }

  private DBPoolPumpUseCaseImpl getDBPoolPumpUseCaseImpl() {
    return new DBPoolPumpUseCaseImpl(
        Preconditions.checkNotNull(
            appComponent.cacheRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private DBPoolPumpUseCase getDBPoolPumpUseCase() {
    return DBUseCaseModule_ProvideDBPoolPumpUseCaseFactory.proxyProvideDBPoolPumpUseCase(
        dBUseCaseModule, getDBPoolPumpUseCaseImpl());
  }

  private DBWaterHeaterUseCaseImpl getDBWaterHeaterUseCaseImpl() {
    return new DBWaterHeaterUseCaseImpl(
        Preconditions.checkNotNull(
            appComponent.cacheRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private DBWaterHeaterUseCase getDBWaterHeaterUseCase() {
    // This provide method's name has no UseCase suffix, but like the others it takes the module
    // and the freshly built Impl.
    return DBUseCaseModule_ProvideDBWaterHeaterFactory.proxyProvideDBWaterHeater(
        dBUseCaseModule, getDBWaterHeaterUseCaseImpl());
  }

  private DBEVChargerUseCaseImpl getDBEVChargerUseCaseImpl() {
    return new DBEVChargerUseCaseImpl(
        Preconditions.checkNotNull(
            appComponent.cacheRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private DBEVChargerUseCase getDBEVChargerUseCase() {
    return DBUseCaseModule_ProvideDBEVChargerUseCaseFactory.proxyProvideDBEVChargerUseCase(
        dBUseCaseModule, getDBEVChargerUseCaseImpl());
  }

  // From here on the use cases are built over cloudRepository and routed through useCaseModule
  // rather than dBUseCaseModule.
  private ThermostatModeUseCaseImpl getThermostatModeUseCaseImpl() {
    return new ThermostatModeUseCaseImpl(
        Preconditions.checkNotNull(
            appComponent.cloudRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private ThermostatModeUseCase getThermostatModeUseCase() {
    return UseCaseModule_ProvideThermostatModeUseCaseFactory.proxyProvideThermostatModeUseCase(
        useCaseModule, getThermostatModeUseCaseImpl());
  }

  private SendThermostatHoldUseCaseImpl getSendThermostatHoldUseCaseImpl() {
    return new SendThermostatHoldUseCaseImpl(
        Preconditions.checkNotNull(
            appComponent.cloudRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  // This uses the same cloudRepository as the mode use case, through a separate Impl instance.
  private SendThermostatHoldUseCase getSendThermostatHoldUseCase() {
    return UseCaseModule_ProvideSendThermostatHoldUseCaseFactory.proxyProvideSendThermostatHoldUseCase(
        useCaseModule, getSendThermostatHoldUseCaseImpl());
  }

  private FanModeUseCaseImpl getFanModeUseCaseImpl() {
    return new FanModeUseCaseImpl(
        Preconditions.checkNotNull(
            appComponent.cloudRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private FanModeUseCase getFanModeUseCase() {
    return UseCaseModule_ProvideFanModeUseCaseFactory.proxyProvideFanModeUseCase(
        useCaseModule, getFanModeUseCaseImpl());
  }

  private SetpointUseCaseImpl getSetpointUseCaseImpl() {
    return new SetpointUseCaseImpl(
        Preconditions.checkNotNull(
            appComponent.cloudRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private SetpointUseCase getSetpointUseCase() {
    return UseCaseModule_ProvideSetpointUseCaseFactory.proxyProvideSetpointUseCase(
        useCaseModule, getSetpointUseCaseImpl());
  }

  private OffsetUseCaseImpl getOffsetUseCaseImpl() {
    return new OffsetUseCaseImpl(
        Preconditions.checkNotNull(
            appComponent.cloudRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private OffsetUseCase getOffsetUseCase() {
    return UseCaseModule_ProvideOffsetUseCaseFactory.proxyProvideOffsetUseCase(
        useCaseModule, getOffsetUseCaseImpl());
  }

  private SetOverrideUseCaseImpl getSetOverrideUseCaseImpl() {
    return new SetOverrideUseCaseImpl(
        Preconditions.checkNotNull(
            appComponent.cloudRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private SetOverrideUseCase getSetOverrideUseCase() {
    // The provider named SetUserOverride is the one that supplies SetOverrideUseCase.
    return UseCaseModule_ProvideSetUserOverrideUseCaseFactory.proxyProvideSetUserOverrideUseCase(
        useCaseModule, getSetOverrideUseCaseImpl());
  }

  private LoadShedUseCaseImpl getLoadShedUseCaseImpl() {
    return new LoadShedUseCaseImpl(
        Preconditions.checkNotNull(
            appComponent.cloudRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private LoadShedUseCase getLoadShedUseCase() {
    return UseCaseModule_ProvideLoadShedUseCaseFactory.proxyProvideLoadShedUseCase(
        useCaseModule, getLoadShedUseCaseImpl());
  }

  private PowerLevelUseCaseImpl getPowerLevelUseCaseImpl() {
    return new PowerLevelUseCaseImpl(
        Preconditions.checkNotNull(
            appComponent.cloudRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private PowerLevelUseCase getPowerLevelUseCase() {
    // The pool pump power-level provider is what supplies the generic PowerLevelUseCase here.
    return UseCaseModule_ProvidePoolPumpPowerLevelUseCaseFactory.proxyProvidePoolPumpPowerLevelUseCase(
        useCaseModule, getPowerLevelUseCaseImpl());
  }

  // Passes viewModelModule and then seventeen dependencies, in the parameter order of the provide
  // method. They are the six cache use cases, the preference repository, the network receiver, the
  // event receiver and the eight cloud use cases. Java evaluates the arguments left to right, so a
  // null preference repository throws only after the six cache use cases have been built. Each
  // call constructs all fourteen use case Impls anew.
  private CtlGroupDetailsViewModel.Factory getFactory() {
    return ViewModelModule_ProvideCtlGroupDetailsViewModelFactory.proxyProvideCtlGroupDetailsViewModel(
        viewModelModule,
        getDBGroupsUseCase(),
        getDBDeviceUseCase(),
        getDBThermostatUseCase(),
        getDBPoolPumpUseCase(),
        getDBWaterHeaterUseCase(),
        getDBEVChargerUseCase(),
        Preconditions.checkNotNull(
            appComponent.preferenceRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.networkReceiver(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.eventReceiver(),
            "Cannot return null from a non-@Nullable component method"),
        getThermostatModeUseCase(),
        getSendThermostatHoldUseCase(),
        getFanModeUseCase(),
        getSetpointUseCase(),
        getOffsetUseCase(),
        getSetOverrideUseCase(),
        getLoadShedUseCase(),
        getPowerLevelUseCase());
  }

  // Copies the Builder's references without checking them. This relies on build() having already
  // supplied the defaults and verified the AppComponent.
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.viewModelModule = builder.viewModelModule;
    this.dBUseCaseModule = builder.dBUseCaseModule;
    this.useCaseModule = builder.useCaseModule;
  }

  // The fragment is changed in place, so the instance returned by the private injector is dropped.
  @Override
  public void inject(CtlGroupDetailsFragment fragment) {
    injectCtlGroupDetailsFragment(fragment);
  }

  // Sets the inherited preference field first, then the view-model factory. If the AppComponent
  // returns null, the NullPointerException comes before any later field is set.
  private CtlGroupDetailsFragment injectCtlGroupDetailsFragment(CtlGroupDetailsFragment instance) {
    BaseFragment_MembersInjector.injectPreference(
        instance,
        Preconditions.checkNotNull(
            appComponent.preferenceRepository(),
            "Cannot return null from a non-@Nullable component method"));
    // This is where the full graph is built, once per injection.
    CtlGroupDetailsFragment_MembersInjector.injectVmFactory(instance, getFactory());
    return instance;
  }

  // Holds the modules and the AppComponent until build(). Each setter rejects null with a
  // NullPointerException, so a field can only be left unset, never cleared back to null.
  public static final class Builder {
    private DBUseCaseModule dBUseCaseModule;

    private ViewModelModule viewModelModule;

    private UseCaseModule useCaseModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Of the four fields, only appComponent is required. Example:
     * builder().appComponent(app).build() gets new DBUseCaseModule, UseCaseModule and
     * ViewModelModule instances.
     */
    public CtlGroupDetailsComponent build() {
      if (dBUseCaseModule == null) {
        dBUseCaseModule = new DBUseCaseModule();
      }
      if (useCaseModule == null) {
        useCaseModule = new UseCaseModule();
      }
      if (viewModelModule == null) {
        viewModelModule = new ViewModelModule();
      }
      // The exception message is the AppComponent's canonical class name followed by "must be
      // set".
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCtlGroupDetailsComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      // The argument is still checked for null even though it is never stored.
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    /**
     * Replaces the default UseCaseModule that build() would otherwise create. Calling it again
     * overwrites the earlier value.
     */
    public Builder useCaseModule(UseCaseModule useCaseModule) {
      this.useCaseModule = Preconditions.checkNotNull(useCaseModule);
      return this;
    }

    public Builder dBUseCaseModule(DBUseCaseModule dBUseCaseModule) {
      this.dBUseCaseModule = Preconditions.checkNotNull(dBUseCaseModule);
      return this;
    }

    public Builder viewModelModule(ViewModelModule viewModelModule) {
      this.viewModelModule = Preconditions.checkNotNull(viewModelModule);
      return this;
    }

    /**
     * This is the one setter that build() insists on.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
