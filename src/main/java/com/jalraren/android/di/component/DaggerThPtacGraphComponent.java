/*
 * Injects a ThPtacGraphFragment with the preference repository and a ThPtacGraphViewModel.Factory
 * built from two use cases: one over the device cache and a graph use case over the cloud
 * repository. Unlike the activity and details components, this view-model factory takes no
 * receiver from the AppComponent, which is reached only for repositories. The Builder supplies
 * default modules and demands an AppComponent, and each inject call constructs its own use-case
 * objects.
 */
package com.jalraren.android.di.component;

import com.jalraren.android.di.module.DBUseCaseModule;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBDeviceUseCaseFactory;
import com.jalraren.android.di.module.FragmentModule;
import com.jalraren.android.di.module.UseCaseModule;
import com.jalraren.android.di.module.UseCaseModule_ProvideGraphThPtacUseCaseFactory;
import com.jalraren.android.di.module.ViewModelModule;
import com.jalraren.android.di.module.ViewModelModule_ProvideThPtacGraphViewModelFactory;
import com.jalraren.android.domain.interactor.api.graph.thermostat.ptac.GraphThPtacUseCase;
import com.jalraren.android.domain.interactor.api.graph.thermostat.ptac.GraphThPtacUseCaseImpl;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCaseImpl;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;
import com.jalraren.android.ui.fragment.graph.thermostat.ptac.ThPtacGraphFragment;
import com.jalraren.android.ui.fragment.graph.thermostat.ptac.ThPtacGraphFragment_MembersInjector;
import com.jalraren.android.ui.fragment.graph.thermostat.ptac.ThPtacGraphViewModel;

import dagger.internal.Preconditions;

public final class DaggerThPtacGraphComponent implements ThPtacGraphComponent {
  private AppComponent appComponent;

  private ViewModelModule viewModelModule;

  private DBUseCaseModule dBUseCaseModule;

  private UseCaseModule useCaseModule;

  private DaggerThPtacGraphComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A new cache-backed implementation per call; if cacheRepository() returns null, a
   * NullPointerException with this message is thrown.
   */
  private DBDeviceUseCaseImpl getDBDeviceUseCaseImpl() {
    return new DBDeviceUseCaseImpl(Preconditions.checkNotNull(appComponent.cacheRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private DBDeviceUseCase getDBDeviceUseCase() {
    return DBUseCaseModule_ProvideDBDeviceUseCaseFactory.proxyProvideDBDeviceUseCase(dBUseCaseModule, getDBDeviceUseCaseImpl());
  }

  /**
   * Same pattern over the cloud repository; in this component only the graph use case reads it.
   */
  private GraphThPtacUseCaseImpl getGraphThPtacUseCaseImpl() {
    return new GraphThPtacUseCaseImpl(Preconditions.checkNotNull(appComponent.cloudRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private GraphThPtacUseCase getGraphThPtacUseCase() {
    return UseCaseModule_ProvideGraphThPtacUseCaseFactory.proxyProvideGraphThPtacUseCase(useCaseModule, getGraphThPtacUseCaseImpl());
  }

  /**
   * Arguments match the provider's order, device-cache use case first and graph use case second,
   * so the cache repository is read and checked before the cloud one.
   */
  private ThPtacGraphViewModel.Factory getFactory() {
    return ViewModelModule_ProvideThPtacGraphViewModelFactory.proxyProvideThPtacGraphViewModel(viewModelModule, getDBDeviceUseCase(), getGraphThPtacUseCase());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Copies references that build() has already made non-null.
    this.appComponent = builder.appComponent;
    this.viewModelModule = builder.viewModelModule;
    this.dBUseCaseModule = builder.dBUseCaseModule;
    this.useCaseModule = builder.useCaseModule;
  }

  @Override
  public void inject(ThPtacGraphFragment thPtacGraphFragment) {
    injectThPtacGraphFragment(thPtacGraphFragment);
  }

  private ThPtacGraphFragment injectThPtacGraphFragment(ThPtacGraphFragment instance) {
    // The preference member is set before the view-model factory, so a null preference repository
    // stops injection before either use case is built.
    BaseFragment_MembersInjector.injectPreference(instance, Preconditions.checkNotNull(appComponent.preferenceRepository(), "Cannot return null from a non-@Nullable component method"));
    ThPtacGraphFragment_MembersInjector.injectVmFactory(instance, getFactory());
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
     * The two use-case modules and the view-model module default to new instances when absent, but
     * a missing AppComponent makes build() throw IllegalStateException. The defaults are kept on
     * the builder for later builds.
     */
    public ThPtacGraphComponent build() {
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
      return new DaggerThPtacGraphComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      // Validates non-null and then discards the module, which this component never uses.
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    /**
     * A null argument throws a NullPointerException instead of restoring the default module.
     */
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
