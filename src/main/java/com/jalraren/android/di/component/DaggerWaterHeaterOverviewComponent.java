/*
 * Wires a WaterHeaterOverviewFragment from an AppComponent and three modules through the same
 * builder-then-inject flow. build() supplies default DBUseCaseModule, UseCaseModule and
 * ViewModelModule instances and refuses to continue without an AppComponent. inject sets the
 * preference repository, then a WaterHeaterOverviewViewModel.Factory. That factory receives the
 * parent's event receiver, a cache-backed DBWaterHeaterUseCase, and cloud-backed
 * SetOverrideUseCase and LoadShedUseCase objects. State is limited to the four references taken
 * from the Builder at construction.
 */
package com.jalraren.android.di.component;

import com.jalraren.android.di.module.DBUseCaseModule;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBWaterHeaterFactory;
import com.jalraren.android.di.module.FragmentModule;
import com.jalraren.android.di.module.UseCaseModule;
import com.jalraren.android.di.module.UseCaseModule_ProvideLoadShedUseCaseFactory;
import com.jalraren.android.di.module.UseCaseModule_ProvideSetUserOverrideUseCaseFactory;
import com.jalraren.android.di.module.ViewModelModule;
import com.jalraren.android.di.module.ViewModelModule_ProvideWaterHeaterOverviewViewModelFactory;
import com.jalraren.android.domain.interactor.api.load_shed.LoadShedUseCase;
import com.jalraren.android.domain.interactor.api.load_shed.LoadShedUseCaseImpl;
import com.jalraren.android.domain.interactor.api.set_override.SetOverrideUseCase;
import com.jalraren.android.domain.interactor.api.set_override.SetOverrideUseCaseImpl;
import com.jalraren.android.domain.interactor.db.devices.water_heater.DBWaterHeaterUseCase;
import com.jalraren.android.domain.interactor.db.devices.water_heater.DBWaterHeaterUseCaseImpl;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;
import com.jalraren.android.ui.fragment.overview.water_heater.WaterHeaterOverviewFragment;
import com.jalraren.android.ui.fragment.overview.water_heater.WaterHeaterOverviewFragment_MembersInjector;
import com.jalraren.android.ui.fragment.overview.water_heater.WaterHeaterOverviewViewModel;

import dagger.internal.Preconditions;

public final class DaggerWaterHeaterOverviewComponent implements WaterHeaterOverviewComponent {
  /**
   * These are filled only in initialize from a Builder whose build() has already ensured that none
   * is null.
   */
  private UseCaseModule useCaseModule;

  private ViewModelModule viewModelModule;

  private DBUseCaseModule dBUseCaseModule;

  private AppComponent appComponent;

  /**
   * Private, so the only way in is Builder.build after its null handling.
   */
  private DaggerWaterHeaterOverviewComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A new impl is made on every call; a null cacheRepository() makes checkNotNull throw a
   * NullPointerException with this message.
   */
  private DBWaterHeaterUseCaseImpl getDBWaterHeaterUseCaseImpl() {
    return new DBWaterHeaterUseCaseImpl(Preconditions.checkNotNull(appComponent.cacheRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private DBWaterHeaterUseCase getDBWaterHeaterUseCase() {
    return DBUseCaseModule_ProvideDBWaterHeaterFactory.proxyProvideDBWaterHeater(dBUseCaseModule, getDBWaterHeaterUseCaseImpl());
  }

  /**
   * This and getLoadShedUseCaseImpl each call cloudRepository() separately and build distinct
   * impls; each is then routed through its own UseCaseModule provider method.
   */
  private SetOverrideUseCaseImpl getSetOverrideUseCaseImpl() {
    return new SetOverrideUseCaseImpl(Preconditions.checkNotNull(appComponent.cloudRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private SetOverrideUseCase getSetOverrideUseCase() {
    return UseCaseModule_ProvideSetUserOverrideUseCaseFactory.proxyProvideSetUserOverrideUseCase(useCaseModule, getSetOverrideUseCaseImpl());
  }

  private LoadShedUseCaseImpl getLoadShedUseCaseImpl() {
    return new LoadShedUseCaseImpl(Preconditions.checkNotNull(appComponent.cloudRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private LoadShedUseCase getLoadShedUseCase() {
    return UseCaseModule_ProvideLoadShedUseCaseFactory.proxyProvideLoadShedUseCase(useCaseModule, getLoadShedUseCaseImpl());
  }

  /**
   * Java evaluates these arguments left to right. The event receiver is null-checked before the
   * DB, override and load-shed use cases are built in that order, so a null event receiver fails
   * before any use case exists. The argument order must match the provider method's parameters.
   */
  private WaterHeaterOverviewViewModel.Factory getFactory() {
    return ViewModelModule_ProvideWaterHeaterOverviewViewModelFactory.proxyProvideWaterHeaterOverviewViewModel(viewModelModule, Preconditions.checkNotNull(appComponent.eventReceiver(), "Cannot return null from a non-@Nullable component method"), getDBWaterHeaterUseCase(), getSetOverrideUseCase(), getLoadShedUseCase());
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.viewModelModule = builder.viewModelModule;
    this.dBUseCaseModule = builder.dBUseCaseModule;
    this.useCaseModule = builder.useCaseModule;
  }

  /**
   * Every call rebuilds all three use cases and the factory for the given fragment.
   */
  @Override
  public void inject(WaterHeaterOverviewFragment fragment) {
    injectWaterHeaterOverviewFragment(fragment);
  }

  /**
   * Sets the base-class preference field first, then the view-model factory; a failure in either
   * null check leaves the fragment partly injected.
   */
  private WaterHeaterOverviewFragment injectWaterHeaterOverviewFragment(WaterHeaterOverviewFragment instance) {
    BaseFragment_MembersInjector.injectPreference(instance, Preconditions.checkNotNull(appComponent.preferenceRepository(), "Cannot return null from a non-@Nullable component method"));
    WaterHeaterOverviewFragment_MembersInjector.injectVmFactory(instance, getFactory());
    return instance;
  }

  /**
   * The setters null-check their argument, return this, and overwrite any earlier value.
   */
  public static final class Builder {
    private UseCaseModule useCaseModule;

    private ViewModelModule viewModelModule;

    private DBUseCaseModule dBUseCaseModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Fills in absent modules, then requires the AppComponent. builder().build() therefore throws
     * IllegalStateException naming AppComponent, while adding .appComponent(app) is enough to
     * succeed.
     */
    public WaterHeaterOverviewComponent build() {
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
      return new DaggerWaterHeaterOverviewComponent(this);
    }

    /**
     * Null-checks its argument and discards it; nothing here reads a FragmentModule.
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

    /**
     * Setter order differs from getter use but has no effect, since build() only checks which
     * fields are set.
     */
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
