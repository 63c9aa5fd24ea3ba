/*
 * Supplies a water heater details activity with its preference repository and a
 * WaterHeaterViewModel.Factory built from cloud and cache use cases. Builder takes a required
 * AppComponent and optional use case, DB use case and view model modules, defaulting any that are
 * missing. inject resolves the whole dependency chain on each call: implementations are
 * constructed over AppComponent repositories, passed through module provide methods, and fed with
 * the network and event receivers into the factory provider.
 */
package com.jalraren.android.di.component;

import com.jalraren.android.di.module.ActivityModule;
import com.jalraren.android.di.module.DBUseCaseModule;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBDeviceUseCaseFactory;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBWaterHeaterFactory;
import com.jalraren.android.di.module.UseCaseModule;
import com.jalraren.android.di.module.UseCaseModule_ProvideDeleteDeviceUseCaseFactory;
import com.jalraren.android.di.module.UseCaseModule_ProvideWaterHeaterUseCaseFactory;
import com.jalraren.android.di.module.ViewModelModule;
import com.jalraren.android.di.module.ViewModelModule_ProvideWaterHeaterViewModelFactory;
import com.jalraren.android.domain.interactor.api.delete_device.DeleteDeviceUseCase;
import com.jalraren.android.domain.interactor.api.delete_device.DeleteDeviceUseCaseImpl;
import com.jalraren.android.domain.interactor.api.water_heater.WaterHeaterUseCase;
import com.jalraren.android.domain.interactor.api.water_heater.WaterHeaterUseCaseImpl;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCaseImpl;
import com.jalraren.android.domain.interactor.db.devices.water_heater.DBWaterHeaterUseCase;
import com.jalraren.android.domain.interactor.db.devices.water_heater.DBWaterHeaterUseCaseImpl;
import com.jalraren.android.ui.activity.details_activities.water_heater.WaterHeaterActivity;
import com.jalraren.android.ui.activity.details_activities.water_heater.WaterHeaterActivity_MembersInjector;
import com.jalraren.android.ui.activity.details_activities.water_heater.WaterHeaterViewModel;
import com.jalraren.android.ui.base.ac.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class DaggerWaterHeaterActivityComponent implements WaterHeaterActivityComponent {
  /**
   * Read on every injection for the cloud, cache and preference repositories and both receivers.
   */
  private AppComponent appComponent;

  private ViewModelModule viewModelModule;

  private UseCaseModule useCaseModule;

  private DBUseCaseModule dBUseCaseModule;

  /**
   * Only Builder.build() calls this, after defaults are filled in and appComponent is checked.
   */
  private DaggerWaterHeaterActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A new instance on every call over the cloud repository; a null repository throws
   * NullPointerException with the shown message.
   */
  private DeleteDeviceUseCaseImpl getDeleteDeviceUseCaseImpl() {
    return new DeleteDeviceUseCaseImpl(Preconditions.checkNotNull(
        appComponent.cloudRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Wraps the fresh implementation via the use case module; repeated calls never share an
   * instance.
   */
  private DeleteDeviceUseCase getDeleteDeviceUseCase() {
    return UseCaseModule_ProvideDeleteDeviceUseCaseFactory.proxyProvideDeleteDeviceUseCase(useCaseModule, getDeleteDeviceUseCaseImpl());
  }

  /**
   * Reads the cache repository, as the DB water heater use case below also does.
   */
  private DBDeviceUseCaseImpl getDBDeviceUseCaseImpl() {
    return new DBDeviceUseCaseImpl(Preconditions.checkNotNull(
        appComponent.cacheRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private DBDeviceUseCase getDBDeviceUseCase() {
    return DBUseCaseModule_ProvideDBDeviceUseCaseFactory.proxyProvideDBDeviceUseCase(dBUseCaseModule, getDBDeviceUseCaseImpl());
  }

  private DBWaterHeaterUseCaseImpl getDBWaterHeaterUseCaseImpl() {
    return new DBWaterHeaterUseCaseImpl(Preconditions.checkNotNull(
        appComponent.cacheRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Uses the DB module's water heater provider, whose name lacks the UseCase suffix the other
   * providers carry.
   */
  private DBWaterHeaterUseCase getDBWaterHeaterUseCase() {
    return DBUseCaseModule_ProvideDBWaterHeaterFactory.proxyProvideDBWaterHeater(dBUseCaseModule, getDBWaterHeaterUseCaseImpl());
  }

  /**
   * Cloud-backed, like the delete use case.
   */
  private WaterHeaterUseCaseImpl getWaterHeaterUseCaseImpl() {
    return new WaterHeaterUseCaseImpl(Preconditions.checkNotNull(
        appComponent.cloudRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private WaterHeaterUseCase getWaterHeaterUseCase() {
    return UseCaseModule_ProvideWaterHeaterUseCaseFactory.proxyProvideWaterHeaterUseCase(useCaseModule, getWaterHeaterUseCaseImpl());
  }

  /**
   * Passes six inputs in the provider's parameter order: network receiver, event receiver, delete,
   * DB device, DB water heater, water heater. Each call constructs four use case implementations
   * and one factory.
   */
  private WaterHeaterViewModel.Factory getFactory() {
    return ViewModelModule_ProvideWaterHeaterViewModelFactory.proxyProvideWaterHeaterViewModel(viewModelModule, Preconditions.checkNotNull(
        appComponent.networkReceiver(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        appComponent.eventReceiver(), "Cannot return null from a non-@Nullable component method"), getDeleteDeviceUseCase(), getDBDeviceUseCase(), getDBWaterHeaterUseCase(), getWaterHeaterUseCase());
  }

  /**
   * Takes the builder's references, so later builder changes leave this component unaffected.
   */
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.viewModelModule = builder.viewModelModule;
    this.useCaseModule = builder.useCaseModule;
    this.dBUseCaseModule = builder.dBUseCaseModule;
  }

  /**
   * A null repository or receiver from appComponent surfaces here as NullPointerException, since
   * everything is resolved during this call.
   */
  @Override
  public void inject(WaterHeaterActivity activity) {
    injectWaterHeaterActivity(activity);
  }

  /**
   * Sets the preference through the base activity injector, then the view model factory.
   */
  private WaterHeaterActivity injectWaterHeaterActivity(WaterHeaterActivity instance) {
    BaseActivity_MembersInjector.injectPreference(instance, Preconditions.checkNotNull(
            appComponent.preferenceRepository(), "Cannot return null from a non-@Nullable component method"));
    WaterHeaterActivity_MembersInjector.injectVmFactory(instance, getFactory());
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
     * Missing modules become new default instances before the appComponent check. Without
     * appComponent this throws IllegalStateException, so a builder given only modules never yields
     * a component.
     */
    public WaterHeaterActivityComponent build() {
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
      return new DaggerWaterHeaterActivityComponent(this);
    }

    /**
     * Only checks for null and returns the builder; null throws NullPointerException.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Replaces the default module used by both cloud use case providers.
     */
    public Builder useCaseModule(UseCaseModule useCaseModule) {
      this.useCaseModule = Preconditions.checkNotNull(useCaseModule);
      return this;
    }

    /**
     * Replaces the default module used by both cache use case providers.
     */
    public Builder dBUseCaseModule(DBUseCaseModule dBUseCaseModule) {
      this.dBUseCaseModule = Preconditions.checkNotNull(dBUseCaseModule);
      return this;
    }

    public Builder viewModelModule(ViewModelModule viewModelModule) {
      this.viewModelModule = Preconditions.checkNotNull(viewModelModule);
      return this;
    }

    /**
     * Mandatory; null is rejected at once with NullPointerException.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
