/*
 * Builds and injects the dependencies of EVChargerOverviewFragment. The Builder gathers a required
 * AppComponent and optional use-case, DB use-case and view-model modules. build() fills in default
 * modules, and inject() sets the fragment's preference repository and an
 * EVChargerOverviewViewModel.Factory. The factory combines the event receiver with power-level,
 * load-shed and set-override use cases over the cloud repository and a DB EV charger use case over
 * the cache repository, all newly built for each injection.
 */
package com.jalraren.android.di.component;

import com.jalraren.android.di.module.DBUseCaseModule;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBEVChargerUseCaseFactory;
import com.jalraren.android.di.module.FragmentModule;
import com.jalraren.android.di.module.UseCaseModule;
import com.jalraren.android.di.module.UseCaseModule_ProvideLoadShedUseCaseFactory;
import com.jalraren.android.di.module.UseCaseModule_ProvidePoolPumpPowerLevelUseCaseFactory;
import com.jalraren.android.di.module.UseCaseModule_ProvideSetUserOverrideUseCaseFactory;
import com.jalraren.android.di.module.ViewModelModule;
import com.jalraren.android.di.module.ViewModelModule_ProvideEVChargerOverviewViewModelFactory;
import com.jalraren.android.domain.interactor.api.load_shed.LoadShedUseCase;
import com.jalraren.android.domain.interactor.api.load_shed.LoadShedUseCaseImpl;
import com.jalraren.android.domain.interactor.api.power_level.PowerLevelUseCase;
import com.jalraren.android.domain.interactor.api.power_level.PowerLevelUseCaseImpl;
import com.jalraren.android.domain.interactor.api.set_override.SetOverrideUseCase;
import com.jalraren.android.domain.interactor.api.set_override.SetOverrideUseCaseImpl;
import com.jalraren.android.domain.interactor.db.devices.ev_charger.DBEVChargerUseCase;
import com.jalraren.android.domain.interactor.db.devices.ev_charger.DBEVChargerUseCaseImpl;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;
import com.jalraren.android.ui.fragment.overview.ev_charger.EVChargerOverviewFragment;
import com.jalraren.android.ui.fragment.overview.ev_charger.EVChargerOverviewFragment_MembersInjector;
import com.jalraren.android.ui.fragment.overview.ev_charger.EVChargerOverviewViewModel;

import dagger.internal.Preconditions;

public final class DaggerEVChargerOverviewComponent implements EVChargerOverviewComponent {
  /**
   * Parent that supplies the cloud repository, cache repository, event receiver and preference
   * repository. It is non-null once build() succeeds.
   */
  private AppComponent appComponent;
  
  /**
   * Modules used by the provide calls below. build() supplies a default for each one not given, so
   * neither field is ever null.
   */
  private UseCaseModule useCaseModule;
  
  private DBUseCaseModule dBUseCaseModule;
  
  private ViewModelModule viewModelModule;
  
  private DaggerEVChargerOverviewComponent(Builder builder) {
    initialize(builder);
  }
  
  public static Builder builder() {
    return new Builder();
  }
  
  /**
   * Power-level use case over the cloud repository. It is routed through the use-case module's
   * proxyProvidePoolPumpPowerLevelUseCase method.
   */
  private PowerLevelUseCaseImpl getPowerLevelUseCaseImpl() {
    return new PowerLevelUseCaseImpl(Preconditions.checkNotNull(appComponent.cloudRepository(), "Cannot return null from a non-@Nullable component method"));
  }
  
  private PowerLevelUseCase getPowerLevelUseCase() {
    return UseCaseModule_ProvidePoolPumpPowerLevelUseCaseFactory.proxyProvidePoolPumpPowerLevelUseCase(useCaseModule, getPowerLevelUseCaseImpl());
  }
  
  /**
   * Each cloud use case makes its own call to cloudRepository() with its own null check. One
   * injection therefore asks AppComponent for the cloud repository three times.
   */
  private LoadShedUseCaseImpl getLoadShedUseCaseImpl() {
    return new LoadShedUseCaseImpl(Preconditions.checkNotNull(appComponent.cloudRepository(), "Cannot return null from a non-@Nullable component method"));
  }
  
  private LoadShedUseCase getLoadShedUseCase() {
    return UseCaseModule_ProvideLoadShedUseCaseFactory.proxyProvideLoadShedUseCase(useCaseModule, getLoadShedUseCaseImpl());
  }
  
  private SetOverrideUseCaseImpl getSetOverrideUseCaseImpl() {
    return new SetOverrideUseCaseImpl(Preconditions.checkNotNull(appComponent.cloudRepository(), "Cannot return null from a non-@Nullable component method"));
  }
  
  private SetOverrideUseCase getSetOverrideUseCase() {
    return UseCaseModule_ProvideSetUserOverrideUseCaseFactory.proxyProvideSetUserOverrideUseCase(useCaseModule, getSetOverrideUseCaseImpl());
  }
  
  /**
   * This is the only dependency on this screen that is backed by the cache repository.
   */
  private DBEVChargerUseCaseImpl getDBEVChargerUseCaseImpl() {
    return new DBEVChargerUseCaseImpl(Preconditions.checkNotNull(appComponent.cacheRepository(), "Cannot return null from a non-@Nullable component method"));
  }
  
  private DBEVChargerUseCase getDBEVChargerUseCase() {
    return DBUseCaseModule_ProvideDBEVChargerUseCaseFactory.proxyProvideDBEVChargerUseCase(dBUseCaseModule, getDBEVChargerUseCaseImpl());
  }
  
  /**
   * The arguments follow the module method's order: event receiver, power level, load shed, set
   * override, DB EV charger. Evaluation runs left to right, so a null event receiver throws before
   * any use case is constructed.
   */
  private EVChargerOverviewViewModel.Factory getFactory() {
    return ViewModelModule_ProvideEVChargerOverviewViewModelFactory.proxyProvideEVChargerOverviewViewModel(viewModelModule, Preconditions.checkNotNull(appComponent.eventReceiver(), "Cannot return null from a non-@Nullable component method"), getPowerLevelUseCase(), getLoadShedUseCase(), getSetOverrideUseCase(), getDBEVChargerUseCase());
  }
  
  /**
   * Copies the builder's references. The private constructor is reached only through build(),
   * after the defaults are filled.
   */
  private void initialize(Builder builder) {
    this.appComponent = builder.appComponent;
    this.viewModelModule = builder.viewModelModule;
    this.useCaseModule = builder.useCaseModule;
    this.dBUseCaseModule = builder.dBUseCaseModule;
  }
  
  /**
   * Entry point for the fragment. Its preference and vmFactory fields stay unset until this runs.
   */
  @Override
  public void inject(EVChargerOverviewFragment fragment) {
    injectEVChargerOverviewFragment(fragment);
  }
  
  /**
   * Injects the base-fragment preference field first, then vmFactory. Each injection gets a
   * factory with freshly built use cases.
   */
  private EVChargerOverviewFragment injectEVChargerOverviewFragment(EVChargerOverviewFragment instance) {
    BaseFragment_MembersInjector.injectPreference(instance, Preconditions.checkNotNull(appComponent.preferenceRepository(), "Cannot return null from a non-@Nullable component method"));
    EVChargerOverviewFragment_MembersInjector.injectVmFactory(instance, getFactory());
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
     * Defaults the use-case, DB use-case and view-model modules in turn. A builder without
     * appComponent throws IllegalStateException naming AppComponent.
     */
    public EVChargerOverviewComponent build() {
      if (this.useCaseModule == null)
        this.useCaseModule = new UseCaseModule(); 
      if (this.dBUseCaseModule == null)
        this.dBUseCaseModule = new DBUseCaseModule(); 
      if (this.viewModelModule == null)
        this.viewModelModule = new ViewModelModule(); 
      if (this.appComponent == null)
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set"); 
      return new DaggerEVChargerOverviewComponent(this);
    }
    
    /**
     * Throws NullPointerException on null; otherwise returns the builder unchanged.
     */
    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      Preconditions.<FragmentModule>checkNotNull(fragmentModule);
      return this;
    }
    
    public Builder useCaseModule(UseCaseModule useCaseModule) {
      this.useCaseModule = Preconditions.<UseCaseModule>checkNotNull(useCaseModule);
      return this;
    }
    
    public Builder dBUseCaseModule(DBUseCaseModule dBUseCaseModule) {
      this.dBUseCaseModule = Preconditions.<DBUseCaseModule>checkNotNull(dBUseCaseModule);
      return this;
    }
    
    public Builder viewModelModule(ViewModelModule viewModelModule) {
      this.viewModelModule = Preconditions.<ViewModelModule>checkNotNull(viewModelModule);
      return this;
    }
    
    /**
     * Must be called before build(). Null is rejected immediately rather than when build() is
     * called.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.<AppComponent>checkNotNull(appComponent);
      return this;
    }
  }
}
