/*
 * Wires a PoolPumpActivity with its preference repository and a view-model factory, assembling the
 * factory's dependencies from a parent AppComponent. A Builder takes the required AppComponent and
 * optional modules, and build() fills in defaults before creating the component. On each inject,
 * four use cases are constructed fresh. Delete-device and pool-pump use cases sit over the cloud
 * repository; the device and pool-pump database use cases sit over the cache repository. Each
 * passes through its module's provide method and is combined with the parent's network and event
 * receivers. Because the getters build new objects per call, no state is shared across injections.
 */
package com.jalraren.android.di.component;

import com.jalraren.android.di.module.ActivityModule;
import com.jalraren.android.di.module.DBUseCaseModule;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBDeviceUseCaseFactory;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBPoolPumpUseCaseFactory;
import com.jalraren.android.di.module.UseCaseModule;
import com.jalraren.android.di.module.UseCaseModule_ProvideDeleteDeviceUseCaseFactory;
import com.jalraren.android.di.module.UseCaseModule_ProvidePoolPumpUseCaseFactory;
import com.jalraren.android.di.module.ViewModelModule;
import com.jalraren.android.di.module.ViewModelModule_ProvidePoolPumpViewModelFactory;
import com.jalraren.android.domain.interactor.api.delete_device.DeleteDeviceUseCase;
import com.jalraren.android.domain.interactor.api.delete_device.DeleteDeviceUseCaseImpl;
import com.jalraren.android.domain.interactor.api.pool_pump.PoolPumpUseCase;
import com.jalraren.android.domain.interactor.api.pool_pump.PoolPumpUseCaseImpl;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCaseImpl;
import com.jalraren.android.domain.interactor.db.devices.pool_pump.DBPoolPumpUseCase;
import com.jalraren.android.domain.interactor.db.devices.pool_pump.DBPoolPumpUseCaseImpl;
import com.jalraren.android.ui.activity.details_activities.pool_pump.PoolPumpActivity;
import com.jalraren.android.ui.activity.details_activities.pool_pump.PoolPumpActivity_MembersInjector;
import com.jalraren.android.ui.activity.details_activities.pool_pump.PoolPumpViewModel;
import com.jalraren.android.ui.base.ac.BaseActivity_MembersInjector;

import static dagger.internal.Preconditions.checkNotNull;

public final class DaggerPoolPumpActivityComponent implements PoolPumpActivityComponent {
  /**
   * Provides the cloud repository, cache repository, preference repository and both receivers; it
   * is always non-null once constructed.
   */
  private AppComponent appComponent;

  private ViewModelModule viewModelModule;

  private UseCaseModule useCaseModule;

  private DBUseCaseModule dBUseCaseModule;

  private DaggerPoolPumpActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new implementation over the cloud repository on each call. A null repository makes
   * injection fail with a NullPointerException carrying this message.
   */
  private DeleteDeviceUseCaseImpl getDeleteDeviceUseCaseImpl() {
    return new DeleteDeviceUseCaseImpl(checkNotNull(appComponent.cloudRepository(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The implementation goes through UseCaseModule's provide method via the static proxy, so the
   * module decides what the view model gets.
   */
  private DeleteDeviceUseCase getDeleteDeviceUseCase() {
    return UseCaseModule_ProvideDeleteDeviceUseCaseFactory.proxyProvideDeleteDeviceUseCase(
        useCaseModule, getDeleteDeviceUseCaseImpl());
  }

  /**
   * Cache-backed, as is the pool-pump DB use case below; both read the same parent repository but
   * receive separate implementation objects.
   */
  private DBDeviceUseCaseImpl getDBDeviceUseCaseImpl() {
    return new DBDeviceUseCaseImpl(checkNotNull(appComponent.cacheRepository(),
        "Cannot return null from a non-@Nullable component method"));
  }

  private DBDeviceUseCase getDBDeviceUseCase() {
    return DBUseCaseModule_ProvideDBDeviceUseCaseFactory.proxyProvideDBDeviceUseCase(
        dBUseCaseModule, getDBDeviceUseCaseImpl());
  }

  private DBPoolPumpUseCaseImpl getDBPoolPumpUseCaseImpl() {
    return new DBPoolPumpUseCaseImpl(checkNotNull(appComponent.cacheRepository(),
        "Cannot return null from a non-@Nullable component method"));
  }

  private DBPoolPumpUseCase getDBPoolPumpUseCase() {
    return DBUseCaseModule_ProvideDBPoolPumpUseCaseFactory.proxyProvideDBPoolPumpUseCase(
        dBUseCaseModule, getDBPoolPumpUseCaseImpl());
  }

  /**
   * Also cloud-backed, distinct from the delete-device use case but sharing its repository.
   */
  private PoolPumpUseCaseImpl getPoolPumpUseCaseImpl() {
    return new PoolPumpUseCaseImpl(checkNotNull(appComponent.cloudRepository(),
        "Cannot return null from a non-@Nullable component method"));
  }

  private PoolPumpUseCase getPoolPumpUseCase() {
    return UseCaseModule_ProvidePoolPumpUseCaseFactory.proxyProvidePoolPumpUseCase(
        useCaseModule, getPoolPumpUseCaseImpl());
  }

  /**
   * The proxy takes, in order: module, network receiver, event receiver, then the delete-device,
   * device DB, pool-pump DB and pool-pump use cases. Both receivers are null-checked, so a parent
   * returning null for either aborts injection.
   */
  private PoolPumpViewModel.Factory getFactory() {
    return ViewModelModule_ProvidePoolPumpViewModelFactory.proxyProvidePoolPumpViewModel(
        viewModelModule,
        checkNotNull(
            appComponent.networkReceiver(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.eventReceiver(),
            "Cannot return null from a non-@Nullable component method"),
        getDeleteDeviceUseCase(),
        getDBDeviceUseCase(),
        getDBPoolPumpUseCase(),
        getPoolPumpUseCase());
  }

  /**
   * Called only from the constructor, when build() has already replaced unset modules and verified
   * the AppComponent.
   */
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.viewModelModule = builder.viewModelModule;
    this.useCaseModule = builder.useCaseModule;
    this.dBUseCaseModule = builder.dBUseCaseModule;
  }

  @Override
  public void inject(PoolPumpActivity poolPumpActivity) {
    injectPoolPumpActivity(poolPumpActivity);
  }

  /**
   * Uses BaseActivity's injector for the preference, since this target is an activity rather than
   * a fragment, then sets the factory. The returned activity is discarded by inject.
   */
  private PoolPumpActivity injectPoolPumpActivity(PoolPumpActivity poolPumpActivity) {
    BaseActivity_MembersInjector.injectPreference(poolPumpActivity,
        checkNotNull(
            appComponent.preferenceRepository(),
            "Cannot return null from a non-@Nullable component method"));
    PoolPumpActivity_MembersInjector.injectVmFactory(poolPumpActivity, getFactory());
    return poolPumpActivity;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private ViewModelModule viewModelModule;

    private UseCaseModule useCaseModule;

    private DBUseCaseModule dBUseCaseModule;

    private Builder() {
    }

    /**
     * Creates default UseCaseModule, DBUseCaseModule and ViewModelModule instances when unset,
     * then throws IllegalStateException if no AppComponent was given. For example,
     * builder().appComponent(app).build() succeeds with three default modules. Defaults already
     * assigned remain on the builder even when the check fails.
     */
    public PoolPumpActivityComponent build() {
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
      return new DaggerPoolPumpActivityComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance was not created.
     *     This method is a no-op.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      // Even as a no-op, a null argument throws NullPointerException.
      checkNotNull(activityModule);
      return this;
    }

    public Builder useCaseModule(UseCaseModule useCaseModule) {
      // Throws on null instead of storing it, which keeps build() from ever seeing a null module
      // that it would overwrite with a default.
      this.useCaseModule = checkNotNull(useCaseModule);
      return this;
    }

    public Builder dBUseCaseModule(DBUseCaseModule dBUseCaseModule) {
      this.dBUseCaseModule = checkNotNull(dBUseCaseModule);
      return this;
    }

    public Builder viewModelModule(ViewModelModule viewModelModule) {
      this.viewModelModule = checkNotNull(viewModelModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = checkNotNull(appComponent);
      return this;
    }
  }
}
