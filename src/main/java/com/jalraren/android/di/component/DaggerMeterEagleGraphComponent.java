/*
 * Wires a MeterEagleGraphFragment. inject sets the preference field from AppComponent and a
 * view-model factory built from two use cases: DBDevice, which wraps the cache repository, and
 * GraphMeters, which wraps the cloud repository. Unlike the details fragment's component, this one
 * stores a UseCaseModule, and build creates one when it is unset, alongside the DB use-case and
 * view-model modules. AppComponent is mandatory, and every value taken from it is null-checked
 * where it is used rather than at build time.
 */
package com.jalraren.android.di.component;

import com.jalraren.android.di.module.DBUseCaseModule;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBDeviceUseCaseFactory;
import com.jalraren.android.di.module.FragmentModule;
import com.jalraren.android.di.module.UseCaseModule;
import com.jalraren.android.di.module.UseCaseModule_ProvideGraphMetersUseCaseFactory;
import com.jalraren.android.di.module.ViewModelModule;
import com.jalraren.android.di.module.ViewModelModule_ProvideMeterEagleGraphViewModelFactory;
import com.jalraren.android.domain.interactor.api.graph.meters.GraphMetersUseCase;
import com.jalraren.android.domain.interactor.api.graph.meters.GraphMetersUseCaseImpl;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCaseImpl;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;
import com.jalraren.android.ui.fragment.graph.meter.MeterEagleGraphFragment;
import com.jalraren.android.ui.fragment.graph.meter.MeterEagleGraphFragment_MembersInjector;
import com.jalraren.android.ui.fragment.graph.meter.MeterEagleGraphViewModel;

import dagger.internal.Preconditions;

/**
 * Holds no cached objects, so each inject call constructs both use-case implementations anew.
 */
public final class DaggerMeterEagleGraphComponent implements MeterEagleGraphComponent {
  /**
   * Supplies both repositories and the preference repository. build ensures it is non-null.
   */
  private AppComponent appComponent;

  private DBUseCaseModule dBUseCaseModule;

  private UseCaseModule useCaseModule;

  private ViewModelModule viewModelModule;

  /**
   * Only Builder.build calls this, after defaulting the modules.
   */
  private DaggerMeterEagleGraphComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Copies the four references. The builder is not kept.
   */
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.viewModelModule = builder.viewModelModule;
    this.dBUseCaseModule = builder.dBUseCaseModule;
    this.useCaseModule = builder.useCaseModule;
  }

  @Override
  public void inject(MeterEagleGraphFragment meterEagleGraphFragment) {
    injectMeterEagleGraphFragment(meterEagleGraphFragment);
  }

  /**
   * New per call, around the cache repository. A null repository from AppComponent throws a
   * NullPointerException with the message shown.
   */
  private DBDeviceUseCaseImpl getDBDeviceUseCaseImpl() {
    return new DBDeviceUseCaseImpl(
        Preconditions.checkNotNull(
            appComponent.cacheRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Exposes the device implementation through the DB use-case module.
   */
  private DBDeviceUseCase getDBDeviceUseCase() {
    return DBUseCaseModule_ProvideDBDeviceUseCaseFactory
        .proxyProvideDBDeviceUseCase(dBUseCaseModule, getDBDeviceUseCaseImpl());
  }

  /**
   * New per call, around the cloud repository, with the same null check.
   */
  private GraphMetersUseCaseImpl getGraphMetersUseCaseImpl() {
    return new GraphMetersUseCaseImpl(
        Preconditions.checkNotNull(
            appComponent.cloudRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Exposes the graph implementation through the use-case module, which is why this component
   * keeps one.
   */
  private GraphMetersUseCase getGraphMetersUseCase() {
    return UseCaseModule_ProvideGraphMetersUseCaseFactory
        .proxyProvideGraphMetersUseCase(useCaseModule, getGraphMetersUseCaseImpl());
  }

  /**
   * Takes no AppComponent values directly, only the two freshly built use cases, passed device
   * first and graph meters second.
   */
  private MeterEagleGraphViewModel.Factory getFactory() {
    return ViewModelModule_ProvideMeterEagleGraphViewModelFactory
        .proxyProvideMeterEagleGraphViewModel(viewModelModule, getDBDeviceUseCase(),
        getGraphMetersUseCase());
  }

  /**
   * Fills the inherited preference field, then the fragment's factory, and returns the same
   * instance.
   */
  private MeterEagleGraphFragment injectMeterEagleGraphFragment(MeterEagleGraphFragment instance) {
    BaseFragment_MembersInjector.injectPreference(instance,
        Preconditions.checkNotNull(
            appComponent.preferenceRepository(),
            "Cannot return null from a non-@Nullable component method"));
    MeterEagleGraphFragment_MembersInjector.injectVmFactory(instance, getFactory());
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
     * For example, builder().appComponent(app).build() creates all three modules by default. Any
     * module set earlier is kept, and a missing AppComponent throws IllegalStateException.
     */
    public MeterEagleGraphComponent build() {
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
      return new DaggerMeterEagleGraphComponent(this);
    }

    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    /**
     * A null argument throws NullPointerException here, so build's defaulting covers only a setter
     * that was never called.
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
