/*
 * Builds the dependency graph for the water-heaters fragment. A Builder collects an AppComponent
 * and optional modules, and build() fills in default modules and rejects a missing AppComponent.
 * inject() then sets the fragment's preference repository and view-model factory. Each time the
 * factory is needed, every use case behind it is built fresh from repositories the AppComponent
 * hands out, and then passed through the matching module's provide method; no field caches any of
 * them. Values from the AppComponent are null-checked only when used, so a null repository shows
 * up as a NullPointerException during injection, not during build().
 */
package com.jalraren.android.di.component;

import com.jalraren.android.di.module.DBUseCaseModule;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBDeviceUseCaseFactory;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBWaterHeaterFactory;
import com.jalraren.android.di.module.FragmentModule;
import com.jalraren.android.di.module.UseCaseModule;
import com.jalraren.android.di.module.UseCaseModule_ProvideDeleteDeviceUseCaseFactory;
import com.jalraren.android.di.module.UseCaseModule_ProvideLoadShedUseCaseFactory;
import com.jalraren.android.di.module.ViewModelModule;
import com.jalraren.android.di.module.ViewModelModule_ProvideWaterHeatersViewModelFactory;
import com.jalraren.android.domain.interactor.api.delete_device.DeleteDeviceUseCase;
import com.jalraren.android.domain.interactor.api.delete_device.DeleteDeviceUseCaseImpl;
import com.jalraren.android.domain.interactor.api.load_shed.LoadShedUseCase;
import com.jalraren.android.domain.interactor.api.load_shed.LoadShedUseCaseImpl;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCaseImpl;
import com.jalraren.android.domain.interactor.db.devices.water_heater.DBWaterHeaterUseCase;
import com.jalraren.android.domain.interactor.db.devices.water_heater.DBWaterHeaterUseCaseImpl;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;
import com.jalraren.android.ui.fragment.device.water_heaters.WaterHeatersFragment;
import com.jalraren.android.ui.fragment.device.water_heaters.WaterHeatersFragment_MembersInjector;
import com.jalraren.android.ui.fragment.device.water_heaters.WaterHeatersViewModel;

import dagger.internal.Preconditions;

public final class DaggerWaterHeatersComponent implements WaterHeatersComponent {
  /**
   * Parent graph that supplies the cache, cloud and preference repositories and the network and
   * event receivers; it is read again on every injection rather than copied out once.
   */
  private AppComponent appComponent;

  /**
   * Never null after build(), because the Builder creates a default ViewModelModule when none was
   * given.
   */
  private ViewModelModule viewModelModule;

  /**
   * Set to the caller's module or to a default one from build(), and shared by both database
   * use-case lookups.
   */
  private DBUseCaseModule dBUseCaseModule;

  /**
   * Shared by the delete-device and load-shed lookups; like the other modules it is non-null once
   * build() has run.
   */
  private UseCaseModule useCaseModule;

  private DaggerWaterHeatersComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A new impl is built on each call around the cache repository; if the AppComponent returns
   * null, checkNotNull throws a NullPointerException carrying the given message.
   */
  private DBDeviceUseCaseImpl getDBDeviceUseCaseImpl() {
    return new DBDeviceUseCaseImpl(Preconditions.checkNotNull(appComponent.cacheRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private DBDeviceUseCase getDBDeviceUseCase() {
    // The module's provide method receives the concrete impl and decides which DBDeviceUseCase the
    // view model finally sees.
    return DBUseCaseModule_ProvideDBDeviceUseCaseFactory.proxyProvideDBDeviceUseCase(dBUseCaseModule, getDBDeviceUseCaseImpl());
  }

  private DeleteDeviceUseCaseImpl getDeleteDeviceUseCaseImpl() {
    // Asks the AppComponent for the cloud repository afresh; the load-shed path below makes its
    // own separate call for the same repository.
    return new DeleteDeviceUseCaseImpl(Preconditions.checkNotNull(appComponent.cloudRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private DeleteDeviceUseCase getDeleteDeviceUseCase() {
    return UseCaseModule_ProvideDeleteDeviceUseCaseFactory.proxyProvideDeleteDeviceUseCase(useCaseModule, getDeleteDeviceUseCaseImpl());
  }

  private LoadShedUseCaseImpl getLoadShedUseCaseImpl() {
    // Built on the cloud repository rather than the cache, unlike the two database use cases.
    return new LoadShedUseCaseImpl(Preconditions.checkNotNull(appComponent.cloudRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private LoadShedUseCase getLoadShedUseCase() {
    return UseCaseModule_ProvideLoadShedUseCaseFactory.proxyProvideLoadShedUseCase(useCaseModule, getLoadShedUseCaseImpl());
  }

  private DBWaterHeaterUseCaseImpl getDBWaterHeaterUseCaseImpl() {
    // Draws on the same cache repository accessor as the device use case, with a separate call and
    // a separate impl instance.
    return new DBWaterHeaterUseCaseImpl(Preconditions.checkNotNull(appComponent.cacheRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private DBWaterHeaterUseCase getDBWaterHeaterUseCase() {
    // Passes the water-heater impl through DBUseCaseModule so that module controls the type
    // exposed to the view model.
    return DBUseCaseModule_ProvideDBWaterHeaterFactory.proxyProvideDBWaterHeater(dBUseCaseModule, getDBWaterHeaterUseCaseImpl());
  }

  private WaterHeatersViewModel.Factory getFactory() {
    // Arguments are the device use case, network receiver, event receiver, delete-device,
    // load-shed and water-heater use cases, in that order, which must match the module's provide
    // method. Five fresh use-case objects are built per call.
    return ViewModelModule_ProvideWaterHeatersViewModelFactory.proxyProvideWaterHeatersViewModel(viewModelModule, getDBDeviceUseCase(), Preconditions.checkNotNull(appComponent.networkReceiver(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.eventReceiver(), "Cannot return null from a non-@Nullable component method"), getDeleteDeviceUseCase(), getLoadShedUseCase(), getDBWaterHeaterUseCase());
  }

  private void initialize(final Builder builder) {
    // Copies the Builder's references once; build() has already guaranteed that all four are
    // non-null.
    this.appComponent = builder.appComponent;
    this.viewModelModule = builder.viewModelModule;
    this.dBUseCaseModule = builder.dBUseCaseModule;
    this.useCaseModule = builder.useCaseModule;
  }

  @Override
  public void inject(WaterHeatersFragment fragment) {
    // Delegates to the member injector; the returned instance is not needed here, since the
    // fragment is changed in place.
    injectWaterHeatersFragment(fragment);
  }

  private WaterHeatersFragment injectWaterHeatersFragment(WaterHeatersFragment instance) {
    // The base-fragment preference is set before the view-model factory, so the whole factory
    // chain is built only after the preference lookup has passed its null check.
    BaseFragment_MembersInjector.injectPreference(instance, Preconditions.checkNotNull(appComponent.preferenceRepository(), "Cannot return null from a non-@Nullable component method"));
    WaterHeatersFragment_MembersInjector.injectVmFactory(instance, getFactory());
    return instance;
  }

  /**
   * Collects the parent component and modules before build(); setters may be called in any order,
   * and a repeated call replaces the earlier value.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private ViewModelModule viewModelModule;

    private DBUseCaseModule dBUseCaseModule;

    private UseCaseModule useCaseModule;

    private Builder() {
    }

    /**
     * Only modules left unset get a default from their no-argument constructor. The AppComponent
     * has no default, so leaving it out throws IllegalStateException naming AppComponent's
     * canonical class name.
     */
    public WaterHeatersComponent build() {
      if (dBUseCaseModule == null) {
        this.dBUseCaseModule = new DBUseCaseModule();
      }
      if (useCaseModule == null) {
        this.useCaseModule = new UseCaseModule();
      }
      if (viewModelModule == null) {
        this.viewModelModule = new ViewModelModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jalraren.android.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWaterHeatersComponent(this);
    }

    /**
     * The module is not used by this component; it is only null-checked.
     */
    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      // Passing null still throws here, even though the module is discarded.
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder useCaseModule(UseCaseModule useCaseModule) {
      // Null is rejected at once, so a caller cannot pass null to fall back to the default module
      // built in build().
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
      // Required: without this call, build() fails.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
