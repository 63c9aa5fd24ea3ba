/*
 * Wires a PoolPumpDetailsFragment with a preference repository and a view-model factory that needs
 * only the parent's event receiver and a cache-backed pool-pump use case. Only the AppComponent,
 * the DB use-case module and the view-model module are kept. The Builder fills in the two modules
 * when unset and requires the AppComponent. Each inject builds a new use case and factory.
 */
package com.jalraren.android.di.component;

import com.jalraren.android.di.module.DBUseCaseModule;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBPoolPumpUseCaseFactory;
import com.jalraren.android.di.module.FragmentModule;
import com.jalraren.android.di.module.UseCaseModule;
import com.jalraren.android.di.module.ViewModelModule;
import com.jalraren.android.di.module.ViewModelModule_ProvidePoolPumpDetailsFactory;
import com.jalraren.android.domain.interactor.db.devices.pool_pump.DBPoolPumpUseCase;
import com.jalraren.android.domain.interactor.db.devices.pool_pump.DBPoolPumpUseCaseImpl;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;
import com.jalraren.android.ui.fragment.details.pool_pump.PoolPumpDetailsFragment;
import com.jalraren.android.ui.fragment.details.pool_pump.PoolPumpDetailsFragment_MembersInjector;
import com.jalraren.android.ui.fragment.details.pool_pump.PoolPumpDetailsViewModel;

import static dagger.internal.Preconditions.checkNotNull;

public final class DaggerPoolPumpDetailsComponent implements PoolPumpDetailsComponent {
  /**
   * Parent supplying the cache repository, event receiver and preference repository; build()
   * refuses to create the component without it.
   */
  private AppComponent appComponent;

  private ViewModelModule viewModelModule;

  private DBUseCaseModule dBUseCaseModule;

  private DaggerPoolPumpDetailsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new implementation over the cache repository on each call. A null repository from
   * the parent fails with this message as a NullPointerException.
   */
  private DBPoolPumpUseCaseImpl getDBPoolPumpUseCaseImpl() {
    return new DBPoolPumpUseCaseImpl(checkNotNull(appComponent.cacheRepository(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Passed through DBUseCaseModule's provide method via the factory proxy, so that module controls
   * which DBPoolPumpUseCase the view model receives.
   */
  private DBPoolPumpUseCase getDBPoolPumpUseCase() {
    return DBUseCaseModule_ProvideDBPoolPumpUseCaseFactory.proxyProvideDBPoolPumpUseCase(
        dBUseCaseModule, getDBPoolPumpUseCaseImpl());
  }

  /**
   * Combines the null-checked event receiver with the DB use case; no cloud-backed use case is
   * involved for this screen.
   */
  private PoolPumpDetailsViewModel.Factory getFactory() {
    return ViewModelModule_ProvidePoolPumpDetailsFactory.proxyProvidePoolPumpDetails(
        viewModelModule,
        checkNotNull(
            appComponent.eventReceiver(),
            "Cannot return null from a non-@Nullable component method"),
        getDBPoolPumpUseCase());
  }

  /**
   * Only two modules are copied, matching the Builder fields; UseCaseModule has no field here.
   */
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.viewModelModule = builder.viewModelModule;
    this.dBUseCaseModule = builder.dBUseCaseModule;
  }

  @Override
  public void inject(PoolPumpDetailsFragment poolPumpDetailsFragment) {
    injectPoolPumpDetailsFragment(poolPumpDetailsFragment);
  }

  private PoolPumpDetailsFragment injectPoolPumpDetailsFragment(
      PoolPumpDetailsFragment poolPumpDetailsFragment) {
    // Sets the preference before the factory; both values are obtained at this moment, not when
    // the component is built.
    BaseFragment_MembersInjector.injectPreference(poolPumpDetailsFragment,
        checkNotNull(
            appComponent.preferenceRepository(),
            "Cannot return null from a non-@Nullable component method"));
    PoolPumpDetailsFragment_MembersInjector.injectVmFactory(poolPumpDetailsFragment, getFactory());
    return poolPumpDetailsFragment;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private ViewModelModule viewModelModule;

    private DBUseCaseModule dBUseCaseModule;

    private Builder() {
    }

    /**
     * Supplies default DB use-case and view-model modules, then throws IllegalStateException when
     * the AppComponent is missing. For example, builder().appComponent(app).build() creates both
     * modules, and omitting appComponent fails regardless of the modules given.
     */
    public PoolPumpDetailsComponent build() {
      if (dBUseCaseModule == null) {
        this.dBUseCaseModule = new DBUseCaseModule();
      }
      if (viewModelModule == null) {
        this.viewModelModule = new ViewModelModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPoolPumpDetailsComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance was not created.
     *     This method is a no-op.
     */
    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      checkNotNull(fragmentModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance was not created.
     *     This method is a no-op.
     */
    @Deprecated
    public Builder useCaseModule(UseCaseModule useCaseModule) {
      // The module is discarded because no use case here draws on it, but null still raises
      // NullPointerException.
      checkNotNull(useCaseModule);
      return this;
    }

    public Builder dBUseCaseModule(DBUseCaseModule dBUseCaseModule) {
      // Rejects null immediately and overwrites any earlier value, so the last non-null module
      // passed is the one build() keeps.
      this.dBUseCaseModule = checkNotNull(dBUseCaseModule);
      return this;
    }

    public Builder viewModelModule(ViewModelModule viewModelModule) {
      this.viewModelModule = checkNotNull(viewModelModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = checkNotNull(appComponent);
      return this;
    }
  }
}
