/*
 * Wires a thermostat list fragment to its view model factory by building use cases on demand from
 * repositories exposed by an AppComponent. Builder collects the AppComponent and three modules,
 * creates default modules for any left unset, and hands them to the private constructor. On each
 * inject call, the preference repository is set on the fragment, then a new
 * ThermostatsViewModel.Factory is assembled. Every getter builds a fresh use case implementation
 * and passes it through a module provide method, so nothing is cached between calls.
 */
package com.jalraren.android.di.component;

import com.jalraren.android.di.module.DBUseCaseModule;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBDeviceUseCaseFactory;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBThermostatUseCaseFactory;
import com.jalraren.android.di.module.FragmentModule;
import com.jalraren.android.di.module.UseCaseModule;
import com.jalraren.android.di.module.UseCaseModule_ProvideDeleteDeviceUseCaseFactory;
import com.jalraren.android.di.module.UseCaseModule_ProvideFanModeUseCaseFactory;
import com.jalraren.android.di.module.UseCaseModule_ProvideSetpointUseCaseFactory;
import com.jalraren.android.di.module.UseCaseModule_ProvideThermostatModeUseCaseFactory;
import com.jalraren.android.di.module.ViewModelModule;
import com.jalraren.android.di.module.ViewModelModule_ProvideThermostatsViewModelFactory;
import com.jalraren.android.domain.interactor.api.delete_device.DeleteDeviceUseCase;
import com.jalraren.android.domain.interactor.api.delete_device.DeleteDeviceUseCaseImpl;
import com.jalraren.android.domain.interactor.api.fan_mode.FanModeUseCase;
import com.jalraren.android.domain.interactor.api.fan_mode.FanModeUseCaseImpl;
import com.jalraren.android.domain.interactor.api.setpoint.SetpointUseCase;
import com.jalraren.android.domain.interactor.api.setpoint.SetpointUseCaseImpl;
import com.jalraren.android.domain.interactor.api.thermostat_mode.ThermostatModeUseCase;
import com.jalraren.android.domain.interactor.api.thermostat_mode.ThermostatModeUseCaseImpl;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCaseImpl;
import com.jalraren.android.domain.interactor.db.devices.thermostat.DBThermostatUseCase;
import com.jalraren.android.domain.interactor.db.devices.thermostat.DBThermostatUseCaseImpl;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;
import com.jalraren.android.ui.fragment.device.thermostats.ThermostatsFragment;
import com.jalraren.android.ui.fragment.device.thermostats.ThermostatsFragment_MembersInjector;
import com.jalraren.android.ui.fragment.device.thermostats.ThermostatsViewModel;

import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class DaggerThermostatsComponent implements ThermostatsComponent {
  /**
   * Source of the repositories, receivers and preference store; it is set once from the builder
   * and read again on every injection.
   */
  private AppComponent appComponent;

  /**
   * Receiver of the view model provide call; the builder supplies a default instance when none was
   * given.
   */
  private ViewModelModule viewModelModule;

  private DBUseCaseModule dBUseCaseModule;

  private UseCaseModule useCaseModule;

  /**
   * Reached only through Builder.build(), which has already ensured appComponent is non-null and
   * all three modules exist.
   */
  private DaggerThermostatsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new DB device use case on each call over the cache repository; a null repository
   * makes checkNotNull throw NullPointerException with the message shown, before the constructor
   * runs.
   */
  private DBDeviceUseCaseImpl getDBDeviceUseCaseImpl() {
    return new DBDeviceUseCaseImpl(Preconditions.checkNotNull(
        appComponent.cacheRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Passes the fresh implementation to the DB use case module's provide method and returns what
   * that method returns.
   */
  private DBDeviceUseCase getDBDeviceUseCase() {
    return DBUseCaseModule_ProvideDBDeviceUseCaseFactory.proxyProvideDBDeviceUseCase(dBUseCaseModule, getDBDeviceUseCaseImpl());
  }

  /**
   * The delete, thermostat mode, setpoint and fan mode implementations all wrap the cloud
   * repository, while the two DB use cases wrap the cache repository.
   */
  private DeleteDeviceUseCaseImpl getDeleteDeviceUseCaseImpl() {
    return new DeleteDeviceUseCaseImpl(Preconditions.checkNotNull(
        appComponent.cloudRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private DeleteDeviceUseCase getDeleteDeviceUseCase() {
    return UseCaseModule_ProvideDeleteDeviceUseCaseFactory.proxyProvideDeleteDeviceUseCase(useCaseModule, getDeleteDeviceUseCaseImpl());
  }

  private ThermostatModeUseCaseImpl getThermostatModeUseCaseImpl() {
    return new ThermostatModeUseCaseImpl(Preconditions.checkNotNull(
        appComponent.cloudRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private ThermostatModeUseCase getThermostatModeUseCase() {
    return UseCaseModule_ProvideThermostatModeUseCaseFactory.proxyProvideThermostatModeUseCase(useCaseModule, getThermostatModeUseCaseImpl());
  }

  private SetpointUseCaseImpl getSetpointUseCaseImpl() {
    return new SetpointUseCaseImpl(Preconditions.checkNotNull(
        appComponent.cloudRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private SetpointUseCase getSetpointUseCase() {
    return UseCaseModule_ProvideSetpointUseCaseFactory.proxyProvideSetpointUseCase(useCaseModule, getSetpointUseCaseImpl());
  }

  private FanModeUseCaseImpl getFanModeUseCaseImpl() {
    return new FanModeUseCaseImpl(Preconditions.checkNotNull(
        appComponent.cloudRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private FanModeUseCase getFanModeUseCase() {
    return UseCaseModule_ProvideFanModeUseCaseFactory.proxyProvideFanModeUseCase(useCaseModule, getFanModeUseCaseImpl());
  }

  private DBThermostatUseCaseImpl getDBThermostatUseCaseImpl() {
    return new DBThermostatUseCaseImpl(Preconditions.checkNotNull(
        appComponent.cacheRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private DBThermostatUseCase getDBThermostatUseCase() {
    return DBUseCaseModule_ProvideDBThermostatUseCaseFactory.proxyProvideDBThermostatUseCase(dBUseCaseModule, getDBThermostatUseCaseImpl());
  }

  /**
   * Resolves all eight inputs at call time, in the provide method's parameter order: DB device,
   * network receiver, event receiver, delete, thermostat mode, setpoint, fan mode, DB thermostat.
   * Injecting two fragments calls this twice, which builds twelve use case implementations and two
   * separate factories.
   */
  private ThermostatsViewModel.Factory getFactory() {
    return ViewModelModule_ProvideThermostatsViewModelFactory.proxyProvideThermostatsViewModel(viewModelModule, getDBDeviceUseCase(), Preconditions.checkNotNull(
        appComponent.networkReceiver(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        appComponent.eventReceiver(), "Cannot return null from a non-@Nullable component method"), getDeleteDeviceUseCase(), getThermostatModeUseCase(), getSetpointUseCase(), getFanModeUseCase(), getDBThermostatUseCase());
  }

  /**
   * Copies references out of the builder, so setter calls made on the builder after build() do not
   * change this component.
   */
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.viewModelModule = builder.viewModelModule;
    this.dBUseCaseModule = builder.dBUseCaseModule;
    this.useCaseModule = builder.useCaseModule;
  }

  /**
   * Sets the fragment's fields in place; a null repository or receiver from appComponent surfaces
   * here as NullPointerException.
   */
  @Override
  public void inject(ThermostatsFragment fragment) {
    injectThermostatsFragment(fragment);
  }

  /**
   * The preference is set through the base fragment injector first, then the view model factory;
   * the returned instance is not used by inject.
   */
  private ThermostatsFragment injectThermostatsFragment(ThermostatsFragment instance) {
    BaseFragment_MembersInjector.injectPreference(instance, Preconditions.checkNotNull(
            appComponent.preferenceRepository(), "Cannot return null from a non-@Nullable component method"));
    ThermostatsFragment_MembersInjector.injectVmFactory(instance, getFactory());
    return instance;
  }

  /**
   * Holds the parent component and optional modules until build(); of these, only appComponent is
   * mandatory.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private ViewModelModule viewModelModule;

    private DBUseCaseModule dBUseCaseModule;

    private UseCaseModule useCaseModule;

    private Builder() {
    }

    /**
     * Example: builder().appComponent(app).build() succeeds with three default modules, while
     * builder().build() throws IllegalStateException naming the AppComponent class.
     */
    public ThermostatsComponent build() {
      if (dBUseCaseModule == null) {
        this.dBUseCaseModule = new DBUseCaseModule();
      }
      if (useCaseModule == null) {
        this.useCaseModule = new UseCaseModule();
      }
      if (viewModelModule == null) {
        this.viewModelModule = new ViewModelModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerThermostatsComponent(this);
    }

    /**
     * Only null-checks its argument; passing null throws NullPointerException.
     */
    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    /**
     * Every use case provide call then goes through this instance; null is rejected at once with
     * NullPointerException.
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
     * Null is rejected here immediately, not deferred to build().
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
