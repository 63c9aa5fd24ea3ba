/*
 * Injects a ThEmersonOverviewFragment from an AppComponent and three modules. inject first sets
 * the fragment's preference repository, then a ThEmersonOverviewViewModel.Factory built from the
 * event receiver and four use cases. Three of those use cases wrap the cloud repository and one
 * wraps the cache repository; each is built as an Impl and then passed through its module's
 * provide method. The Builder must be given an AppComponent before build, while missing modules
 * are replaced by new instances. Nothing is cached, so every inject call builds a new factory and
 * new use cases.
 */
package com.jalraren.android.di.component;

import com.jalraren.android.di.module.DBUseCaseModule;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBThermostatUseCaseFactory;
import com.jalraren.android.di.module.FragmentModule;
import com.jalraren.android.di.module.UseCaseModule;
import com.jalraren.android.di.module.UseCaseModule_ProvideSendThermostatHoldUseCaseFactory;
import com.jalraren.android.di.module.UseCaseModule_ProvideSetUserOverrideUseCaseFactory;
import com.jalraren.android.di.module.UseCaseModule_ProvideSetpointUseCaseFactory;
import com.jalraren.android.di.module.ViewModelModule;
import com.jalraren.android.di.module.ViewModelModule_ProvideThEmersonOverviewViewModelFactory;
import com.jalraren.android.domain.interactor.api.set_override.SetOverrideUseCase;
import com.jalraren.android.domain.interactor.api.set_override.SetOverrideUseCaseImpl;
import com.jalraren.android.domain.interactor.api.setpoint.SetpointUseCase;
import com.jalraren.android.domain.interactor.api.setpoint.SetpointUseCaseImpl;
import com.jalraren.android.domain.interactor.api.thermostat_hold.SendThermostatHoldUseCase;
import com.jalraren.android.domain.interactor.api.thermostat_hold.SendThermostatHoldUseCaseImpl;
import com.jalraren.android.domain.interactor.db.devices.thermostat.DBThermostatUseCase;
import com.jalraren.android.domain.interactor.db.devices.thermostat.DBThermostatUseCaseImpl;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;
import com.jalraren.android.ui.fragment.overview.thermostat.emerson.ThEmersonOverviewFragment;
import com.jalraren.android.ui.fragment.overview.thermostat.emerson.ThEmersonOverviewFragment_MembersInjector;
import com.jalraren.android.ui.fragment.overview.thermostat.emerson.ThEmersonOverviewViewModel;

import dagger.internal.Preconditions;

/**
 * Keeps only the AppComponent and module references copied from the Builder; every dependency is
 * rebuilt from them each time a private getter runs.
 */
public final class DaggerThEmersonOverviewComponent implements ThEmersonOverviewComponent {
  private AppComponent appComponent;

  private ViewModelModule viewModelModule;

  private UseCaseModule useCaseModule;

  private DBUseCaseModule dBUseCaseModule;

  private DaggerThEmersonOverviewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call constructs a new Impl; if cloudRepository() returns null, checkNotNull throws
   * NullPointerException with this message instead of passing null on.
   */
  private SetpointUseCaseImpl getSetpointUseCaseImpl() {
    return new SetpointUseCaseImpl(Preconditions.checkNotNull(
        appComponent.cloudRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The view model factory gets whatever the module's provide method returns for this Impl, not
   * the Impl itself.
   */
  private SetpointUseCase getSetpointUseCase() {
    return UseCaseModule_ProvideSetpointUseCaseFactory.proxyProvideSetpointUseCase(
        useCaseModule, getSetpointUseCaseImpl());
  }

  private SendThermostatHoldUseCaseImpl getSendThermostatHoldUseCaseImpl() {
    return new SendThermostatHoldUseCaseImpl(Preconditions.checkNotNull(
        appComponent.cloudRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private SendThermostatHoldUseCase getSendThermostatHoldUseCase() {
    return UseCaseModule_ProvideSendThermostatHoldUseCaseFactory.proxyProvideSendThermostatHoldUseCase(
        useCaseModule, getSendThermostatHoldUseCaseImpl());
  }

  private SetOverrideUseCaseImpl getSetOverrideUseCaseImpl() {
    return new SetOverrideUseCaseImpl(Preconditions.checkNotNull(
        appComponent.cloudRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private SetOverrideUseCase getSetOverrideUseCase() {
    return UseCaseModule_ProvideSetUserOverrideUseCaseFactory.proxyProvideSetUserOverrideUseCase(
        useCaseModule, getSetOverrideUseCaseImpl());
  }

  /**
   * Wraps the cache repository, unlike the three use cases above, which wrap the cloud repository.
   */
  private DBThermostatUseCaseImpl getDBThermostatUseCaseImpl() {
    return new DBThermostatUseCaseImpl(Preconditions.checkNotNull(
        appComponent.cacheRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private DBThermostatUseCase getDBThermostatUseCase() {
    return DBUseCaseModule_ProvideDBThermostatUseCaseFactory.proxyProvideDBThermostatUseCase(
        dBUseCaseModule, getDBThermostatUseCaseImpl());
  }

  /**
   * Arguments are matched by position to the module's provide method, so their order must follow
   * its parameter list. They are evaluated left to right, so a null event receiver throws before
   * any use case is built.
   */
  private ThEmersonOverviewViewModel.Factory getFactory() {
    return ViewModelModule_ProvideThEmersonOverviewViewModelFactory.proxyProvideThEmersonOverviewViewModel(
        viewModelModule,
        Preconditions.checkNotNull(
            appComponent.eventReceiver(),
            "Cannot return null from a non-@Nullable component method"),
        getSetpointUseCase(),
        getSendThermostatHoldUseCase(),
        getSetOverrideUseCase(),
        getDBThermostatUseCase());
  }

  /**
   * Only copies references; build has already filled in default modules, so none of these fields
   * is null afterwards.
   */
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.viewModelModule = builder.viewModelModule;
    this.useCaseModule = builder.useCaseModule;
    this.dBUseCaseModule = builder.dBUseCaseModule;
  }

  @Override
  public void inject(ThEmersonOverviewFragment fragment) {
    injectThEmersonOverviewFragment(fragment);
  }

  /**
   * The preference repository is set before the factory; if preferenceRepository() returns null
   * the NullPointerException stops injection and vmFactory is never set. inject ignores the
   * returned instance.
   */
  private ThEmersonOverviewFragment injectThEmersonOverviewFragment(
      ThEmersonOverviewFragment instance) {
    BaseFragment_MembersInjector.injectPreference(instance, Preconditions.checkNotNull(
        appComponent.preferenceRepository(),
        "Cannot return null from a non-@Nullable component method"));
    ThEmersonOverviewFragment_MembersInjector.injectVmFactory(instance, getFactory());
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
     * Defaults are stored before the AppComponent check, so a build that throws still leaves the
     * new modules in the builder. Calling build twice gives two components sharing the same module
     * and AppComponent objects.
     */
    public ThEmersonOverviewComponent build() {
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
      return new DaggerThEmersonOverviewComponent(this);
    }

    /**
     * @deprecated The module is not used by this component; only its null check remains.
     */
    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    /**
     * A null argument throws NullPointerException; never calling this lets build create a default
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
     * Required: build throws IllegalStateException if this setter was never called.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
