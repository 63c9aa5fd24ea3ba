/*
 * Injects a ThMitsubishiDetailsFragment with its preference repository and a
 * ThMitsubishiDetailsViewModel.Factory. The factory is built from the event receiver, an offset
 * use case over the cloud repository and a DB thermostat use case over the cache repository. Every
 * getter builds new objects, so each inject call creates a fresh factory. The Builder must be
 * given an AppComponent; missing modules are created in build.
 */
package com.jalraren.android.di.component;

import com.jalraren.android.di.module.DBUseCaseModule;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBThermostatUseCaseFactory;
import com.jalraren.android.di.module.FragmentModule;
import com.jalraren.android.di.module.UseCaseModule;
import com.jalraren.android.di.module.UseCaseModule_ProvideOffsetUseCaseFactory;
import com.jalraren.android.di.module.ViewModelModule;
import com.jalraren.android.di.module.ViewModelModule_ProvideThMitsubishiDetailsFactory;
import com.jalraren.android.domain.interactor.api.offset.OffsetUseCase;
import com.jalraren.android.domain.interactor.api.offset.OffsetUseCaseImpl;
import com.jalraren.android.domain.interactor.db.devices.thermostat.DBThermostatUseCase;
import com.jalraren.android.domain.interactor.db.devices.thermostat.DBThermostatUseCaseImpl;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;
import com.jalraren.android.ui.fragment.details.thermostat.mitsubishi.ThMitsubishiDetailsFragment;
import com.jalraren.android.ui.fragment.details.thermostat.mitsubishi.ThMitsubishiDetailsFragment_MembersInjector;
import com.jalraren.android.ui.fragment.details.thermostat.mitsubishi.ThMitsubishiDetailsViewModel;

import dagger.internal.Preconditions;

public final class DaggerThMitsubishiDetailsComponent implements ThMitsubishiDetailsComponent {
  private AppComponent appComponent;

  private ViewModelModule viewModelModule;

  private UseCaseModule useCaseModule;

  private DBUseCaseModule dBUseCaseModule;

  private DaggerThMitsubishiDetailsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A new Impl for each call; if cloudRepository() returns null, checkNotNull throws
   * NullPointerException rather than building with null.
   */
  private OffsetUseCaseImpl getOffsetUseCaseImpl() {
    return new OffsetUseCaseImpl(Preconditions.checkNotNull(
        appComponent.cloudRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Passes the Impl through the module's provide method, and the factory receives that method's
   * result.
   */
  private OffsetUseCase getOffsetUseCase() {
    return UseCaseModule_ProvideOffsetUseCaseFactory.proxyProvideOffsetUseCase(
        useCaseModule, getOffsetUseCaseImpl());
  }

  private DBThermostatUseCaseImpl getDBThermostatUseCaseImpl() {
    return new DBThermostatUseCaseImpl(Preconditions.checkNotNull(
        appComponent.cacheRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private DBThermostatUseCase getDBThermostatUseCase() {
    return DBUseCaseModule_ProvideDBThermostatUseCaseFactory.proxyProvideDBThermostatUseCase(
        dBUseCaseModule, getDBThermostatUseCaseImpl());
  }

  /**
   * Arguments follow the provide method's parameter order by position; the event receiver is
   * null-checked first, so a null one throws before either use case is built.
   */
  private ThMitsubishiDetailsViewModel.Factory getFactory() {
    return ViewModelModule_ProvideThMitsubishiDetailsFactory.proxyProvideThMitsubishiDetails(
        viewModelModule,
        Preconditions.checkNotNull(
            appComponent.eventReceiver(),
            "Cannot return null from a non-@Nullable component method"),
        getOffsetUseCase(),
        getDBThermostatUseCase());
  }

  /**
   * Only copies references from the builder, whose module fields build has already made non-null.
   */
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.viewModelModule = builder.viewModelModule;
    this.useCaseModule = builder.useCaseModule;
    this.dBUseCaseModule = builder.dBUseCaseModule;
  }

  @Override
  public void inject(ThMitsubishiDetailsFragment fragment) {
    injectThMitsubishiDetailsFragment(fragment);
  }

  /**
   * The preference repository is set first; a null from preferenceRepository() throws there and
   * vmFactory is never injected.
   */
  private ThMitsubishiDetailsFragment injectThMitsubishiDetailsFragment(
      ThMitsubishiDetailsFragment instance) {
    BaseFragment_MembersInjector.injectPreference(instance, Preconditions.checkNotNull(
        appComponent.preferenceRepository(),
        "Cannot return null from a non-@Nullable component method"));
    ThMitsubishiDetailsFragment_MembersInjector.injectVmFactory(instance, getFactory());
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
     * Defaults are written into the builder before the AppComponent check, so they persist if
     * build throws. Repeated builds share these module instances.
     */
    public ThMitsubishiDetailsComponent build() {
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
      return new DaggerThMitsubishiDetailsComponent(this);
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
     * A null module throws NullPointerException; omitting the call lets build supply a default.
     */
    public Builder useCaseModule(UseCaseModule useCaseModule) {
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

    /**
     * Required before build; without it build throws IllegalStateException.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
