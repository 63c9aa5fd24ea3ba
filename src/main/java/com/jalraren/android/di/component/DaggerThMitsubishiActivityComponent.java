/*
 * Injects a ThermostatMitsubishiActivity. The activity's preference repository is set first, and
 * then a ThermostatMitsubishiViewModel.Factory is built. That factory receives the network and
 * event receivers plus four use cases: delete-device and thermostat use cases over the cloud
 * repository, and device and thermostat use cases over the cache repository. Each use case is
 * built as an Impl and then handed to its module's provide method. The Builder requires an
 * AppComponent and supplies default modules. No instance is kept between calls, so each inject
 * builds its whole graph again.
 */
package com.jalraren.android.di.component;

import com.jalraren.android.di.module.ActivityModule;
import com.jalraren.android.di.module.DBUseCaseModule;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBDeviceUseCaseFactory;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBThermostatUseCaseFactory;
import com.jalraren.android.di.module.UseCaseModule;
import com.jalraren.android.di.module.UseCaseModule_ProvideDeleteDeviceUseCaseFactory;
import com.jalraren.android.di.module.UseCaseModule_ProvideThermostatUseCaseFactory;
import com.jalraren.android.di.module.ViewModelModule;
import com.jalraren.android.di.module.ViewModelModule_ProvideThermostatMitsubishiViewModelFactory;
import com.jalraren.android.domain.interactor.api.delete_device.DeleteDeviceUseCase;
import com.jalraren.android.domain.interactor.api.delete_device.DeleteDeviceUseCaseImpl;
import com.jalraren.android.domain.interactor.api.thermostat.ThermostatUseCase;
import com.jalraren.android.domain.interactor.api.thermostat.ThermostatUseCaseImpl;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCaseImpl;
import com.jalraren.android.domain.interactor.db.devices.thermostat.DBThermostatUseCase;
import com.jalraren.android.domain.interactor.db.devices.thermostat.DBThermostatUseCaseImpl;
import com.jalraren.android.ui.activity.details_activities.thermostat.mitsubishi.ThermostatMitsubishiActivity;
import com.jalraren.android.ui.activity.details_activities.thermostat.mitsubishi.ThermostatMitsubishiActivity_MembersInjector;
import com.jalraren.android.ui.activity.details_activities.thermostat.mitsubishi.ThermostatMitsubishiViewModel;
import com.jalraren.android.ui.base.ac.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Fields are assigned once in initialize and hold only references; no built dependency is stored
 * on the component.
 */
public final class DaggerThMitsubishiActivityComponent implements ThMitsubishiActivityComponent {
  private AppComponent appComponent;

  private ViewModelModule viewModelModule;

  private UseCaseModule useCaseModule;

  private DBUseCaseModule dBUseCaseModule;

  private DaggerThMitsubishiActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new Impl over the cloud repository on every call; a null repository makes
   * checkNotNull throw NullPointerException.
   */
  private DeleteDeviceUseCaseImpl getDeleteDeviceUseCaseImpl() {
    return new DeleteDeviceUseCaseImpl(Preconditions.checkNotNull(
        appComponent.cloudRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The factory receives the value returned by the module's provide method, not this Impl
   * directly.
   */
  private DeleteDeviceUseCase getDeleteDeviceUseCase() {
    return UseCaseModule_ProvideDeleteDeviceUseCaseFactory.proxyProvideDeleteDeviceUseCase(
        useCaseModule, getDeleteDeviceUseCaseImpl());
  }

  /**
   * Uses the cache repository; the DB thermostat Impl below also wraps a separate
   * cacheRepository() call, so whether the two share one repository object depends on the
   * AppComponent.
   */
  private DBDeviceUseCaseImpl getDBDeviceUseCaseImpl() {
    return new DBDeviceUseCaseImpl(Preconditions.checkNotNull(
        appComponent.cacheRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private DBDeviceUseCase getDBDeviceUseCase() {
    return DBUseCaseModule_ProvideDBDeviceUseCaseFactory.proxyProvideDBDeviceUseCase(
        dBUseCaseModule, getDBDeviceUseCaseImpl());
  }

  /**
   * Same pattern as the delete-device use case: a fresh Impl over the cloud repository,
   * null-checked first.
   */
  private ThermostatUseCaseImpl getThermostatUseCaseImpl() {
    return new ThermostatUseCaseImpl(Preconditions.checkNotNull(
        appComponent.cloudRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private ThermostatUseCase getThermostatUseCase() {
    return UseCaseModule_ProvideThermostatUseCaseFactory.proxyProvideThermostatUseCase(
        useCaseModule, getThermostatUseCaseImpl());
  }

  private DBThermostatUseCaseImpl getDBThermostatUseCaseImpl() {
    return new DBThermostatUseCaseImpl(Preconditions.checkNotNull(
        appComponent.cacheRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private DBThermostatUseCase getDBThermostatUseCase() {
    return DBUseCaseModule_ProvideDBThermostatUseCaseFactory.proxyProvideDBThermostatUseCase(
        dBUseCaseModule, getDBThermostatUseCaseImpl());
  }

  /**
   * Arguments bind by position to the module's provide method: network receiver, event receiver,
   * then the four use cases in this order. Evaluation runs left to right, so a null network
   * receiver throws before the event receiver is even requested.
   */
  private ThermostatMitsubishiViewModel.Factory getFactory() {
    return ViewModelModule_ProvideThermostatMitsubishiViewModelFactory.proxyProvideThermostatMitsubishiViewModel(
        viewModelModule,
        Preconditions.checkNotNull(
            appComponent.networkReceiver(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.eventReceiver(),
            "Cannot return null from a non-@Nullable component method"),
        getDeleteDeviceUseCase(),
        getDBDeviceUseCase(),
        getThermostatUseCase(),
        getDBThermostatUseCase());
  }

  /**
   * Reads the builder's fields after build has replaced any unset module, so only the AppComponent
   * could have been null, and build rejects that case.
   */
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.viewModelModule = builder.viewModelModule;
    this.useCaseModule = builder.useCaseModule;
    this.dBUseCaseModule = builder.dBUseCaseModule;
  }

  @Override
  public void inject(ThermostatMitsubishiActivity activity) {
    injectThermostatMitsubishiActivity(activity);
  }

  /**
   * The preference repository is injected before vmFactory; a null preference repository throws
   * and leaves the factory unset. The return value is unused by inject.
   */
  private ThermostatMitsubishiActivity injectThermostatMitsubishiActivity(
      ThermostatMitsubishiActivity instance) {
    BaseActivity_MembersInjector.injectPreference(instance, Preconditions.checkNotNull(
        appComponent.preferenceRepository(),
        "Cannot return null from a non-@Nullable component method"));
    ThermostatMitsubishiActivity_MembersInjector.injectVmFactory(instance, getFactory());
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private ViewModelModule viewModelModule;

    private UseCaseModule useCaseModule;

    private DBUseCaseModule dBUseCaseModule;

    private Builder() {
    }

    /**
     * Missing modules get new instances before the AppComponent is checked, so those defaults stay
     * in the builder even when build throws. A second build call shares the same objects with the
     * first component.
     */
    public ThMitsubishiActivityComponent build() {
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
      return new DaggerThMitsubishiActivityComponent(this);
    }

    /**
     * @deprecated The module is not used by this component; only its null check remains.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Rejects null with NullPointerException; without this call build creates a default
     * UseCaseModule.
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
     * Must be called before build, which otherwise throws IllegalStateException naming
     * AppComponent.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
