/*
 * Wires the thermostat detail fragment to its dependencies. A Builder collects an AppComponent,
 * which is required, and three module instances, which get defaults when not set. The component
 * copies these in initialize. Each inject call then fills the fragment's preference field and its
 * view-model factory. The fan-mode and setpoint use cases wrap the cloud repository, and the
 * thermostat use case wraps the cache repository. Those three, plus the event receiver, go to a
 * ViewModelModule provider that yields the ThCtDetailsViewModel.Factory.
 */
package com.jalraren.android.di.component;

import com.jalraren.android.di.module.DBUseCaseModule;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBThermostatUseCaseFactory;
import com.jalraren.android.di.module.FragmentModule;
import com.jalraren.android.di.module.UseCaseModule;
import com.jalraren.android.di.module.UseCaseModule_ProvideFanModeUseCaseFactory;
import com.jalraren.android.di.module.UseCaseModule_ProvideSetpointUseCaseFactory;
import com.jalraren.android.di.module.ViewModelModule;
import com.jalraren.android.di.module.ViewModelModule_ProvideThCtDetailsFactory;
import com.jalraren.android.domain.interactor.api.fan_mode.FanModeUseCase;
import com.jalraren.android.domain.interactor.api.fan_mode.FanModeUseCaseImpl;
import com.jalraren.android.domain.interactor.api.setpoint.SetpointUseCase;
import com.jalraren.android.domain.interactor.api.setpoint.SetpointUseCaseImpl;
import com.jalraren.android.domain.interactor.db.devices.thermostat.DBThermostatUseCase;
import com.jalraren.android.domain.interactor.db.devices.thermostat.DBThermostatUseCaseImpl;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;
import com.jalraren.android.ui.fragment.details.thermostat.ct.ThCtDetailsFragment;
import com.jalraren.android.ui.fragment.details.thermostat.ct.ThCtDetailsFragment_MembersInjector;
import com.jalraren.android.ui.fragment.details.thermostat.ct.ThCtDetailsViewModel;

import dagger.internal.Preconditions;

public final class DaggerThCtDetailComponent implements ThCtDetailComponent {
  /**
   * Sole source of the repositories, event receiver and preferences used below; Builder.build
   * refuses to construct the component while it is null.
   */
  private AppComponent appComponent;

  /**
   * Module objects are passed into the proxy provide calls so their provide methods run on these
   * instances; build substitutes a fresh default when the caller supplied none.
   */
  private ViewModelModule viewModelModule;

  private UseCaseModule useCaseModule;

  private DBUseCaseModule dBUseCaseModule;

  private DaggerThCtDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new implementation on every call. checkNotNull turns a null cloudRepository() from
   * the parent component into a NullPointerException carrying the given message, so a
   * misconfigured parent fails at injection time.
   */
  private FanModeUseCaseImpl getFanModeUseCaseImpl() {
    return new FanModeUseCaseImpl(
        Preconditions.checkNotNull(
            appComponent.cloudRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The fragment's factory receives whatever UseCaseModule's provide method returns for the
   * interface, given the fresh implementation as input.
   */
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

  /**
   * Unlike the fan-mode and setpoint implementations, this one is built on cacheRepository()
   * rather than cloudRepository().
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
   * Arguments follow the provider's parameter order: event receiver, fan mode, setpoint, then
   * thermostat DB use case. Every call rebuilds the whole chain, so two injected fragments never
   * share use-case objects from here.
   */
  private ThCtDetailsViewModel.Factory getFactory() {
    return ViewModelModule_ProvideThCtDetailsFactory.proxyProvideThCtDetails(
        viewModelModule,
        Preconditions.checkNotNull(
            appComponent.eventReceiver(),
            "Cannot return null from a non-@Nullable component method"),
        getFanModeUseCase(),
        getSetpointUseCase(),
        getDBThermostatUseCase());
  }

  /**
   * Only copies references; no dependency is created until inject runs.
   */
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.viewModelModule = builder.viewModelModule;
    this.useCaseModule = builder.useCaseModule;
    this.dBUseCaseModule = builder.dBUseCaseModule;
  }

  @Override
  public void inject(ThCtDetailsFragment fragment) {
    injectThCtDetailsFragment(fragment);
  }

  /**
   * The preference is set first through the base-fragment injector, then the view-model factory. A
   * null preferenceRepository() throws before the factory chain is built.
   */
  private ThCtDetailsFragment injectThCtDetailsFragment(ThCtDetailsFragment instance) {
    BaseFragment_MembersInjector.injectPreference(
        instance,
        Preconditions.checkNotNull(
            appComponent.preferenceRepository(),
            "Cannot return null from a non-@Nullable component method"));
    ThCtDetailsFragment_MembersInjector.injectVmFactory(instance, getFactory());
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private ViewModelModule viewModelModule;

    private UseCaseModule useCaseModule;

    private DBUseCaseModule dBUseCaseModule;

    private Builder() {}

    /**
     * Optional modules fall back to new instances, but appComponent has no default. For example,
     * builder().build() with no appComponent throws IllegalStateException whose message starts
     * with AppComponent's canonical name.
     */
    public ThCtDetailComponent build() {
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
      return new DaggerThCtDetailComponent(this);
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
      // Null is rejected here immediately, so an unset module can only come from never calling the
      // setter; calling it twice keeps the second value.
      this.useCaseModule = Preconditions.checkNotNull(useCaseModule);
      return this;
    }

    public Builder viewModelModule(ViewModelModule viewModelModule) {
      this.viewModelModule = Preconditions.checkNotNull(viewModelModule);
      return this;
    }

    public Builder dBUseCaseModule(DBUseCaseModule dBUseCaseModule) {
      this.dBUseCaseModule = Preconditions.checkNotNull(dBUseCaseModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
