/*
 * Wires a MeterEagleActivity. The builder gathers an AppComponent plus the use-case, DB use-case
 * and view-model modules, and inject fills the activity's preference field and its view-model
 * factory. The factory receives the network and event receivers from AppComponent, together with
 * four use cases. DeleteDevice and MetersData wrap the cloud repository, while DBDevice and
 * DBMeter wrap the cache repository. Each implementation is constructed anew per inject call and
 * routed through its module's provide method before reaching the factory.
 */
package com.jalraren.android.di.component;

import com.jalraren.android.di.module.ActivityModule;
import com.jalraren.android.di.module.DBUseCaseModule;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBDeviceUseCaseFactory;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBMeterUseCaseFactory;
import com.jalraren.android.di.module.UseCaseModule;
import com.jalraren.android.di.module.UseCaseModule_ProvideDeleteDeviceUseCaseFactory;
import com.jalraren.android.di.module.UseCaseModule_ProvideMetersDataUseCaseFactory;
import com.jalraren.android.di.module.ViewModelModule;
import com.jalraren.android.di.module.ViewModelModule_ProvideMeterEagleViewModelFactory;
import com.jalraren.android.domain.interactor.api.delete_device.DeleteDeviceUseCase;
import com.jalraren.android.domain.interactor.api.delete_device.DeleteDeviceUseCaseImpl;
import com.jalraren.android.domain.interactor.api.meters_data.MetersDataUseCase;
import com.jalraren.android.domain.interactor.api.meters_data.MetersDataUseCaseImpl;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCaseImpl;
import com.jalraren.android.domain.interactor.db.devices.meter.DBMeterUseCase;
import com.jalraren.android.domain.interactor.db.devices.meter.DBMeterUseCaseImpl;
import com.jalraren.android.ui.activity.details_activities.meter.MeterEagleActivity;
import com.jalraren.android.ui.activity.details_activities.meter.MeterEagleActivity_MembersInjector;
import com.jalraren.android.ui.activity.details_activities.meter.MeterEagleViewModel;
import com.jalraren.android.ui.base.ac.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Keeps no cached objects, so two activities injected by one component each get their own use-case
 * implementations.
 */
public final class DaggerMeterEagleActivityComponent implements MeterEagleActivityComponent {
  /**
   * Supplies every repository and receiver used below. build guarantees it is non-null.
   */
  private AppComponent appComponent;

  private ViewModelModule viewModelModule;

  private UseCaseModule useCaseModule;

  private DBUseCaseModule dBUseCaseModule;

  /**
   * Reachable only through Builder.build, so the module fields are never null here.
   */
  private DaggerMeterEagleActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Copies the builder's references. The builder itself is not retained.
   */
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.viewModelModule = builder.viewModelModule;
    this.useCaseModule = builder.useCaseModule;
    this.dBUseCaseModule = builder.dBUseCaseModule;
  }

  @Override
  public void inject(MeterEagleActivity meterEagleActivity) {
    injectMeterEagleActivity(meterEagleActivity);
  }

  /**
   * A new instance on every call, backed by the cloud repository. A null repository from
   * AppComponent becomes a NullPointerException carrying the message shown.
   */
  private DeleteDeviceUseCaseImpl getDeleteDeviceUseCaseImpl() {
    return new DeleteDeviceUseCaseImpl(
        Preconditions.checkNotNull(
            appComponent.cloudRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Hands the implementation to the module's provide method, which returns the object exposed as
   * the interface.
   */
  private DeleteDeviceUseCase getDeleteDeviceUseCase() {
    return UseCaseModule_ProvideDeleteDeviceUseCaseFactory
        .proxyProvideDeleteDeviceUseCase(useCaseModule, getDeleteDeviceUseCaseImpl());
  }

  /**
   * Asks AppComponent for the cache repository separately from getDBMeterUseCaseImpl. Whether the
   * two use cases share one repository object depends on what cacheRepository returns.
   */
  private DBDeviceUseCaseImpl getDBDeviceUseCaseImpl() {
    return new DBDeviceUseCaseImpl(
        Preconditions.checkNotNull(
            appComponent.cacheRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Passes the fresh device implementation through the DB use-case module.
   */
  private DBDeviceUseCase getDBDeviceUseCase() {
    return DBUseCaseModule_ProvideDBDeviceUseCaseFactory
        .proxyProvideDBDeviceUseCase(dBUseCaseModule, getDBDeviceUseCaseImpl());
  }

  /**
   * Wraps the cache repository in a new meter implementation on each call.
   */
  private DBMeterUseCaseImpl getDBMeterUseCaseImpl() {
    return new DBMeterUseCaseImpl(
        Preconditions.checkNotNull(
            appComponent.cacheRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Routed through the DB use-case module, like the device use case.
   */
  private DBMeterUseCase getDBMeterUseCase() {
    return DBUseCaseModule_ProvideDBMeterUseCaseFactory
        .proxyProvideDBMeterUseCase(dBUseCaseModule, getDBMeterUseCaseImpl());
  }

  /**
   * Another cloud-backed implementation, separate from the DeleteDevice one even though both take
   * the same repository getter.
   */
  private MetersDataUseCaseImpl getMetersDataUseCaseImpl() {
    return new MetersDataUseCaseImpl(
        Preconditions.checkNotNull(
            appComponent.cloudRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Passes the meters-data implementation through the use-case module.
   */
  private MetersDataUseCase getMetersDataUseCase() {
    return UseCaseModule_ProvideMetersDataUseCaseFactory
        .proxyProvideMetersDataUseCase(useCaseModule, getMetersDataUseCaseImpl());
  }

  /**
   * Argument order must match the module's provide method: the two receivers, then the delete,
   * device, meter and meters-data use cases. One call creates four new use-case implementations.
   */
  private MeterEagleViewModel.Factory getFactory() {
    return ViewModelModule_ProvideMeterEagleViewModelFactory
        .proxyProvideMeterEagleViewModel(viewModelModule,
        Preconditions.checkNotNull(
            appComponent.networkReceiver(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.eventReceiver(),
            "Cannot return null from a non-@Nullable component method"),
        getDeleteDeviceUseCase(), getDBDeviceUseCase(), getDBMeterUseCase(), getMetersDataUseCase());
  }

  /**
   * Fills the inherited preference field, then the activity's factory, and hands back the same
   * instance.
   */
  private MeterEagleActivity injectMeterEagleActivity(MeterEagleActivity instance) {
    BaseActivity_MembersInjector.injectPreference(instance,
        Preconditions.checkNotNull(
            appComponent.preferenceRepository(),
            "Cannot return null from a non-@Nullable component method"));
    MeterEagleActivity_MembersInjector.injectVmFactory(instance, getFactory());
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
     * For example, builder().appComponent(app).build() yields a component with fresh
     * UseCaseModule, DBUseCaseModule and ViewModelModule instances. Leaving out appComponent
     * throws IllegalStateException instead.
     */
    public MeterEagleActivityComponent build() {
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
      return new DaggerMeterEagleActivityComponent(this);
    }

    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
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

    /**
     * Null fails here with a NullPointerException, so the error points at the caller rather than
     * at build.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
