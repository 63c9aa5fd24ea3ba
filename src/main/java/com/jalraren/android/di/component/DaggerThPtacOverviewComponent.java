/*
 * Wires up the PTAC thermostat overview fragment. A Builder collects an AppComponent and optional
 * modules, and build() fills in default modules and rejects a missing AppComponent before the
 * private constructor copies them into fields. inject() then gives the fragment a preference
 * repository and a view-model factory. The factory is assembled on every injection from the app's
 * event receiver and six use cases: five wrap the cloud repository and one wraps the cache
 * repository, each passed through a module provide method. Nothing is held between calls, so every
 * injection creates new use-case implementation objects.
 */
package com.jalraren.android.di.component;

import com.jalraren.android.di.module.DBUseCaseModule;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBThermostatUseCaseFactory;
import com.jalraren.android.di.module.FragmentModule;
import com.jalraren.android.di.module.UseCaseModule;
import com.jalraren.android.di.module.UseCaseModule_ProvideFanModeUseCaseFactory;
import com.jalraren.android.di.module.UseCaseModule_ProvideSendThermostatHoldUseCaseFactory;
import com.jalraren.android.di.module.UseCaseModule_ProvideSetUserOverrideUseCaseFactory;
import com.jalraren.android.di.module.UseCaseModule_ProvideSetpointUseCaseFactory;
import com.jalraren.android.di.module.UseCaseModule_ProvideThermostatModeUseCaseFactory;
import com.jalraren.android.di.module.ViewModelModule;
import com.jalraren.android.di.module.ViewModelModule_ProvideThPtacOverviewViewModelFactory;
import com.jalraren.android.domain.interactor.api.fan_mode.FanModeUseCase;
import com.jalraren.android.domain.interactor.api.fan_mode.FanModeUseCaseImpl;
import com.jalraren.android.domain.interactor.api.set_override.SetOverrideUseCase;
import com.jalraren.android.domain.interactor.api.set_override.SetOverrideUseCaseImpl;
import com.jalraren.android.domain.interactor.api.setpoint.SetpointUseCase;
import com.jalraren.android.domain.interactor.api.setpoint.SetpointUseCaseImpl;
import com.jalraren.android.domain.interactor.api.thermostat_hold.SendThermostatHoldUseCase;
import com.jalraren.android.domain.interactor.api.thermostat_hold.SendThermostatHoldUseCaseImpl;
import com.jalraren.android.domain.interactor.api.thermostat_mode.ThermostatModeUseCase;
import com.jalraren.android.domain.interactor.api.thermostat_mode.ThermostatModeUseCaseImpl;
import com.jalraren.android.domain.interactor.db.devices.thermostat.DBThermostatUseCase;
import com.jalraren.android.domain.interactor.db.devices.thermostat.DBThermostatUseCaseImpl;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;
import com.jalraren.android.ui.fragment.overview.thermostat.ptac.ThPtacOverviewFragment;
import com.jalraren.android.ui.fragment.overview.thermostat.ptac.ThPtacOverviewFragment_MembersInjector;
import com.jalraren.android.ui.fragment.overview.thermostat.ptac.ThPtacOverviewViewModel;

import dagger.internal.Preconditions;

public final class DaggerThPtacOverviewComponent implements ThPtacOverviewComponent {
  /**
   * Single source of repositories and the event receiver for every provider method below; build()
   * guarantees it is non-null before the constructor runs.
   */
  private AppComponent appComponent;

  /**
   * Used by all five cloud-backed provider methods; either supplied by the caller or defaulted in
   * build().
   */
  private UseCaseModule useCaseModule;

  /**
   * Only consulted by getDBThermostatUseCase(); defaulted in build() when not supplied.
   */
  private DBUseCaseModule dBUseCaseModule;

  private ViewModelModule viewModelModule;

  /**
   * Reached only through Builder.build(), so all four fields are set here before any provider
   * method can run.
   */
  private DaggerThPtacOverviewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new implementation on each call; if cloudRepository() returns null, checkNotNull
   * throws a NullPointerException with the message below instead of handing null to the use case.
   */
  private ThermostatModeUseCaseImpl getThermostatModeUseCaseImpl() {
    return new ThermostatModeUseCaseImpl(
        Preconditions.checkNotNull(
            appComponent.cloudRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The new implementation goes through the module's provide method, so the module decides which
   * object is exposed under the interface type.
   */
  private ThermostatModeUseCase getThermostatModeUseCase() {
    return UseCaseModule_ProvideThermostatModeUseCaseFactory.proxyProvideThermostatModeUseCase(
        useCaseModule, getThermostatModeUseCaseImpl());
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

  private SendThermostatHoldUseCaseImpl getSendThermostatHoldUseCaseImpl() {
    return new SendThermostatHoldUseCaseImpl(
        Preconditions.checkNotNull(
            appComponent.cloudRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private SendThermostatHoldUseCase getSendThermostatHoldUseCase() {
    return UseCaseModule_ProvideSendThermostatHoldUseCaseFactory.proxyProvideSendThermostatHoldUseCase(
        useCaseModule, getSendThermostatHoldUseCaseImpl());
  }

  private SetOverrideUseCaseImpl getSetOverrideUseCaseImpl() {
    return new SetOverrideUseCaseImpl(
        Preconditions.checkNotNull(
            appComponent.cloudRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private SetOverrideUseCase getSetOverrideUseCase() {
    return UseCaseModule_ProvideSetUserOverrideUseCaseFactory.proxyProvideSetUserOverrideUseCase(
        useCaseModule, getSetOverrideUseCaseImpl());
  }

  /**
   * Unlike the five cloud-backed use cases, this one is built on cacheRepository(), so it reads or
   * writes local state rather than the remote repository.
   */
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

  /**
   * Arguments are evaluated left to right: the event receiver is null-checked first, then the six
   * use cases are built in order. A null repository at any step throws before the factory exists.
   * The order must match the provide method's parameter list.
   */
  private ThPtacOverviewViewModel.Factory getFactory() {
    return ViewModelModule_ProvideThPtacOverviewViewModelFactory.proxyProvideThPtacOverviewViewModel(
        viewModelModule,
        Preconditions.checkNotNull(
            appComponent.eventReceiver(),
            "Cannot return null from a non-@Nullable component method"),
        getThermostatModeUseCase(),
        getFanModeUseCase(),
        getSetpointUseCase(),
        getSendThermostatHoldUseCase(),
        getSetOverrideUseCase(),
        getDBThermostatUseCase());
  }

  /**
   * Copies the builder's values once; after this the component holds no reference to the builder.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.viewModelModule = builder.viewModelModule;
    this.useCaseModule = builder.useCaseModule;
    this.dBUseCaseModule = builder.dBUseCaseModule;
  }

  /**
   * Entry point the fragment calls to receive its dependencies; the returned instance from the
   * helper is discarded.
   */
  @Override
  public void inject(ThPtacOverviewFragment fragment) {
    injectThPtacOverviewFragment(fragment);
  }

  /**
   * Sets the base-class preference field first, then the view-model factory; a null preference
   * repository throws before any use case is built.
   */
  private ThPtacOverviewFragment injectThPtacOverviewFragment(ThPtacOverviewFragment instance) {
    BaseFragment_MembersInjector.injectPreference(
        instance,
        Preconditions.checkNotNull(
            appComponent.preferenceRepository(),
            "Cannot return null from a non-@Nullable component method"));
    ThPtacOverviewFragment_MembersInjector.injectVmFactory(instance, getFactory());
    return instance;
  }

  /**
   * Each setter rejects null at once via checkNotNull, so a null module fails at the call site
   * rather than being replaced by a default.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private UseCaseModule useCaseModule;

    private DBUseCaseModule dBUseCaseModule;

    private ViewModelModule viewModelModule;

    private Builder() {}

    /**
     * Modules without a value get a fresh no-argument instance, but AppComponent has no default. A
     * builder with only modules set fails here with an IllegalStateException naming the
     * AppComponent class.
     */
    public ThPtacOverviewComponent build() {
      if (useCaseModule == null) {
        this.useCaseModule = new UseCaseModule();
      }
      if (dBUseCaseModule == null) {
        this.dBUseCaseModule = new DBUseCaseModule();
      }
      if (viewModelModule == null) {
        this.viewModelModule = new ViewModelModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerThPtacOverviewComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method
     *     is a no-op.
     */
    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      // The argument is null-checked and then dropped; nothing is stored, so calling this has no
      // effect on the built component.
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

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
     * Required: build() throws if this was never called.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
