/*
 * Builds and injects the dependencies of EVChargerDetailsFragment. The Builder takes a required
 * AppComponent and optional DB use-case and view-model modules. build() defaults the modules, and
 * inject() sets the fragment's preference repository and an EVChargerDetailsViewModel.Factory.
 * That factory is made from the AppComponent's event receiver and a DB EV charger use case over
 * the cache repository, and it is built anew on each injection.
 */
package com.jalraren.android.di.component;

import com.jalraren.android.di.module.DBUseCaseModule;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBEVChargerUseCaseFactory;
import com.jalraren.android.di.module.FragmentModule;
import com.jalraren.android.di.module.UseCaseModule;
import com.jalraren.android.di.module.ViewModelModule;
import com.jalraren.android.di.module.ViewModelModule_ProvideEVChargerDetailsFactory;
import com.jalraren.android.domain.interactor.db.devices.ev_charger.DBEVChargerUseCase;
import com.jalraren.android.domain.interactor.db.devices.ev_charger.DBEVChargerUseCaseImpl;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;
import com.jalraren.android.ui.fragment.details.ev_charger.EVChargerDetailsFragment;
import com.jalraren.android.ui.fragment.details.ev_charger.EVChargerDetailsFragment_MembersInjector;
import com.jalraren.android.ui.fragment.details.ev_charger.EVChargerDetailsViewModel;

import dagger.internal.Preconditions;

public final class DaggerEVChargerDetailsComponent implements EVChargerDetailsComponent {
  /**
   * Required parent that supplies the cache repository, event receiver and preference repository.
   */
  private AppComponent appComponent;
  
  private DBUseCaseModule dBUseCaseModule;
  
  private ViewModelModule viewModelModule;
  
  private DaggerEVChargerDetailsComponent(Builder builder) {
    initialize(builder);
  }
  
  public static Builder builder() {
    return new Builder();
  }
  
  /**
   * Constructs a new implementation on each call. checkNotNull throws NullPointerException if the
   * cache repository is null.
   */
  private DBEVChargerUseCaseImpl getDBEVChargerUseCaseImpl() {
    return new DBEVChargerUseCaseImpl(Preconditions.checkNotNull(appComponent.cacheRepository(), "Cannot return null from a non-@Nullable component method"));
  }
  
  private DBEVChargerUseCase getDBEVChargerUseCase() {
    return DBUseCaseModule_ProvideDBEVChargerUseCaseFactory.proxyProvideDBEVChargerUseCase(dBUseCaseModule, getDBEVChargerUseCaseImpl());
  }
  
  /**
   * The arguments go in this order: event receiver, then DB EV charger use case, matching the
   * module's provide method. Because arguments are evaluated left to right, a null event receiver
   * throws before the use case is built.
   */
  private EVChargerDetailsViewModel.Factory getFactory() {
    return ViewModelModule_ProvideEVChargerDetailsFactory.proxyProvideEVChargerDetails(viewModelModule, Preconditions.checkNotNull(appComponent.eventReceiver(), "Cannot return null from a non-@Nullable component method"), getDBEVChargerUseCase());
  }
  
  private void initialize(Builder builder) {
    this.appComponent = builder.appComponent;
    this.viewModelModule = builder.viewModelModule;
    this.dBUseCaseModule = builder.dBUseCaseModule;
  }
  
  @Override
  public void inject(EVChargerDetailsFragment fragment) {
    injectEVChargerDetailsFragment(fragment);
  }
  
  /**
   * The preference repository goes in first through the base-fragment injector. Both fields are
   * set only when inject() runs.
   */
  private EVChargerDetailsFragment injectEVChargerDetailsFragment(EVChargerDetailsFragment instance) {
    BaseFragment_MembersInjector.injectPreference(instance, Preconditions.checkNotNull(appComponent.preferenceRepository(), "Cannot return null from a non-@Nullable component method"));
    EVChargerDetailsFragment_MembersInjector.injectVmFactory(instance, getFactory());
    return instance;
  }
  
  public static final class Builder {
    private DBUseCaseModule dBUseCaseModule;
    
    private ViewModelModule viewModelModule;
    
    private AppComponent appComponent;
    
    private Builder() {
    }
    
    /**
     * No use-case module is defaulted here, because nothing in this component needs the cloud
     * repository. A missing appComponent throws IllegalStateException.
     */
    public EVChargerDetailsComponent build() {
      if (this.dBUseCaseModule == null)
        this.dBUseCaseModule = new DBUseCaseModule(); 
      if (this.viewModelModule == null)
        this.viewModelModule = new ViewModelModule(); 
      if (this.appComponent == null)
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set"); 
      return new DaggerEVChargerDetailsComponent(this);
    }
    
    /**
     * The deprecated setters throw on null and otherwise return the builder. The component has no
     * FragmentModule or UseCaseModule field.
     */
    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      Preconditions.<FragmentModule>checkNotNull(fragmentModule);
      return this;
    }
    
    @Deprecated
    public Builder useCaseModule(UseCaseModule useCaseModule) {
      Preconditions.<UseCaseModule>checkNotNull(useCaseModule);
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
    
    /**
     * Must be called before build(). A null argument is rejected here with NullPointerException.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.<AppComponent>checkNotNull(appComponent);
      return this;
    }
  }
}
