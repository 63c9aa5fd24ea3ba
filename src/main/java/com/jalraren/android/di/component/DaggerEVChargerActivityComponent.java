/*
 * Builds the object graph for EVChargerActivity and injects it. The Builder collects a required
 * AppComponent and optional use-case, DB use-case and view-model modules. build() fills in any
 * missing module and hands everything to the private constructor. inject() then sets the
 * activity's preference repository and an EVChargerViewModel.Factory, assembled from AppComponent
 * accessors passed through the modules' provide methods. Nothing is cached between calls, so each
 * injection constructs new use-case implementations.
 */
package com.jalraren.android.di.component;

import com.jalraren.android.di.module.ActivityModule;
import com.jalraren.android.di.module.DBUseCaseModule;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBDeviceUseCaseFactory;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBEVChargerUseCaseFactory;
import com.jalraren.android.di.module.UseCaseModule;
import com.jalraren.android.di.module.UseCaseModule_ProvideDeleteDeviceUseCaseFactory;
import com.jalraren.android.di.module.UseCaseModule_ProvideEVChargerUseCaseFactory;
import com.jalraren.android.di.module.ViewModelModule;
import com.jalraren.android.di.module.ViewModelModule_ProvideEVChargerViewModelFactory;
import com.jalraren.android.domain.interactor.api.delete_device.DeleteDeviceUseCase;
import com.jalraren.android.domain.interactor.api.delete_device.DeleteDeviceUseCaseImpl;
import com.jalraren.android.domain.interactor.api.ev_charger.EVChargerUseCase;
import com.jalraren.android.domain.interactor.api.ev_charger.EVChargerUseCaseImpl;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCaseImpl;
import com.jalraren.android.domain.interactor.db.devices.ev_charger.DBEVChargerUseCase;
import com.jalraren.android.domain.interactor.db.devices.ev_charger.DBEVChargerUseCaseImpl;
import com.jalraren.android.ui.activity.details_activities.ev_charger.EVChargerActivity;
import com.jalraren.android.ui.activity.details_activities.ev_charger.EVChargerActivity_MembersInjector;
import com.jalraren.android.ui.activity.details_activities.ev_charger.EVChargerViewModel;
import com.jalraren.android.ui.base.ac.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerEVChargerActivityComponent implements EVChargerActivityComponent {
  /**
   * Source of every repository and receiver used below. It is set once in initialize and is never
   * null after build(), which throws when it is missing.
   */
  private AppComponent appComponent;
  
  /**
   * Module passed to each use-case provide call. build() supplies a default, so this field is
   * never null.
   */
  private UseCaseModule useCaseModule;
  
  private DBUseCaseModule dBUseCaseModule;
  
  private ViewModelModule viewModelModule;
  
  private DaggerEVChargerActivityComponent(Builder builder) {
    initialize(builder);
  }
  
  /**
   * The only way to get an instance, because the constructor is private. appComponent must be set
   * before build() is called.
   */
  public static Builder builder() {
    return new Builder();
  }
  
  /**
   * Each call constructs a new implementation over the cloud repository.
   * Preconditions.checkNotNull throws NullPointerException with this message if AppComponent
   * returns null, so a faulty parent fails here rather than inside the use case.
   */
  private DeleteDeviceUseCaseImpl getDeleteDeviceUseCaseImpl() {
    return new DeleteDeviceUseCaseImpl(Preconditions.checkNotNull(appComponent.cloudRepository(), "Cannot return null from a non-@Nullable component method"));
  }
  
  /**
   * Routes the new implementation through the use-case module's provide method, so a module given
   * to the builder decides what the view model receives.
   */
  private DeleteDeviceUseCase getDeleteDeviceUseCase() {
    return UseCaseModule_ProvideDeleteDeviceUseCaseFactory.proxyProvideDeleteDeviceUseCase(useCaseModule, getDeleteDeviceUseCaseImpl());
  }
  
  /**
   * The DB use cases are built over the cache repository, while the API use cases above use the
   * cloud repository.
   */
  private DBDeviceUseCaseImpl getDBDeviceUseCaseImpl() {
    return new DBDeviceUseCaseImpl(Preconditions.checkNotNull(appComponent.cacheRepository(), "Cannot return null from a non-@Nullable component method"));
  }
  
  private DBDeviceUseCase getDBDeviceUseCase() {
    return DBUseCaseModule_ProvideDBDeviceUseCaseFactory.proxyProvideDBDeviceUseCase(dBUseCaseModule, getDBDeviceUseCaseImpl());
  }
  
  private DBEVChargerUseCaseImpl getDBEVChargerUseCaseImpl() {
    return new DBEVChargerUseCaseImpl(Preconditions.checkNotNull(appComponent.cacheRepository(), "Cannot return null from a non-@Nullable component method"));
  }
  
  private DBEVChargerUseCase getDBEVChargerUseCase() {
    return DBUseCaseModule_ProvideDBEVChargerUseCaseFactory.proxyProvideDBEVChargerUseCase(dBUseCaseModule, getDBEVChargerUseCaseImpl());
  }
  
  private EVChargerUseCaseImpl getEVChargerUseCaseImpl() {
    return new EVChargerUseCaseImpl(Preconditions.checkNotNull(appComponent.cloudRepository(), "Cannot return null from a non-@Nullable component method"));
  }
  
  private EVChargerUseCase getEVChargerUseCase() {
    return UseCaseModule_ProvideEVChargerUseCaseFactory.proxyProvideEVChargerUseCase(useCaseModule, getEVChargerUseCaseImpl());
  }
  
  /**
   * Assembles the factory from six inputs in the order the module method takes them: network
   * receiver, event receiver, delete-device, DB device, DB EV charger and EV charger use cases.
   * Arguments are evaluated left to right, so a null network receiver throws before any use case
   * is built. Every call rebuilds all four use cases.
   */
  private EVChargerViewModel.Factory getFactory() {
    return ViewModelModule_ProvideEVChargerViewModelFactory.proxyProvideEVChargerViewModel(viewModelModule, Preconditions.checkNotNull(appComponent.networkReceiver(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.eventReceiver(), "Cannot return null from a non-@Nullable component method"), getDeleteDeviceUseCase(), getDBDeviceUseCase(), getDBEVChargerUseCase(), getEVChargerUseCase());
  }
  
  /**
   * Copies the builder's references. The constructor is reached only from build(), which has
   * already replaced null modules with defaults.
   */
  private void initialize(Builder builder) {
    this.appComponent = builder.appComponent;
    this.viewModelModule = builder.viewModelModule;
    this.useCaseModule = builder.useCaseModule;
    this.dBUseCaseModule = builder.dBUseCaseModule;
  }
  
  /**
   * Entry point for the activity. Its preference and vmFactory fields are filled only when this
   * runs.
   */
  @Override
  public void inject(EVChargerActivity activity) {
    injectEVChargerActivity(activity);
  }
  
  /**
   * Sets the base-activity preference field first, then the activity's own vmFactory. A null
   * preference repository throws before the factory is assembled.
   */
  private EVChargerActivity injectEVChargerActivity(EVChargerActivity instance) {
    BaseActivity_MembersInjector.injectPreference(instance, Preconditions.checkNotNull(appComponent.preferenceRepository(), "Cannot return null from a non-@Nullable component method"));
    EVChargerActivity_MembersInjector.injectVmFactory(instance, getFactory());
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
     * Creates a no-argument default for each module that was not supplied. appComponent is
     * required: if it was never set, this throws IllegalStateException naming AppComponent.
     */
    public EVChargerActivityComponent build() {
      if (this.useCaseModule == null)
        this.useCaseModule = new UseCaseModule(); 
      if (this.dBUseCaseModule == null)
        this.dBUseCaseModule = new DBUseCaseModule(); 
      if (this.viewModelModule == null)
        this.viewModelModule = new ViewModelModule(); 
      if (this.appComponent == null)
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set"); 
      return new DaggerEVChargerActivityComponent(this);
    }
    
    /**
     * Throws NullPointerException on null; otherwise returns this builder unchanged.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.<ActivityModule>checkNotNull(activityModule);
      return this;
    }
    
    /**
     * The setters reject null at once and return the builder for chaining. A module set here
     * replaces the default that build() would otherwise create.
     */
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
    
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.<AppComponent>checkNotNull(appComponent);
      return this;
    }
  }
}
