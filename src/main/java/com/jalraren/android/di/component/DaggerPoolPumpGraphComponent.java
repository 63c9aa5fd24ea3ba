/*
 * Wires a PoolPumpGraphFragment with a preference repository and a view-model factory, taking the
 * base services from a parent AppComponent. The Builder collects the AppComponent and any module
 * instances, build() supplies default modules, and the private constructor copies them into
 * fields. Each inject call walks the chain cacheRepository() to DBDeviceUseCaseImpl to
 * DBUseCaseModule to ViewModelModule to PoolPumpGraphViewModel.Factory. No getter here keeps its
 * result, so every step of that chain creates new objects on each injection. A null from any
 * AppComponent method used here stops injection with a NullPointerException.
 */
package com.jalraren.android.di.component;

import com.jalraren.android.di.module.DBUseCaseModule;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBDeviceUseCaseFactory;
import com.jalraren.android.di.module.FragmentModule;
import com.jalraren.android.di.module.UseCaseModule;
import com.jalraren.android.di.module.ViewModelModule;
import com.jalraren.android.di.module.ViewModelModule_ProvidePoolPumpGraphViewModelFactory;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCaseImpl;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;
import com.jalraren.android.ui.fragment.graph.pool_pump.PoolPumpGraphFragment;
import com.jalraren.android.ui.fragment.graph.pool_pump.PoolPumpGraphFragment_MembersInjector;
import com.jalraren.android.ui.fragment.graph.pool_pump.PoolPumpGraphViewModel;

import dagger.internal.Preconditions;

@SuppressWarnings("all")
public final class DaggerPoolPumpGraphComponent implements PoolPumpGraphComponent {
  private AppComponent appComponent;

  private ViewModelModule viewModelModule;

  private DBUseCaseModule dBUseCaseModule;

  private DaggerPoolPumpGraphComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new impl on every call. The cache repository comes from the parent component and must
   * not be null, or checkNotNull throws before the constructor runs.
   */
  private DBDeviceUseCaseImpl getDBDeviceUseCaseImpl() {
    return new DBDeviceUseCaseImpl(Preconditions.checkNotNull(appComponent.cacheRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private DBDeviceUseCase getDBDeviceUseCase() {
    // Passes the impl through the module's provide method, with dBUseCaseModule as its receiver.
    // The fragment gets whatever DBDeviceUseCase that method returns.
    return DBUseCaseModule_ProvideDBDeviceUseCaseFactory.proxyProvideDBDeviceUseCase(dBUseCaseModule, getDBDeviceUseCaseImpl());
  }

  private PoolPumpGraphViewModel.Factory getFactory() {
    return ViewModelModule_ProvidePoolPumpGraphViewModelFactory.proxyProvidePoolPumpGraphViewModel(viewModelModule, getDBDeviceUseCase());
  }

  /**
   * The builder's references are copied once, so later setter calls on the same Builder do not
   * reach a component that is already built.
   */
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.viewModelModule = builder.viewModelModule;
    this.dBUseCaseModule = builder.dBUseCaseModule;
  }

  @Override
  public void inject(PoolPumpGraphFragment fragment) {
    injectPoolPumpGraphFragment(fragment);
  }

  /**
   * Preference is injected before the factory. If preferenceRepository() returns null, the
   * exception is thrown before vmFactory is set.
   */
  private PoolPumpGraphFragment injectPoolPumpGraphFragment(PoolPumpGraphFragment instance) {
    BaseFragment_MembersInjector.injectPreference(instance, Preconditions.checkNotNull(appComponent.preferenceRepository(), "Cannot return null from a non-@Nullable component method"));
    PoolPumpGraphFragment_MembersInjector.injectVmFactory(instance, getFactory());
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private ViewModelModule viewModelModule;

    private DBUseCaseModule dBUseCaseModule;

    private Builder() {
    }

    /**
     * Missing modules get default instances before the AppComponent check. A build that fails
     * still leaves those defaults stored on this Builder.
     */
    public PoolPumpGraphComponent build() {
      if (dBUseCaseModule == null) {
        this.dBUseCaseModule = new DBUseCaseModule();
      }
      if (viewModelModule == null) {
        this.viewModelModule = new ViewModelModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPoolPumpGraphComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      // The argument is only null-checked: null throws NullPointerException, and any other value
      // is dropped.
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder useCaseModule(UseCaseModule useCaseModule) {
      Preconditions.checkNotNull(useCaseModule);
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
     * This is the only setting build() requires; leaving it unset makes build() throw
     * IllegalStateException.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
