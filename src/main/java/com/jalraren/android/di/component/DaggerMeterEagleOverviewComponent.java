/*
 * Injects the meter overview fragment's dependencies, all drawn from a parent AppComponent. The
 * Builder collects the parent and two module instances, creates default modules when none were
 * given, and build hands them to the component. Each inject call then constructs a fresh chain: a
 * DBMeterUseCaseImpl over the parent's cache repository, passed through DBUseCaseModule, then
 * combined with the parent's event receiver by ViewModelModule into the fragment's view-model
 * factory. Nothing is cached between calls, so two injections get distinct factory and use-case
 * instances.
 */
package com.jalraren.android.di.component;

import com.jalraren.android.di.module.DBUseCaseModule;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBMeterUseCaseFactory;
import com.jalraren.android.di.module.FragmentModule;
import com.jalraren.android.di.module.UseCaseModule;
import com.jalraren.android.di.module.ViewModelModule;
import com.jalraren.android.di.module.ViewModelModule_ProvideMeterEagleOverviewViewModelFactory;
import com.jalraren.android.domain.interactor.db.devices.meter.DBMeterUseCase;
import com.jalraren.android.domain.interactor.db.devices.meter.DBMeterUseCaseImpl;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;
import com.jalraren.android.ui.fragment.overview.meter.MeterEagleOverviewFragment;
import com.jalraren.android.ui.fragment.overview.meter.MeterEagleOverviewFragment_MembersInjector;
import com.jalraren.android.ui.fragment.overview.meter.MeterEagleOverviewViewModel;

import dagger.internal.Preconditions;

public final class DaggerMeterEagleOverviewComponent implements MeterEagleOverviewComponent {
  /**
   * Source of every repository and receiver used below; build refuses to create the component
   * without it, so the getters can dereference it freely.
   */
  private AppComponent appComponent;

  private DBUseCaseModule dBUseCaseModule;

  private ViewModelModule viewModelModule;

  private DaggerMeterEagleOverviewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private DBMeterUseCaseImpl getDBMeterUseCaseImpl() {
    // checkNotNull turns a null cache repository from the parent into a NullPointerException with
    // this message, so a null never reaches the use case.
    return new DBMeterUseCaseImpl(Preconditions.checkNotNull(appComponent.cacheRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private DBMeterUseCase getDBMeterUseCase() {
    // The module's provider receives the concrete implementation and returns the DBMeterUseCase
    // that the view-model factory consumes.
    return DBUseCaseModule_ProvideDBMeterUseCaseFactory.proxyProvideDBMeterUseCase(dBUseCaseModule, getDBMeterUseCaseImpl());
  }

  private MeterEagleOverviewViewModel.Factory getFactory() {
    // Arguments are evaluated left to right, so a null event receiver throws before the use case
    // is built.
    return ViewModelModule_ProvideMeterEagleOverviewViewModelFactory.proxyProvideMeterEagleOverviewViewModel(viewModelModule, Preconditions.checkNotNull(appComponent.eventReceiver(), "Cannot return null from a non-@Nullable component method"), getDBMeterUseCase());
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.viewModelModule = builder.viewModelModule;
    this.dBUseCaseModule = builder.dBUseCaseModule;
  }

  @Override
  public void inject(MeterEagleOverviewFragment fragment) {
    injectMeterEagleOverviewFragment(fragment);
  }

  /**
   * Sets the base-class preference field first, then the fragment's own view-model factory; both
   * values are fetched from the parent at injection time.
   */
  private MeterEagleOverviewFragment injectMeterEagleOverviewFragment(MeterEagleOverviewFragment instance) {
    BaseFragment_MembersInjector.injectPreference(instance, Preconditions.checkNotNull(appComponent.preferenceRepository(), "Cannot return null from a non-@Nullable component method"));
    MeterEagleOverviewFragment_MembersInjector.injectVmFactory(instance, getFactory());
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private DBUseCaseModule dBUseCaseModule;

    private ViewModelModule viewModelModule;

    private Builder() {
    }

    /**
     * Optional modules are replaced by default instances, but the parent has no default, so build
     * throws IllegalStateException when appComponent was never called.
     */
    public MeterEagleOverviewComponent build() {
      if (dBUseCaseModule == null) {
        this.dBUseCaseModule = new DBUseCaseModule();
      }
      if (viewModelModule == null) {
        this.viewModelModule = new ViewModelModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMeterEagleOverviewComponent(this);
    }

    /**
     * Only checks the argument for null; the value is not stored, so it has no effect on the
     * component that build returns.
     */
    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    @Deprecated
    public Builder useCaseModule(UseCaseModule useCaseModule) {
      Preconditions.checkNotNull(useCaseModule);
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
