/*
 * Wires a WaterHeaterGraphFragment's dependencies from an AppComponent and three modules. A caller
 * gets a Builder from builder() and must supply the AppComponent. Any module it leaves out is
 * created with a no-arg constructor in build(). It then calls inject on the built component.
 * inject first sets the fragment's preference repository, then a WaterHeaterGraphViewModel.Factory
 * assembled from a cache-backed DBDeviceUseCase and a cloud-backed GraphWaterHeaterUseCase. The
 * only state is the four references copied from the Builder once, at construction.
 */
package com.jalraren.android.di.component;

import com.jalraren.android.di.module.DBUseCaseModule;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBDeviceUseCaseFactory;
import com.jalraren.android.di.module.FragmentModule;
import com.jalraren.android.di.module.UseCaseModule;
import com.jalraren.android.di.module.UseCaseModule_ProvideGraphWaterHeaterUseCaseFactory;
import com.jalraren.android.di.module.ViewModelModule;
import com.jalraren.android.di.module.ViewModelModule_ProvideWaterHeaterGraphViewModelFactory;
import com.jalraren.android.domain.interactor.api.graph.water_heater.GraphWaterHeaterUseCase;
import com.jalraren.android.domain.interactor.api.graph.water_heater.GraphWaterHeaterUseCaseImpl;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCaseImpl;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;
import com.jalraren.android.ui.fragment.graph.water_heater.WaterHeaterGraphFragment;
import com.jalraren.android.ui.fragment.graph.water_heater.WaterHeaterGraphFragment_MembersInjector;
import com.jalraren.android.ui.fragment.graph.water_heater.WaterHeaterGraphViewModel;

import dagger.internal.Preconditions;

public final class DaggerWaterHeaterGraphComponent implements WaterHeaterGraphComponent {
  /**
   * These references are copied from the Builder in initialize and never reassigned; because
   * build() defaults the modules, rejects a missing AppComponent and the setters refuse null, none
   * of them is null afterwards.
   */
  private UseCaseModule useCaseModule;

  private ViewModelModule viewModelModule;

  private DBUseCaseModule dBUseCaseModule;

  private AppComponent appComponent;

  /**
   * Private, so instances only come from Builder.build, which has already filled in defaults and
   * checked the AppComponent.
   */
  private DaggerWaterHeaterGraphComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Constructs a new impl on every call around the parent's cache repository; if cacheRepository()
   * returns null, checkNotNull throws a NullPointerException with this message instead of passing
   * null on.
   */
  private DBDeviceUseCaseImpl getDBDeviceUseCaseImpl() {
    return new DBDeviceUseCaseImpl(Preconditions.checkNotNull(appComponent.cacheRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The fresh impl goes through the DBUseCaseModule provider method, so the module decides which
   * DBDeviceUseCase object the view model receives.
   */
  private DBDeviceUseCase getDBDeviceUseCase() {
    return DBUseCaseModule_ProvideDBDeviceUseCaseFactory.proxyProvideDBDeviceUseCase(dBUseCaseModule, getDBDeviceUseCaseImpl());
  }

  /**
   * Same pattern as the DB use case, but built over cloudRepository().
   */
  private GraphWaterHeaterUseCaseImpl getGraphWaterHeaterUseCaseImpl() {
    return new GraphWaterHeaterUseCaseImpl(Preconditions.checkNotNull(appComponent.cloudRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private GraphWaterHeaterUseCase getGraphWaterHeaterUseCase() {
    return UseCaseModule_ProvideGraphWaterHeaterUseCaseFactory.proxyProvideGraphWaterHeaterUseCase(useCaseModule, getGraphWaterHeaterUseCaseImpl());
  }

  /**
   * Runs once per inject, building both use cases anew; the arguments after the module (DB use
   * case, then graph use case) must line up with the provider method's parameters.
   */
  private WaterHeaterGraphViewModel.Factory getFactory() {
    return ViewModelModule_ProvideWaterHeaterGraphViewModelFactory.proxyProvideWaterHeaterGraphViewModel(viewModelModule, getDBDeviceUseCase(), getGraphWaterHeaterUseCase());
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.viewModelModule = builder.viewModelModule;
    this.dBUseCaseModule = builder.dBUseCaseModule;
    this.useCaseModule = builder.useCaseModule;
  }

  /**
   * Each call rebuilds the use-case impls and the factory, so two fragments injected through one
   * component get separately constructed impls.
   */
  @Override
  public void inject(WaterHeaterGraphFragment fragment) {
    injectWaterHeaterGraphFragment(fragment);
  }

  /**
   * Sets the base-class field before the subclass's vmFactory; a null preference repository throws
   * here, before any use case or factory is built.
   */
  private WaterHeaterGraphFragment injectWaterHeaterGraphFragment(WaterHeaterGraphFragment instance) {
    BaseFragment_MembersInjector.injectPreference(instance, Preconditions.checkNotNull(appComponent.preferenceRepository(), "Cannot return null from a non-@Nullable component method"));
    WaterHeaterGraphFragment_MembersInjector.injectVmFactory(instance, getFactory());
    return instance;
  }

  /**
   * Each setter rejects null at once and returns this for chaining; calling a setter twice keeps
   * the last value.
   */
  public static final class Builder {
    private UseCaseModule useCaseModule;

    private ViewModelModule viewModelModule;

    private DBUseCaseModule dBUseCaseModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Missing modules get default instances, but a missing AppComponent throws
     * IllegalStateException because every repository this graph uses comes from it. For example,
     * builder().appComponent(app).build() succeeds with all three default modules, while
     * builder().build() throws.
     */
    public WaterHeaterGraphComponent build() {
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
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWaterHeaterGraphComponent(this);
    }

    /**
     * The argument is null-checked and then dropped; no field of this component or builder ever
     * holds it.
     */
    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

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

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
