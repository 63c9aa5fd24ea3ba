/*
 * Supplies a ThermostatCtActivity with its preference repository and a
 * ThermostatCtViewModel.Factory. The factory combines network and event receivers with device and
 * thermostat use cases, split between cloud-backed and cache-backed variants. The Builder gathers
 * three modules, defaulting any left unset, plus an AppComponent that must be provided. On each
 * inject call the private getters create new implementations over repositories from the
 * AppComponent, pass each through its module's provide method, and hand the results to the view
 * model factory.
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
import com.jalraren.android.di.module.ViewModelModule_ProvideThermostatCtViewModelFactory;
import com.jalraren.android.domain.interactor.api.delete_device.DeleteDeviceUseCase;
import com.jalraren.android.domain.interactor.api.delete_device.DeleteDeviceUseCaseImpl;
import com.jalraren.android.domain.interactor.api.thermostat.ThermostatUseCase;
import com.jalraren.android.domain.interactor.api.thermostat.ThermostatUseCaseImpl;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCaseImpl;
import com.jalraren.android.domain.interactor.db.devices.thermostat.DBThermostatUseCase;
import com.jalraren.android.domain.interactor.db.devices.thermostat.DBThermostatUseCaseImpl;
import com.jalraren.android.ui.activity.details_activities.thermostat.ct.ThermostatCtActivity;
import com.jalraren.android.ui.activity.details_activities.thermostat.ct.ThermostatCtActivity_MembersInjector;
import com.jalraren.android.ui.activity.details_activities.thermostat.ct.ThermostatCtViewModel;
import com.jalraren.android.ui.base.ac.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DaggerThCtActivityComponent implements ThCtActivityComponent {
  private UseCaseModule useCaseModule;

  private DBUseCaseModule dBUseCaseModule;

  private ViewModelModule viewModelModule;

  private AppComponent appComponent;

  private DaggerThCtActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // New DeleteDeviceUseCaseImpl over the cloud repository on each call; a null repository from the
  // AppComponent throws NullPointerException with the given message.
  @SuppressWarnings("unchecked")
  private DeleteDeviceUseCaseImpl getDeleteDeviceUseCaseImpl() {
    return new DeleteDeviceUseCaseImpl(Preconditions.checkNotNull(appComponent.cloudRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private DeleteDeviceUseCase getDeleteDeviceUseCase() {
    return UseCaseModule_ProvideDeleteDeviceUseCaseFactory.proxyProvideDeleteDeviceUseCase(useCaseModule, getDeleteDeviceUseCaseImpl());
  }

  // New DBDeviceUseCaseImpl over the cache repository, exposed through DBUseCaseModule rather than
  // UseCaseModule.
  @SuppressWarnings("unchecked")
  private DBDeviceUseCaseImpl getDBDeviceUseCaseImpl() {
    return new DBDeviceUseCaseImpl(Preconditions.checkNotNull(appComponent.cacheRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private DBDeviceUseCase getDBDeviceUseCase() {
    return DBUseCaseModule_ProvideDBDeviceUseCaseFactory.proxyProvideDBDeviceUseCase(dBUseCaseModule, getDBDeviceUseCaseImpl());
  }

  // The thermostat pair follows the same split: ThermostatUseCaseImpl over the cloud repository
  // and DBThermostatUseCaseImpl over the cache repository. Each fetches its repository with a
  // separate call.
  @SuppressWarnings("unchecked")
  private ThermostatUseCaseImpl getThermostatUseCaseImpl() {
    return new ThermostatUseCaseImpl(Preconditions.checkNotNull(appComponent.cloudRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private ThermostatUseCase getThermostatUseCase() {
    return UseCaseModule_ProvideThermostatUseCaseFactory.proxyProvideThermostatUseCase(useCaseModule, getThermostatUseCaseImpl());
  }

  @SuppressWarnings("unchecked")
  private DBThermostatUseCaseImpl getDBThermostatUseCaseImpl() {
    return new DBThermostatUseCaseImpl(Preconditions.checkNotNull(appComponent.cacheRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private DBThermostatUseCase getDBThermostatUseCase() {
    return DBUseCaseModule_ProvideDBThermostatUseCaseFactory.proxyProvideDBThermostatUseCase(dBUseCaseModule, getDBThermostatUseCaseImpl());
  }

  // Arguments are positional and must follow the module method: network receiver, event receiver,
  // delete use case, database device use case, thermostat use case, database thermostat use case.
  // Left-to-right evaluation null-checks both receivers before any repository is requested.
  @SuppressWarnings("unchecked")
  private ThermostatCtViewModel.Factory getFactory() {
    return ViewModelModule_ProvideThermostatCtViewModelFactory.proxyProvideThermostatCtViewModel(viewModelModule, Preconditions.checkNotNull(appComponent.networkReceiver(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.eventReceiver(), "Cannot return null from a non-@Nullable component method"), getDeleteDeviceUseCase(), getDBDeviceUseCase(), getThermostatUseCase(), getDBThermostatUseCase());
  }

  // Only copies references from the Builder, whose build step guarantees every field is non-null.
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.useCaseModule = builder.useCaseModule;
    this.dBUseCaseModule = builder.dBUseCaseModule;
    this.viewModelModule = builder.viewModelModule;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(ThermostatCtActivity thermostatCtActivity) {
    injectThermostatCtActivity(thermostatCtActivity);
  }

  // Sets the preference field declared in BaseActivity before the activity's own view model
  // factory; the returned instance is ignored, since inject returns nothing.
  @SuppressWarnings("unchecked")
  private ThermostatCtActivity injectThermostatCtActivity(ThermostatCtActivity instance) {
    BaseActivity_MembersInjector.injectPreference(instance, Preconditions.checkNotNull(appComponent.preferenceRepository(), "Cannot return null from a non-@Nullable component method"));
    ThermostatCtActivity_MembersInjector.injectVmFactory(instance, getFactory());
    return instance;
  }

  public static final class Builder {
    private UseCaseModule useCaseModule;

    private DBUseCaseModule dBUseCaseModule;

    private ViewModelModule viewModelModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Creates any missing module and stores it back into the Builder, so repeated builds from one
     * Builder share these module instances.
     */
    public ThCtActivityComponent build() {
      if(useCaseModule == null) {
        this.useCaseModule = new UseCaseModule();
      }
      if(dBUseCaseModule == null) {
        this.dBUseCaseModule = new DBUseCaseModule();
      }
      if(viewModelModule == null) {
        this.viewModelModule = new ViewModelModule();
      }
      // AppComponent cannot be defaulted; build throws IllegalStateException naming it when it was
      // never set.
      if(appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerThCtActivityComponent(this);
    }

    /**
     * Null-checks the ActivityModule and discards it; nothing is stored, so it does not affect
     * what the component supplies.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Setters throw NullPointerException on null, return the Builder for chaining, and let a later
     * call replace an earlier value.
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
