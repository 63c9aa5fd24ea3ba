/*
 * Wires a PoolPumpOverviewFragment with a preference repository and a
 * PoolPumpOverviewViewModel.Factory. That factory combines the parent's event receiver with four
 * use cases: three built on the cloud repository (power level, load shed, user override) and one
 * on the cache repository (pool pump data). The Builder gathers the AppComponent and optional
 * UseCaseModule, DBUseCaseModule and ViewModelModule, and defaults the modules it lacks. Nothing
 * is cached, so each inject call asks the parent for fresh references and builds every use case
 * anew.
 */
package com.jalraren.android.di.component;

import com.jalraren.android.di.module.DBUseCaseModule;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBPoolPumpUseCaseFactory;
import com.jalraren.android.di.module.FragmentModule;
import com.jalraren.android.di.module.UseCaseModule;
import com.jalraren.android.di.module.UseCaseModule_ProvideLoadShedUseCaseFactory;
import com.jalraren.android.di.module.UseCaseModule_ProvidePoolPumpPowerLevelUseCaseFactory;
import com.jalraren.android.di.module.UseCaseModule_ProvideSetUserOverrideUseCaseFactory;
import com.jalraren.android.di.module.ViewModelModule;
import com.jalraren.android.di.module.ViewModelModule_ProvidePoolPumpOverviewViewModelFactory;
import com.jalraren.android.domain.interactor.api.load_shed.LoadShedUseCase;
import com.jalraren.android.domain.interactor.api.load_shed.LoadShedUseCaseImpl;
import com.jalraren.android.domain.interactor.api.power_level.PowerLevelUseCase;
import com.jalraren.android.domain.interactor.api.power_level.PowerLevelUseCaseImpl;
import com.jalraren.android.domain.interactor.api.set_override.SetOverrideUseCase;
import com.jalraren.android.domain.interactor.api.set_override.SetOverrideUseCaseImpl;
import com.jalraren.android.domain.interactor.db.devices.pool_pump.DBPoolPumpUseCase;
import com.jalraren.android.domain.interactor.db.devices.pool_pump.DBPoolPumpUseCaseImpl;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;
import com.jalraren.android.ui.fragment.overview.pool_pump.PoolPumpOverviewFragment;
import com.jalraren.android.ui.fragment.overview.pool_pump.PoolPumpOverviewFragment_MembersInjector;
import com.jalraren.android.ui.fragment.overview.pool_pump.PoolPumpOverviewViewModel;

import dagger.internal.Preconditions;

@SuppressWarnings("all")
public final class DaggerPoolPumpOverviewComponent implements PoolPumpOverviewComponent {
  private AppComponent appComponent;

  private ViewModelModule viewModelModule;

  private UseCaseModule useCaseModule;

  private DBUseCaseModule dBUseCaseModule;

  private DaggerPoolPumpOverviewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each of the three cloud-backed impls calls appComponent.cloudRepository() on its own. One
   * injection therefore makes three cloudRepository() calls, plus one each of cacheRepository(),
   * eventReceiver() and preferenceRepository().
   */
  private PowerLevelUseCaseImpl getPowerLevelUseCaseImpl() {
    return new PowerLevelUseCaseImpl(Preconditions.checkNotNull(appComponent.cloudRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private PowerLevelUseCase getPowerLevelUseCase() {
    // The impl is routed through useCaseModule's provide method, and the returned
    // PowerLevelUseCase is what the factory receives.
    return UseCaseModule_ProvidePoolPumpPowerLevelUseCaseFactory.proxyProvidePoolPumpPowerLevelUseCase(useCaseModule, getPowerLevelUseCaseImpl());
  }

  private LoadShedUseCaseImpl getLoadShedUseCaseImpl() {
    return new LoadShedUseCaseImpl(Preconditions.checkNotNull(appComponent.cloudRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private LoadShedUseCase getLoadShedUseCase() {
    // Same pattern as the power-level getter: a new impl each call, passed through useCaseModule
    // to obtain the interface type.
    return UseCaseModule_ProvideLoadShedUseCaseFactory.proxyProvideLoadShedUseCase(useCaseModule, getLoadShedUseCaseImpl());
  }

  private SetOverrideUseCaseImpl getSetOverrideUseCaseImpl() {
    return new SetOverrideUseCaseImpl(Preconditions.checkNotNull(appComponent.cloudRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private SetOverrideUseCase getSetOverrideUseCase() {
    // The module method named for a user override supplies the SetOverrideUseCase; only the impl
    // it is handed comes from here.
    return UseCaseModule_ProvideSetUserOverrideUseCaseFactory.proxyProvideSetUserOverrideUseCase(useCaseModule, getSetOverrideUseCaseImpl());
  }

  private DBPoolPumpUseCaseImpl getDBPoolPumpUseCaseImpl() {
    // This is the only dependency in this component taken from the cache repository rather than
    // the cloud repository.
    return new DBPoolPumpUseCaseImpl(Preconditions.checkNotNull(appComponent.cacheRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private DBPoolPumpUseCase getDBPoolPumpUseCase() {
    return DBUseCaseModule_ProvideDBPoolPumpUseCaseFactory.proxyProvideDBPoolPumpUseCase(dBUseCaseModule, getDBPoolPumpUseCaseImpl());
  }

  private PoolPumpOverviewViewModel.Factory getFactory() {
    // Java evaluates these arguments left to right. A null eventReceiver therefore throws before
    // any of the four use cases is built, and a null cloud repository fails at the power-level use
    // case before load shed is reached.
    return ViewModelModule_ProvidePoolPumpOverviewViewModelFactory.proxyProvidePoolPumpOverviewViewModel(viewModelModule, Preconditions.checkNotNull(appComponent.eventReceiver(), "Cannot return null from a non-@Nullable component method"), getPowerLevelUseCase(), getLoadShedUseCase(), getSetOverrideUseCase(), getDBPoolPumpUseCase());
  }

  /**
   * Copies all four references from the builder. build() has already replaced any null module, so
   * only appComponent could be unset, and build() rejects that too.
   */
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.viewModelModule = builder.viewModelModule;
    this.useCaseModule = builder.useCaseModule;
    this.dBUseCaseModule = builder.dBUseCaseModule;
  }

  @Override
  public void inject(PoolPumpOverviewFragment fragment) {
    injectPoolPumpOverviewFragment(fragment);
  }

  /**
   * The base-class preference is set first and the view-model factory second. Each call to this
   * method builds a new factory and a new set of use cases.
   */
  private PoolPumpOverviewFragment injectPoolPumpOverviewFragment(PoolPumpOverviewFragment instance) {
    BaseFragment_MembersInjector.injectPreference(instance, Preconditions.checkNotNull(appComponent.preferenceRepository(), "Cannot return null from a non-@Nullable component method"));
    PoolPumpOverviewFragment_MembersInjector.injectVmFactory(instance, getFactory());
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
     * Default modules are created in the order use case, DB, view model, then the AppComponent is
     * checked. A missing AppComponent throws IllegalStateException with its canonical class name,
     * after the defaults are already stored.
     */
    public PoolPumpOverviewComponent build() {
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
      return new DaggerPoolPumpOverviewComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      // A null argument still throws NullPointerException; any other FragmentModule is discarded.
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    /**
     * Overrides the default UseCaseModule. All three cloud use cases then pass through this
     * instance.
     */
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
