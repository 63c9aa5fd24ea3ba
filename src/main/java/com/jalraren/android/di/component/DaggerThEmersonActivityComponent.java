/*
 * Wires a ThermostatEmersonActivity with a preference repository and a view model factory. It
 * pulls repositories and receivers from a required AppComponent and turns them into use cases
 * through three module objects. A caller gets a Builder, must set the AppComponent, may supply
 * modules, then calls build, after which inject fills the activity. Nothing is cached: every
 * inject call constructs new use case implementations and a new factory, and each get method asks
 * the AppComponent again for its repository. A null from any AppComponent method raises
 * NullPointerException with the quoted message.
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
import com.jalraren.android.di.module.ViewModelModule_ProvideThermostatEmersonViewModelFactory;
import com.jalraren.android.domain.interactor.api.delete_device.DeleteDeviceUseCase;
import com.jalraren.android.domain.interactor.api.delete_device.DeleteDeviceUseCaseImpl;
import com.jalraren.android.domain.interactor.api.thermostat.ThermostatUseCase;
import com.jalraren.android.domain.interactor.api.thermostat.ThermostatUseCaseImpl;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCaseImpl;
import com.jalraren.android.domain.interactor.db.devices.thermostat.DBThermostatUseCase;
import com.jalraren.android.domain.interactor.db.devices.thermostat.DBThermostatUseCaseImpl;
import com.jalraren.android.ui.activity.details_activities.thermostat.emerson.ThermostatEmersonActivity;
import com.jalraren.android.ui.activity.details_activities.thermostat.emerson.ThermostatEmersonActivity_MembersInjector;
import com.jalraren.android.ui.activity.details_activities.thermostat.emerson.ThermostatEmersonViewModel;
import com.jalraren.android.ui.base.ac.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Instances come only from Builder.build, because the constructor is private.
 */
public final class DaggerThEmersonActivityComponent implements ThEmersonActivityComponent {
  /**
   * The four fields are copied from the builder once in initialize and never reassigned; build
   * guarantees each is non-null, so the getters below dereference them without checks.
   */
  private DBUseCaseModule dBUseCaseModule;

  private UseCaseModule useCaseModule;

  private AppComponent appComponent;

  private ViewModelModule viewModelModule;

  private DaggerThEmersonActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The delete-device and thermostat implementations are built over cloudRepository(), while the
   * DB implementations below are built over cacheRepository().
   */
  private DeleteDeviceUseCaseImpl getDeleteDeviceUseCaseImpl() {
    return new DeleteDeviceUseCaseImpl(Preconditions.checkNotNull(appComponent.cloudRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private DeleteDeviceUseCase getDeleteDeviceUseCase() {
    // The object that UseCaseModule's provide method returns for the implementation is what
    // reaches the view model factory, not necessarily the implementation itself.
    return UseCaseModule_ProvideDeleteDeviceUseCaseFactory.proxyProvideDeleteDeviceUseCase(useCaseModule, getDeleteDeviceUseCaseImpl());
  }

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
   * Arguments go to the module in a fixed order: network receiver, event receiver, then the
   * delete-device, DB device, thermostat and DB thermostat use cases. Each call rebuilds all four
   * use cases, so two injected activities never share them.
   */
  private ThermostatEmersonViewModel.Factory getFactory() {
    return ViewModelModule_ProvideThermostatEmersonViewModelFactory.proxyProvideThermostatEmersonViewModel(viewModelModule, Preconditions.checkNotNull(appComponent.networkReceiver(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.eventReceiver(), "Cannot return null from a non-@Nullable component method"), getDeleteDeviceUseCase(), getDBDeviceUseCase(), getThermostatUseCase(), getDBThermostatUseCase());
  }

  /**
   * The component keeps the builder's module objects by reference, so a module passed to the
   * builder is the same instance used by the get methods.
   */
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.viewModelModule = builder.viewModelModule;
    this.useCaseModule = builder.useCaseModule;
    this.dBUseCaseModule = builder.dBUseCaseModule;
  }

  @Override
  public void inject(ThermostatEmersonActivity thermostatEmersonActivity) {
    // inject returns nothing; the private helper returns the instance, but that value is ignored
    // here.
    injectThermostatEmersonActivity(thermostatEmersonActivity);
  }

  private ThermostatEmersonActivity injectThermostatEmersonActivity(
      ThermostatEmersonActivity instance) {
    // The base-class preference field is set before the subclass's vmFactory; if
    // preferenceRepository() returns null, the NullPointerException stops injection before the
    // factory is built, leaving vmFactory unset.
    BaseActivity_MembersInjector.injectPreference(instance, Preconditions.checkNotNull(appComponent.preferenceRepository(), "Cannot return null from a non-@Nullable component method"));
    ThermostatEmersonActivity_MembersInjector.injectVmFactory(instance, getFactory());
    return instance;
  }

  /**
   * Every field starts null, and the setters reject null, so a module can be replaced but never
   * cleared back to its default.
   */
  public static final class Builder {
    private DBUseCaseModule dBUseCaseModule;

    private UseCaseModule useCaseModule;

    private AppComponent appComponent;

    private ViewModelModule viewModelModule;

    private Builder() {
    }

    public ThEmersonActivityComponent build() {
      // Unset modules fall back to no-argument instances stored in the builder itself, so two
      // build calls on one builder yield two components sharing the same module objects.
      // AppComponent has no default and is checked last, so the defaults are already assigned even
      // when this throws IllegalStateException.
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
      return new DaggerThEmersonActivityComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      // A null argument still throws NullPointerException, even though the module is never kept.
      Preconditions.checkNotNull(activityModule);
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

    public Builder appComponent(AppComponent appComponent) {
      // This is the only required input; its repositories and receivers back every dependency the
      // component creates apart from the module objects.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
