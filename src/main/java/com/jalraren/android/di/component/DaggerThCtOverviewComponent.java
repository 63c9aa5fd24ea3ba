/*
 * Wires the thermostat overview fragment to its dependencies. The Builder requires an AppComponent
 * and defaults the use-case, DB and view-model modules, and initialize copies them into the
 * component. Each inject sets the fragment's preference repository and its
 * ThCtOverviewViewModel.Factory. That factory receives the event receiver and four use cases.
 * Mode, setpoint and hold-sending wrap the cloud repository, while the thermostat one wraps the
 * cache repository.
 */
package com.jalraren.android.di.component;

import com.jalraren.android.di.module.DBUseCaseModule;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBThermostatUseCaseFactory;
import com.jalraren.android.di.module.FragmentModule;
import com.jalraren.android.di.module.UseCaseModule;
import com.jalraren.android.di.module.UseCaseModule_ProvideSendThermostatHoldUseCaseFactory;
import com.jalraren.android.di.module.UseCaseModule_ProvideSetpointUseCaseFactory;
import com.jalraren.android.di.module.UseCaseModule_ProvideThermostatModeUseCaseFactory;
import com.jalraren.android.di.module.ViewModelModule;
import com.jalraren.android.di.module.ViewModelModule_ProvideThCtOverviewViewModelFactory;
import com.jalraren.android.domain.interactor.api.setpoint.SetpointUseCase;
import com.jalraren.android.domain.interactor.api.setpoint.SetpointUseCaseImpl;
import com.jalraren.android.domain.interactor.api.thermostat_hold.SendThermostatHoldUseCase;
import com.jalraren.android.domain.interactor.api.thermostat_hold.SendThermostatHoldUseCaseImpl;
import com.jalraren.android.domain.interactor.api.thermostat_mode.ThermostatModeUseCase;
import com.jalraren.android.domain.interactor.api.thermostat_mode.ThermostatModeUseCaseImpl;
import com.jalraren.android.domain.interactor.db.devices.thermostat.DBThermostatUseCase;
import com.jalraren.android.domain.interactor.db.devices.thermostat.DBThermostatUseCaseImpl;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;
import com.jalraren.android.ui.fragment.overview.thermostat.ct.ThCtOverviewFragment;
import com.jalraren.android.ui.fragment.overview.thermostat.ct.ThCtOverviewFragment_MembersInjector;
import com.jalraren.android.ui.fragment.overview.thermostat.ct.ThCtOverviewViewModel;

import dagger.internal.Preconditions;

public final class DaggerThCtOverviewComponent implements ThCtOverviewComponent {
  /**
   * Every repository and the event receiver come from here; build throws before construction if it
   * was never set.
   */
  private AppComponent appComponent;

  private ViewModelModule viewModelModule;

  /**
   * Shared by the mode, setpoint and hold provide calls, so all three cloud use cases pass through
   * the same module instance.
   */
  private UseCaseModule useCaseModule;

  private DBUseCaseModule dBUseCaseModule;

  private DaggerThCtOverviewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call makes a fresh implementation over cloudRepository(); a null repository raises
   * NullPointerException with the component-method message instead of passing null onward.
   */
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

  /**
   * Built the same way as in the detail component, but not shared with it: each component and each
   * injection creates its own instance.
   */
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

  /**
   * The returned value is whatever UseCaseModule's hold provider yields for the interface, given
   * the new implementation.
   */
  private SendThermostatHoldUseCase getSendThermostatHoldUseCase() {
    return UseCaseModule_ProvideSendThermostatHoldUseCaseFactory
        .proxyProvideSendThermostatHoldUseCase(useCaseModule, getSendThermostatHoldUseCaseImpl());
  }

  /**
   * The only use case here built on cacheRepository() instead of cloudRepository().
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
   * Argument order is event receiver, thermostat mode, setpoint, hold, then thermostat DB use
   * case, matching the provider's parameters. Every call builds all four use cases again, so
   * repeated injections get independent objects.
   */
  private ThCtOverviewViewModel.Factory getFactory() {
    return ViewModelModule_ProvideThCtOverviewViewModelFactory.proxyProvideThCtOverviewViewModel(
        viewModelModule,
        Preconditions.checkNotNull(
            appComponent.eventReceiver(),
            "Cannot return null from a non-@Nullable component method"),
        getThermostatModeUseCase(),
        getSetpointUseCase(),
        getSendThermostatHoldUseCase(),
        getDBThermostatUseCase());
  }

  /**
   * Copies references only; no repository is queried until injection.
   */
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.viewModelModule = builder.viewModelModule;
    this.useCaseModule = builder.useCaseModule;
    this.dBUseCaseModule = builder.dBUseCaseModule;
  }

  @Override
  public void inject(ThCtOverviewFragment fragment) {
    injectThCtOverviewFragment(fragment);
  }

  /**
   * The base-fragment preference field is filled before the view-model factory, so a null
   * preferenceRepository() stops injection with the factory never built.
   */
  private ThCtOverviewFragment injectThCtOverviewFragment(ThCtOverviewFragment instance) {
    BaseFragment_MembersInjector.injectPreference(
        instance,
        Preconditions.checkNotNull(
            appComponent.preferenceRepository(),
            "Cannot return null from a non-@Nullable component method"));
    ThCtOverviewFragment_MembersInjector.injectVmFactory(instance, getFactory());
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private ViewModelModule viewModelModule;

    private UseCaseModule useCaseModule;

    private DBUseCaseModule dBUseCaseModule;

    private Builder() {}

    /**
     * The three optional modules are filled with new instances; only a missing appComponent is
     * fatal, raising IllegalStateException that names AppComponent's canonical name.
     */
    public ThCtOverviewComponent build() {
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
      return new DaggerThCtOverviewComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component.
     */
    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder useCaseModule(UseCaseModule useCaseModule) {
      // checkNotNull rejects null immediately, and repeated calls overwrite the earlier module.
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

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
