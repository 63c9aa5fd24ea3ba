/*
 * Wires a PoolPumpsFragment with a preference repository and a PoolPumpsViewModel.Factory. That
 * factory takes six inputs: device and pool-pump data use cases backed by the cache repository,
 * delete-device and load-shed use cases backed by the cloud repository, and the parent's network
 * and event receivers. The Builder requires an AppComponent and fills in UseCaseModule,
 * DBUseCaseModule and ViewModelModule when they are not given. Every injection rebuilds the whole
 * set of use cases, because no getter stores what it creates.
 */
package com.jalraren.android.di.component;

import com.jalraren.android.di.module.DBUseCaseModule;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBDeviceUseCaseFactory;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBPoolPumpUseCaseFactory;
import com.jalraren.android.di.module.FragmentModule;
import com.jalraren.android.di.module.UseCaseModule;
import com.jalraren.android.di.module.UseCaseModule_ProvideDeleteDeviceUseCaseFactory;
import com.jalraren.android.di.module.UseCaseModule_ProvideLoadShedUseCaseFactory;
import com.jalraren.android.di.module.ViewModelModule;
import com.jalraren.android.di.module.ViewModelModule_ProvidePoolPumpsViewModelFactory;
import com.jalraren.android.domain.interactor.api.delete_device.DeleteDeviceUseCase;
import com.jalraren.android.domain.interactor.api.delete_device.DeleteDeviceUseCaseImpl;
import com.jalraren.android.domain.interactor.api.load_shed.LoadShedUseCase;
import com.jalraren.android.domain.interactor.api.load_shed.LoadShedUseCaseImpl;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCaseImpl;
import com.jalraren.android.domain.interactor.db.devices.pool_pump.DBPoolPumpUseCase;
import com.jalraren.android.domain.interactor.db.devices.pool_pump.DBPoolPumpUseCaseImpl;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;
import com.jalraren.android.ui.fragment.device.pool_pumps.PoolPumpsFragment;
import com.jalraren.android.ui.fragment.device.pool_pumps.PoolPumpsFragment_MembersInjector;
import com.jalraren.android.ui.fragment.device.pool_pumps.PoolPumpsViewModel;

import dagger.internal.Preconditions;

@SuppressWarnings("all")
public final class DaggerPoolPumpsComponent implements PoolPumpsComponent {
  private AppComponent appComponent;

  private ViewModelModule viewModelModule;

  private DBUseCaseModule dBUseCaseModule;

  private UseCaseModule useCaseModule;

  private DaggerPoolPumpsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A new DBDeviceUseCaseImpl is made each call from the parent's cache repository. A null
   * repository throws NullPointerException with the component-method message.
   */
  private DBDeviceUseCaseImpl getDBDeviceUseCaseImpl() {
    return new DBDeviceUseCaseImpl(Preconditions.checkNotNull(appComponent.cacheRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private DBDeviceUseCase getDBDeviceUseCase() {
    // The impl goes through dBUseCaseModule's provide method, which also supplies the pool-pump
    // use case further down. Replacing that module affects both.
    return DBUseCaseModule_ProvideDBDeviceUseCaseFactory.proxyProvideDBDeviceUseCase(dBUseCaseModule, getDBDeviceUseCaseImpl());
  }

  private DeleteDeviceUseCaseImpl getDeleteDeviceUseCaseImpl() {
    // Delete-device and load-shed use cases each call cloudRepository() separately. One injection
    // makes two cloudRepository() calls and two cacheRepository() calls.
    return new DeleteDeviceUseCaseImpl(Preconditions.checkNotNull(appComponent.cloudRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private DeleteDeviceUseCase getDeleteDeviceUseCase() {
    // The DeleteDeviceUseCase given to the factory is whatever useCaseModule's provide method
    // returns for this impl.
    return UseCaseModule_ProvideDeleteDeviceUseCaseFactory.proxyProvideDeleteDeviceUseCase(useCaseModule, getDeleteDeviceUseCaseImpl());
  }

  private LoadShedUseCaseImpl getLoadShedUseCaseImpl() {
    return new LoadShedUseCaseImpl(Preconditions.checkNotNull(appComponent.cloudRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private LoadShedUseCase getLoadShedUseCase() {
    // Built and provided the same way as in the overview component, but as a separate instance for
    // this fragment's factory.
    return UseCaseModule_ProvideLoadShedUseCaseFactory.proxyProvideLoadShedUseCase(useCaseModule, getLoadShedUseCaseImpl());
  }

  private DBPoolPumpUseCaseImpl getDBPoolPumpUseCaseImpl() {
    return new DBPoolPumpUseCaseImpl(Preconditions.checkNotNull(appComponent.cacheRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private DBPoolPumpUseCase getDBPoolPumpUseCase() {
    return DBUseCaseModule_ProvideDBPoolPumpUseCaseFactory.proxyProvideDBPoolPumpUseCase(dBUseCaseModule, getDBPoolPumpUseCaseImpl());
  }

  private PoolPumpsViewModel.Factory getFactory() {
    // Arguments are evaluated left to right: device use case, network receiver, event receiver,
    // delete-device, load-shed, then pool-pump. The first null from the parent stops the call, and
    // nothing after it is created.
    return ViewModelModule_ProvidePoolPumpsViewModelFactory.proxyProvidePoolPumpsViewModel(viewModelModule, getDBDeviceUseCase(), Preconditions.checkNotNull(appComponent.networkReceiver(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.eventReceiver(), "Cannot return null from a non-@Nullable component method"), getDeleteDeviceUseCase(), getLoadShedUseCase(), getDBPoolPumpUseCase());
  }

  /**
   * Copies the builder's references after build() has filled in defaults, so none of the module
   * fields is null here.
   */
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.viewModelModule = builder.viewModelModule;
    this.dBUseCaseModule = builder.dBUseCaseModule;
    this.useCaseModule = builder.useCaseModule;
  }

  @Override
  public void inject(PoolPumpsFragment fragment) {
    injectPoolPumpsFragment(fragment);
  }

  /**
   * Runs the preference injection before building the factory. A failure in getFactory() leaves
   * the fragment with its preference set but no vmFactory.
   */
  private PoolPumpsFragment injectPoolPumpsFragment(PoolPumpsFragment instance) {
    BaseFragment_MembersInjector.injectPreference(instance, Preconditions.checkNotNull(appComponent.preferenceRepository(), "Cannot return null from a non-@Nullable component method"));
    PoolPumpsFragment_MembersInjector.injectVmFactory(instance, getFactory());
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private ViewModelModule viewModelModule;

    private DBUseCaseModule dBUseCaseModule;

    private UseCaseModule useCaseModule;

    private Builder() {
    }

    /**
     * Defaults are filled in for the DB module, the use-case module and the view-model module, in
     * that order. The AppComponent check runs last and throws IllegalStateException if it is
     * unset.
     */
    public PoolPumpsComponent build() {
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
      return new DaggerPoolPumpsComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      // Only rejects null with NullPointerException; the FragmentModule value is never stored.
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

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

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
