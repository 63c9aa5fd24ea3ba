/*
 * Wires a ThermostatPtacActivity with its dependencies. Repositories and receivers come from a
 * required AppComponent, and use-case and view-model providers come from three modules. The nested
 * Builder collects these, and build() fills in default modules before handing itself to the
 * private constructor, which copies the four references into fields. On inject, the activity first
 * gets the preference repository through the base-activity injector, then a
 * ThermostatPtacViewModel.Factory that getFactory assembles from four use cases. Nothing is cached
 * here: each getter constructs a new implementation object whenever it runs, so every injection
 * builds its own use-case instances.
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
import com.jalraren.android.di.module.ViewModelModule_ProvideThermostatPtacViewModelFactory;
import com.jalraren.android.domain.interactor.api.delete_device.DeleteDeviceUseCase;
import com.jalraren.android.domain.interactor.api.delete_device.DeleteDeviceUseCaseImpl;
import com.jalraren.android.domain.interactor.api.thermostat.ThermostatUseCase;
import com.jalraren.android.domain.interactor.api.thermostat.ThermostatUseCaseImpl;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCaseImpl;
import com.jalraren.android.domain.interactor.db.devices.thermostat.DBThermostatUseCase;
import com.jalraren.android.domain.interactor.db.devices.thermostat.DBThermostatUseCaseImpl;
import com.jalraren.android.ui.activity.details_activities.thermostat.ptac.ThermostatPtacActivity;
import com.jalraren.android.ui.activity.details_activities.thermostat.ptac.ThermostatPtacActivity_MembersInjector;
import com.jalraren.android.ui.activity.details_activities.thermostat.ptac.ThermostatPtacViewModel;
import com.jalraren.android.ui.base.ac.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerThPtacActivityComponent implements ThPtacActivityComponent {
  /**
   * Source of the cloud, cache and preference repositories and the network and event receivers;
   * never null once build() has succeeded.
   */
  private AppComponent appComponent;

  /**
   * Module instances whose provider methods turn each implementation into the type handed on;
   * build() supplies a fresh default for any that was not set.
   */
  private ViewModelModule viewModelModule;

  private UseCaseModule useCaseModule;

  private DBUseCaseModule dBUseCaseModule;

  private DaggerThPtacActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A new cloud-backed implementation per call; if appComponent.cloudRepository() returns null,
   * checkNotNull throws a NullPointerException with the message below instead of passing null on.
   */
  private DeleteDeviceUseCaseImpl getDeleteDeviceUseCaseImpl() {
    return new DeleteDeviceUseCaseImpl(Preconditions.checkNotNull(appComponent.cloudRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Passes the implementation through the module's provider method, so the factory receives
   * whatever that method returns for the interface type.
   */
  private DeleteDeviceUseCase getDeleteDeviceUseCase() {
    return UseCaseModule_ProvideDeleteDeviceUseCaseFactory.proxyProvideDeleteDeviceUseCase(useCaseModule, getDeleteDeviceUseCaseImpl());
  }

  /**
   * Same pattern as the delete use case, but backed by the cache repository rather than the cloud
   * one.
   */
  private DBDeviceUseCaseImpl getDBDeviceUseCaseImpl() {
    return new DBDeviceUseCaseImpl(Preconditions.checkNotNull(appComponent.cacheRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private DBDeviceUseCase getDBDeviceUseCase() {
    return DBUseCaseModule_ProvideDBDeviceUseCaseFactory.proxyProvideDBDeviceUseCase(dBUseCaseModule, getDBDeviceUseCaseImpl());
  }

  private ThermostatUseCaseImpl getThermostatUseCaseImpl() {
    return new ThermostatUseCaseImpl(Preconditions.checkNotNull(appComponent.cloudRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private ThermostatUseCase getThermostatUseCase() {
    return UseCaseModule_ProvideThermostatUseCaseFactory.proxyProvideThermostatUseCase(useCaseModule, getThermostatUseCaseImpl());
  }

  private DBThermostatUseCaseImpl getDBThermostatUseCaseImpl() {
    return new DBThermostatUseCaseImpl(Preconditions.checkNotNull(appComponent.cacheRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private DBThermostatUseCase getDBThermostatUseCase() {
    return DBUseCaseModule_ProvideDBThermostatUseCaseFactory.proxyProvideDBThermostatUseCase(dBUseCaseModule, getDBThermostatUseCaseImpl());
  }

  /**
   * Arguments follow the provider's parameter order: network receiver, event receiver, then the
   * delete, device-cache, thermostat and thermostat-cache use cases. Java evaluates them left to
   * right, so both receivers are fetched and null-checked before any use case is built.
   */
  private ThermostatPtacViewModel.Factory getFactory() {
    return ViewModelModule_ProvideThermostatPtacViewModelFactory.proxyProvideThermostatPtacViewModel(viewModelModule, Preconditions.checkNotNull(appComponent.networkReceiver(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.eventReceiver(), "Cannot return null from a non-@Nullable component method"), getDeleteDeviceUseCase(), getDBDeviceUseCase(), getThermostatUseCase(), getDBThermostatUseCase());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Only copies references; build() has already substituted default modules and rejected a
    // missing AppComponent, so none of these is null.
    this.appComponent = builder.appComponent;
    this.viewModelModule = builder.viewModelModule;
    this.useCaseModule = builder.useCaseModule;
    this.dBUseCaseModule = builder.dBUseCaseModule;
  }

  @Override
  public void inject(ThermostatPtacActivity thermostatPtacActivity) {
    injectThermostatPtacActivity(thermostatPtacActivity);
  }

  private ThermostatPtacActivity injectThermostatPtacActivity(ThermostatPtacActivity instance) {
    // The base-class preference member is set before the view-model factory; a null preference
    // repository ends injection here with a NullPointerException, before any use case is
    // constructed.
    BaseActivity_MembersInjector.injectPreference(instance, Preconditions.checkNotNull(appComponent.preferenceRepository(), "Cannot return null from a non-@Nullable component method"));
    ThermostatPtacActivity_MembersInjector.injectVmFactory(instance, getFactory());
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
     * Missing modules get new default instances, but the AppComponent has none: omitting it makes
     * build() throw IllegalStateException naming that class. The defaults are stored back on the
     * builder, so a second build() reuses the same module objects.
     */
    public ThPtacActivityComponent build() {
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
      return new DaggerThPtacActivityComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      // Still rejects null like the other setters, yet the module is not stored anywhere.
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Null is rejected with a NullPointerException, so the only way to get the default module is
     * to leave this setter uncalled.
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

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
