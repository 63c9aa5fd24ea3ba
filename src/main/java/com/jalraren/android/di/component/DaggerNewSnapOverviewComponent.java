/*
 * Wires a NewSnapOverviewFragment with a view-model factory and a preference repository, all drawn
 * from a parent AppComponent or built on demand. A Builder collects the mandatory AppComponent and
 * optional modules. build() supplies default modules and creates the component, whose constructor
 * copies those references. On each inject, dimmer and relay use cases are built over the cloud
 * repository, and a sky-snap use case over the cache repository. They are passed through their
 * modules together with the parent's event receiver. No instance is kept between calls, so two
 * injections receive distinct use-case objects.
 */
package com.jalraren.android.di.component;

import com.jalraren.android.di.module.DBUseCaseModule;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBSkySnapUseCaseFactory;
import com.jalraren.android.di.module.FragmentModule;
import com.jalraren.android.di.module.UseCaseModule;
import com.jalraren.android.di.module.UseCaseModule_ProvideDeviceDimmerUseCaseFactory;
import com.jalraren.android.di.module.UseCaseModule_ProvideDeviceRelayUseCaseFactory;
import com.jalraren.android.di.module.ViewModelModule;
import com.jalraren.android.di.module.ViewModelModule_ProvideNewSnapOverviewViewModelFactory;
import com.jalraren.android.domain.interactor.api.device_dimmer.DeviceDimmerUseCase;
import com.jalraren.android.domain.interactor.api.device_dimmer.DeviceDimmerUseCaseImpl;
import com.jalraren.android.domain.interactor.api.device_relay.DeviceRelayUseCase;
import com.jalraren.android.domain.interactor.api.device_relay.DeviceRelayUseCaseImpl;
import com.jalraren.android.domain.interactor.db.devices.sky_snap.DBSkySnapUseCase;
import com.jalraren.android.domain.interactor.db.devices.sky_snap.DBSkySnapUseCaseImpl;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;
import com.jalraren.android.ui.fragment.overview.sky_snap.NewSnapOverviewFragment;
import com.jalraren.android.ui.fragment.overview.sky_snap.NewSnapOverviewFragment_MembersInjector;
import com.jalraren.android.ui.fragment.overview.sky_snap.NewSnapOverviewViewModel;

import static dagger.internal.Preconditions.checkNotNull;

public final class DaggerNewSnapOverviewComponent implements NewSnapOverviewComponent {
  /**
   * Source of the cloud, cache, preference and event-receiver objects; build() ensures it is set.
   */
  private AppComponent appComponent;

  private ViewModelModule viewModelModule;

  private UseCaseModule useCaseModule;

  private DBUseCaseModule dBUseCaseModule;

  private DaggerNewSnapOverviewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call wraps the parent's cloud repository in a new implementation. A null repository
   * raises a NullPointerException with this message during injection.
   */
  private DeviceDimmerUseCaseImpl getDeviceDimmerUseCaseImpl() {
    return new DeviceDimmerUseCaseImpl(checkNotNull(appComponent.cloudRepository(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Routes the implementation through UseCaseModule's provide method via the factory proxy,
   * letting the module choose what the view model receives as its DeviceDimmerUseCase.
   */
  private DeviceDimmerUseCase getDeviceDimmerUseCase() {
    return UseCaseModule_ProvideDeviceDimmerUseCaseFactory.proxyProvideDeviceDimmerUseCase(
        useCaseModule, getDeviceDimmerUseCaseImpl());
  }

  /**
   * Same pattern as the dimmer use case, over the same cloud repository, but yields a separate
   * object.
   */
  private DeviceRelayUseCaseImpl getDeviceRelayUseCaseImpl() {
    return new DeviceRelayUseCaseImpl(checkNotNull(appComponent.cloudRepository(),
        "Cannot return null from a non-@Nullable component method"));
  }

  private DeviceRelayUseCase getDeviceRelayUseCase() {
    return UseCaseModule_ProvideDeviceRelayUseCaseFactory.proxyProvideDeviceRelayUseCase(
        useCaseModule, getDeviceRelayUseCaseImpl());
  }

  /**
   * Uses the cache repository, so this use case works against local storage rather than the cloud.
   */
  private DBSkySnapUseCaseImpl getDBSkySnapUseCaseImpl() {
    return new DBSkySnapUseCaseImpl(checkNotNull(appComponent.cacheRepository(),
        "Cannot return null from a non-@Nullable component method"));
  }

  private DBSkySnapUseCase getDBSkySnapUseCase() {
    return DBUseCaseModule_ProvideDBSkySnapUseCaseFactory.proxyProvideDBSkySnapUseCase(
        dBUseCaseModule, getDBSkySnapUseCaseImpl());
  }

  /**
   * Argument order matters to the proxy: module, event receiver, dimmer, relay, then sky-snap use
   * case. The event receiver is null-checked like the repositories, so a missing one fails
   * injection.
   */
  private NewSnapOverviewViewModel.Factory getFactory() {
    return ViewModelModule_ProvideNewSnapOverviewViewModelFactory.proxyProvideNewSnapOverviewViewModel(
        viewModelModule,
        checkNotNull(
            appComponent.eventReceiver(),
            "Cannot return null from a non-@Nullable component method"),
        getDeviceDimmerUseCase(),
        getDeviceRelayUseCase(),
        getDBSkySnapUseCase());
  }

  /**
   * Only the constructor calls this, after build() has replaced any unset modules, so the getters
   * above can use these fields without null checks.
   */
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.viewModelModule = builder.viewModelModule;
    this.useCaseModule = builder.useCaseModule;
    this.dBUseCaseModule = builder.dBUseCaseModule;
  }

  /**
   * Delegates to the private injector and ignores the fragment it returns.
   */
  @Override
  public void inject(NewSnapOverviewFragment newSnapOverviewFragment) {
    injectNewSnapOverviewFragment(newSnapOverviewFragment);
  }

  private NewSnapOverviewFragment injectNewSnapOverviewFragment(
      NewSnapOverviewFragment newSnapOverviewFragment) {
    // The base-class preference is injected before the factory, and each is null-checked or
    // constructed at this moment.
    BaseFragment_MembersInjector.injectPreference(newSnapOverviewFragment,
        checkNotNull(
            appComponent.preferenceRepository(),
            "Cannot return null from a non-@Nullable component method"));
    NewSnapOverviewFragment_MembersInjector.injectVmFactory(newSnapOverviewFragment, getFactory());
    return newSnapOverviewFragment;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private ViewModelModule viewModelModule;

    private UseCaseModule useCaseModule;

    private DBUseCaseModule dBUseCaseModule;

    private Builder() {
    }

    /**
     * Defaults are created for UseCaseModule, DBUseCaseModule and ViewModelModule when unset. Only
     * a missing AppComponent makes build() fail, with IllegalStateException. For example,
     * builder().appComponent(app).useCaseModule(m).build() keeps m and creates the other two
     * modules.
     */
    public NewSnapOverviewComponent build() {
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
      return new DaggerNewSnapOverviewComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance was not created.
     *     This method is a no-op.
     */
    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      // Nothing is stored, but null is still rejected with a NullPointerException.
      checkNotNull(fragmentModule);
      return this;
    }

    public Builder useCaseModule(UseCaseModule useCaseModule) {
      // Every setter replaces any earlier value and throws on null, so the last non-null call
      // wins.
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
