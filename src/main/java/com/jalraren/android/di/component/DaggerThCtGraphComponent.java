/*
 * Wires the thermostat graph fragment to its dependencies. The Builder requires an AppComponent,
 * defaults any missing DB, use-case and view-model modules, and hands everything to the component
 * through initialize. On inject, the fragment gets the preference repository and a
 * ThCtGraphViewModel.Factory. That factory is built from a device use case over the cache
 * repository and a graph use case over the cloud repository. Both are constructed anew on each
 * injection.
 */
package com.jalraren.android.di.component;

import com.jalraren.android.di.module.DBUseCaseModule;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBDeviceUseCaseFactory;
import com.jalraren.android.di.module.FragmentModule;
import com.jalraren.android.di.module.UseCaseModule;
import com.jalraren.android.di.module.UseCaseModule_ProvideGraphThCtUseCaseFactory;
import com.jalraren.android.di.module.ViewModelModule;
import com.jalraren.android.di.module.ViewModelModule_ProvideThCtGraphViewModelFactory;
import com.jalraren.android.domain.interactor.api.graph.thermostat.ct.GraphThCtUseCase;
import com.jalraren.android.domain.interactor.api.graph.thermostat.ct.GraphThCtUseCaseImpl;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCaseImpl;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;
import com.jalraren.android.ui.fragment.graph.thermostat.ct.ThCtGraphFragment;
import com.jalraren.android.ui.fragment.graph.thermostat.ct.ThCtGraphFragment_MembersInjector;
import com.jalraren.android.ui.fragment.graph.thermostat.ct.ThCtGraphViewModel;

import dagger.internal.Preconditions;

public final class DaggerThCtGraphComponent implements ThCtGraphComponent {
  /**
   * Supplies cacheRepository, cloudRepository and preferenceRepository; build guarantees it is
   * non-null.
   */
  private AppComponent appComponent;

  private ViewModelModule viewModelModule;

  private DBUseCaseModule dBUseCaseModule;

  private UseCaseModule useCaseModule;

  private DaggerThCtGraphComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A new instance per call; a null cacheRepository() from the parent component raises
   * NullPointerException with the component-method message.
   */
  private DBDeviceUseCaseImpl getDBDeviceUseCaseImpl() {
    return new DBDeviceUseCaseImpl(
        Preconditions.checkNotNull(
            appComponent.cacheRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private DBDeviceUseCase getDBDeviceUseCase() {
    return DBUseCaseModule_ProvideDBDeviceUseCaseFactory.proxyProvideDBDeviceUseCase(
        dBUseCaseModule, getDBDeviceUseCaseImpl());
  }

  /**
   * Reads from cloudRepository(), whereas the device use case above reads from cacheRepository().
   */
  private GraphThCtUseCaseImpl getGraphThCtUseCaseImpl() {
    return new GraphThCtUseCaseImpl(
        Preconditions.checkNotNull(
            appComponent.cloudRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private GraphThCtUseCase getGraphThCtUseCase() {
    return UseCaseModule_ProvideGraphThCtUseCaseFactory.proxyProvideGraphThCtUseCase(
        useCaseModule, getGraphThCtUseCaseImpl());
  }

  /**
   * Unlike the detail and overview factories, no event receiver is passed; the provider takes only
   * the device and graph use cases, in that order.
   */
  private ThCtGraphViewModel.Factory getFactory() {
    return ViewModelModule_ProvideThCtGraphViewModelFactory.proxyProvideThCtGraphViewModel(
        viewModelModule, getDBDeviceUseCase(), getGraphThCtUseCase());
  }

  /**
   * Stores references only; each use case is built later when inject calls getFactory.
   */
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.viewModelModule = builder.viewModelModule;
    this.dBUseCaseModule = builder.dBUseCaseModule;
    this.useCaseModule = builder.useCaseModule;
  }

  @Override
  public void inject(ThCtGraphFragment fragment) {
    injectThCtGraphFragment(fragment);
  }

  /**
   * Preference injection comes first and fails fast on a null preferenceRepository(), before any
   * use case is constructed.
   */
  private ThCtGraphFragment injectThCtGraphFragment(ThCtGraphFragment instance) {
    BaseFragment_MembersInjector.injectPreference(
        instance,
        Preconditions.checkNotNull(
            appComponent.preferenceRepository(),
            "Cannot return null from a non-@Nullable component method"));
    ThCtGraphFragment_MembersInjector.injectVmFactory(instance, getFactory());
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private ViewModelModule viewModelModule;

    private DBUseCaseModule dBUseCaseModule;

    private UseCaseModule useCaseModule;

    private Builder() {}

    /**
     * Modules are defaulted before the appComponent check, but a missing appComponent still aborts
     * with IllegalStateException and no component is created.
     */
    public ThCtGraphComponent build() {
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
      return new DaggerThCtGraphComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component.
     */
    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder useCaseModule(UseCaseModule useCaseModule) {
      // checkNotNull rejects null at call time; the last value set wins.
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
