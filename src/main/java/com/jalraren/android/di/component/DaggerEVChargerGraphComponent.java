/*
 * Builds and injects the dependencies of EVChargerGraphFragment. The Builder gathers a required
 * AppComponent and optional DB use-case, use-case and view-model modules. build() defaults the
 * modules and constructs the component, and inject() sets the fragment's preference repository and
 * an EVChargerGraphViewModel.Factory. That factory takes a DB device use case over the cache
 * repository and a graph EV charger use case over the cloud repository, both created afresh for
 * every injection.
 */
package com.jalraren.android.di.component;

import com.jalraren.android.di.module.DBUseCaseModule;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBDeviceUseCaseFactory;
import com.jalraren.android.di.module.FragmentModule;
import com.jalraren.android.di.module.UseCaseModule;
import com.jalraren.android.di.module.UseCaseModule_ProvideGraphEVChargerUseCaseFactory;
import com.jalraren.android.di.module.ViewModelModule;
import com.jalraren.android.di.module.ViewModelModule_ProvideEVChargerGraphViewModelFactory;
import com.jalraren.android.domain.interactor.api.graph.evcharger.GraphEVChargerUseCase;
import com.jalraren.android.domain.interactor.api.graph.evcharger.GraphEVChargerUseCaseImpl;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCaseImpl;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;
import com.jalraren.android.ui.fragment.graph.ev_charger.EVChargerGraphFragment;
import com.jalraren.android.ui.fragment.graph.ev_charger.EVChargerGraphFragment_MembersInjector;
import com.jalraren.android.ui.fragment.graph.ev_charger.EVChargerGraphViewModel;

import dagger.internal.Preconditions;

public final class DaggerEVChargerGraphComponent implements EVChargerGraphComponent {
  /**
   * Held only to reach repositories. build() guarantees it is non-null.
   */
  private AppComponent appComponent;
  
  private DBUseCaseModule dBUseCaseModule;
  
  private UseCaseModule useCaseModule;
  
  private ViewModelModule viewModelModule;
  
  private DaggerEVChargerGraphComponent(Builder builder) {
    initialize(builder);
  }
  
  public static Builder builder() {
    return new Builder();
  }
  
  /**
   * Device use case backed by the cache repository. A null cache repository throws
   * NullPointerException with the message shown.
   */
  private DBDeviceUseCaseImpl getDBDeviceUseCaseImpl() {
    return new DBDeviceUseCaseImpl(Preconditions.checkNotNull(appComponent.cacheRepository(), "Cannot return null from a non-@Nullable component method"));
  }
  
  private DBDeviceUseCase getDBDeviceUseCase() {
    return DBUseCaseModule_ProvideDBDeviceUseCaseFactory.proxyProvideDBDeviceUseCase(dBUseCaseModule, getDBDeviceUseCaseImpl());
  }
  
  /**
   * Graph use case backed by the cloud repository. It is built new on each call and passed through
   * the use-case module's provide method.
   */
  private GraphEVChargerUseCaseImpl getGraphEVChargerUseCaseImpl() {
    return new GraphEVChargerUseCaseImpl(Preconditions.checkNotNull(appComponent.cloudRepository(), "Cannot return null from a non-@Nullable component method"));
  }
  
  private GraphEVChargerUseCase getGraphEVChargerUseCase() {
    return UseCaseModule_ProvideGraphEVChargerUseCaseFactory.proxyProvideGraphEVChargerUseCase(useCaseModule, getGraphEVChargerUseCaseImpl());
  }
  
  /**
   * Unlike the activity, details and overview factories, this one gets no event or network
   * receiver from AppComponent. It gets only the two use cases, with the DB device use case first.
   */
  private EVChargerGraphViewModel.Factory getFactory() {
    return ViewModelModule_ProvideEVChargerGraphViewModelFactory.proxyProvideEVChargerGraphViewModel(viewModelModule, getDBDeviceUseCase(), getGraphEVChargerUseCase());
  }
  
  /**
   * Copies the four references. All of them are non-null, because only build() reaches the
   * constructor.
   */
  private void initialize(Builder builder) {
    this.appComponent = builder.appComponent;
    this.viewModelModule = builder.viewModelModule;
    this.dBUseCaseModule = builder.dBUseCaseModule;
    this.useCaseModule = builder.useCaseModule;
  }
  
  @Override
  public void inject(EVChargerGraphFragment fragment) {
    injectEVChargerGraphFragment(fragment);
  }
  
  /**
   * The preference repository is set before vmFactory. Any null from AppComponent throws before
   * the fragment is returned.
   */
  private EVChargerGraphFragment injectEVChargerGraphFragment(EVChargerGraphFragment instance) {
    BaseFragment_MembersInjector.injectPreference(instance, Preconditions.checkNotNull(appComponent.preferenceRepository(), "Cannot return null from a non-@Nullable component method"));
    EVChargerGraphFragment_MembersInjector.injectVmFactory(instance, getFactory());
    return instance;
  }
  
  public static final class Builder {
    private DBUseCaseModule dBUseCaseModule;
    
    private UseCaseModule useCaseModule;
    
    private ViewModelModule viewModelModule;
    
    private AppComponent appComponent;
    
    private Builder() {
    }
    
    /**
     * Defaults each module that was not supplied, then requires appComponent and throws
     * IllegalStateException when it is absent.
     */
    public EVChargerGraphComponent build() {
      if (this.dBUseCaseModule == null)
        this.dBUseCaseModule = new DBUseCaseModule(); 
      if (this.useCaseModule == null)
        this.useCaseModule = new UseCaseModule(); 
      if (this.viewModelModule == null)
        this.viewModelModule = new ViewModelModule(); 
      if (this.appComponent == null)
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set"); 
      return new DaggerEVChargerGraphComponent(this);
    }
    
    /**
     * Throws on null; otherwise returns the builder without keeping the module.
     */
    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      Preconditions.<FragmentModule>checkNotNull(fragmentModule);
      return this;
    }
    
    /**
     * A module supplied here replaces the default that build() would create. Null throws at once.
     */
    public Builder useCaseModule(UseCaseModule useCaseModule) {
      this.useCaseModule = Preconditions.<UseCaseModule>checkNotNull(useCaseModule);
      return this;
    }
    
    public Builder viewModelModule(ViewModelModule viewModelModule) {
      this.viewModelModule = Preconditions.<ViewModelModule>checkNotNull(viewModelModule);
      return this;
    }
    
    public Builder dBUseCaseModule(DBUseCaseModule dBUseCaseModule) {
      this.dBUseCaseModule = Preconditions.<DBUseCaseModule>checkNotNull(dBUseCaseModule);
      return this;
    }
    
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.<AppComponent>checkNotNull(appComponent);
      return this;
    }
  }
}
