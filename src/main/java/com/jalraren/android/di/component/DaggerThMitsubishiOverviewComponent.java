/*
 * Assembles the dependencies of ThMitsubishiOverviewFragment: a Builder collects an AppComponent
 * and optional UseCaseModule, DBUseCaseModule and ViewModelModule, build() defaults the modules
 * and insists on the AppComponent, and inject() sets the fragment's preference repository and
 * view-model factory. getFactory gathers the event receiver from the AppComponent and four use
 * cases: setpoint, thermostat hold and user override, each over the cloud repository, plus a
 * thermostat database use case over the cache repository. Every use case impl is created anew on
 * each getFactory call, so injections share none of them.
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
import com.jalraren.android.di.module.ViewModelModule_ProvideThMitsubishiOverviewViewModelFactory;
import com.jalraren.android.domain.interactor.api.set_override.SetOverrideUseCase;
import com.jalraren.android.domain.interactor.api.set_override.SetOverrideUseCaseImpl;
import com.jalraren.android.domain.interactor.api.setpoint.SetpointUseCase;
import com.jalraren.android.domain.interactor.api.setpoint.SetpointUseCaseImpl;
import com.jalraren.android.domain.interactor.api.thermostat_hold.SendThermostatHoldUseCase;
import com.jalraren.android.domain.interactor.api.thermostat_hold.SendThermostatHoldUseCaseImpl;
import com.jalraren.android.domain.interactor.db.devices.thermostat.DBThermostatUseCase;
import com.jalraren.android.domain.interactor.db.devices.thermostat.DBThermostatUseCaseImpl;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;
import com.jalraren.android.ui.fragment.overview.thermostat.mitsubishi.ThMitsubishiOverviewFragment;
import com.jalraren.android.ui.fragment.overview.thermostat.mitsubishi.ThMitsubishiOverviewFragment_MembersInjector;
import com.jalraren.android.ui.fragment.overview.thermostat.mitsubishi.ThMitsubishiOverviewViewModel;

import dagger.internal.Preconditions;

public final class DaggerThMitsubishiOverviewComponent implements ThMitsubishiOverviewComponent {
  /**
   * Set only in initialize from a Builder that build() completed, so all four fields are non-null
   * whenever a getter runs.
   */
  private UseCaseModule useCaseModule;

  private DBUseCaseModule dBUseCaseModule;

  private ViewModelModule viewModelModule;

  private AppComponent appComponent;

  private DaggerThMitsubishiOverviewComponent(Builder builder) {
    initialize(builder);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each of the three API use cases calls cloudRepository() separately and null-checks it, so a
   * null return fails with NullPointerException at whichever use case is built first.
   */
  private SetpointUseCaseImpl getSetpointUseCaseImpl() {
    return new SetpointUseCaseImpl(Preconditions.checkNotNull(appComponent.cloudRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Passing the stored UseCaseModule means a module supplied through the Builder, not the default,
   * decides how the impl is exposed as SetpointUseCase.
   */
  private SetpointUseCase getSetpointUseCase() {
    return UseCaseModule_ProvideSetpointUseCaseFactory.proxyProvideSetpointUseCase(useCaseModule, getSetpointUseCaseImpl());
  }

  private SendThermostatHoldUseCaseImpl getSendThermostatHoldUseCaseImpl() {
    return new SendThermostatHoldUseCaseImpl(Preconditions.checkNotNull(appComponent.cloudRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private SendThermostatHoldUseCase getSendThermostatHoldUseCase() {
    return UseCaseModule_ProvideSendThermostatHoldUseCaseFactory.proxyProvideSendThermostatHoldUseCase(useCaseModule, getSendThermostatHoldUseCaseImpl());
  }

  private SetOverrideUseCaseImpl getSetOverrideUseCaseImpl() {
    return new SetOverrideUseCaseImpl(Preconditions.checkNotNull(appComponent.cloudRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private SetOverrideUseCase getSetOverrideUseCase() {
    return UseCaseModule_ProvideSetUserOverrideUseCaseFactory.proxyProvideSetUserOverrideUseCase(useCaseModule, getSetOverrideUseCaseImpl());
  }

  /**
   * Unlike the three API use cases, this one is backed by the cache repository and routed through
   * DBUseCaseModule instead of UseCaseModule.
   */
  private DBThermostatUseCaseImpl getDBThermostatUseCaseImpl() {
    return new DBThermostatUseCaseImpl(Preconditions.checkNotNull(appComponent.cacheRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private DBThermostatUseCase getDBThermostatUseCase() {
    return DBUseCaseModule_ProvideDBThermostatUseCaseFactory.proxyProvideDBThermostatUseCase(dBUseCaseModule, getDBThermostatUseCaseImpl());
  }

  /**
   * Arguments go positionally in the provider's parameter order: event receiver, setpoint, hold,
   * override, database thermostat. Java evaluates them left to right, so a null event receiver
   * throws before any use case is constructed.
   */
  private ThMitsubishiOverviewViewModel.Factory getFactory() {
    return ViewModelModule_ProvideThMitsubishiOverviewViewModelFactory.proxyProvideThMitsubishiOverviewViewModel(viewModelModule, Preconditions.checkNotNull(appComponent.eventReceiver(), "Cannot return null from a non-@Nullable component method"), getSetpointUseCase(), getSendThermostatHoldUseCase(), getSetOverrideUseCase(), getDBThermostatUseCase());
  }

  /**
   * Only the private constructor calls this, and only build() calls the constructor, so the copied
   * modules are never null.
   */
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.viewModelModule = builder.viewModelModule;
    this.useCaseModule = builder.useCaseModule;
    this.dBUseCaseModule = builder.dBUseCaseModule;
  }

  @Override
  public void inject(ThMitsubishiOverviewFragment fragment) {
    injectThMitsubishiOverviewFragment(fragment);
  }

  /**
   * Preference is injected before the factory; a failure in either null check leaves the fragment
   * partly injected.
   */
  private ThMitsubishiOverviewFragment injectThMitsubishiOverviewFragment(ThMitsubishiOverviewFragment instance) {
    BaseFragment_MembersInjector.injectPreference(instance, Preconditions.checkNotNull(appComponent.preferenceRepository(), "Cannot return null from a non-@Nullable component method"));
    ThMitsubishiOverviewFragment_MembersInjector.injectVmFactory(instance, getFactory());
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
     * Example: builder().appComponent(app).build() uses three default modules, while
     * builder().useCaseModule(m).build() throws IllegalStateException because the AppComponent was
     * never set.
     */
    public ThMitsubishiOverviewComponent build() {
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
      return new DaggerThMitsubishiOverviewComponent(this);
    }

    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    /**
     * Replaces the default UseCaseModule used for all three API use cases; null is rejected
     * immediately.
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
     * The one required dependency, providing cloud, cache and preference repositories and the
     * event receiver.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
