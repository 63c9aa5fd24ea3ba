/*
 * Wires a MeterEagleDetailsFragment with a preference repository and a view-model factory. The
 * factory takes the event receiver and one meter use case backed by the cache repository. Only the
 * DB use-case and view-model modules are stored. build fills either one with a default when it is
 * unset, and throws IllegalStateException if no AppComponent was given.
 */
package com.jalraren.android.di.component;

import com.jalraren.android.di.module.DBUseCaseModule;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBMeterUseCaseFactory;
import com.jalraren.android.di.module.FragmentModule;
import com.jalraren.android.di.module.UseCaseModule;
import com.jalraren.android.di.module.ViewModelModule;
import com.jalraren.android.di.module.ViewModelModule_ProvideMeterEagleDetailsFactory;
import com.jalraren.android.domain.interactor.db.devices.meter.DBMeterUseCase;
import com.jalraren.android.domain.interactor.db.devices.meter.DBMeterUseCaseImpl;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;
import com.jalraren.android.ui.fragment.details.meter.MeterEagleDetailsFragment;
import com.jalraren.android.ui.fragment.details.meter.MeterEagleDetailsFragment_MembersInjector;
import com.jalraren.android.ui.fragment.details.meter.MeterEagleDetailsViewModel;

import dagger.internal.Preconditions;

/**
 * Keeps nothing between inject calls, so each fragment gets its own meter use-case implementation.
 */
public final class DaggerMeterEagleDetailsComponent implements MeterEagleDetailsComponent {
  private AppComponent appComponent;

  private DBUseCaseModule dBUseCaseModule;

  private ViewModelModule viewModelModule;

  /**
   * Private, so instances come only from Builder.build after its checks.
   */
  private DaggerMeterEagleDetailsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Copies the three references that build has ensured are non-null.
   */
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.viewModelModule = builder.viewModelModule;
    this.dBUseCaseModule = builder.dBUseCaseModule;
  }

  @Override
  public void inject(MeterEagleDetailsFragment meterEagleDetailsFragment) {
    injectMeterEagleDetailsFragment(meterEagleDetailsFragment);
  }

  /**
   * Constructs a new implementation per call around the cache repository. A null repository from
   * AppComponent raises a NullPointerException with the message shown.
   */
  private DBMeterUseCaseImpl getDBMeterUseCaseImpl() {
    return new DBMeterUseCaseImpl(
        Preconditions.checkNotNull(
            appComponent.cacheRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Passes the implementation through the DB use-case module's provide method.
   */
  private DBMeterUseCase getDBMeterUseCase() {
    return DBUseCaseModule_ProvideDBMeterUseCaseFactory
        .proxyProvideDBMeterUseCase(dBUseCaseModule, getDBMeterUseCaseImpl());
  }

  /**
   * Takes just two arguments after the module: the null-checked event receiver, then the meter use
   * case.
   */
  private MeterEagleDetailsViewModel.Factory getFactory() {
    return ViewModelModule_ProvideMeterEagleDetailsFactory
        .proxyProvideMeterEagleDetails(viewModelModule,
        Preconditions.checkNotNull(
            appComponent.eventReceiver(),
            "Cannot return null from a non-@Nullable component method"),
        getDBMeterUseCase());
  }

  /**
   * Sets the preference field that all fragments inherit, then this fragment's factory, and
   * returns the instance it received.
   */
  private MeterEagleDetailsFragment injectMeterEagleDetailsFragment(
      MeterEagleDetailsFragment instance) {
    BaseFragment_MembersInjector.injectPreference(instance,
        Preconditions.checkNotNull(
            appComponent.preferenceRepository(),
            "Cannot return null from a non-@Nullable component method"));
    MeterEagleDetailsFragment_MembersInjector.injectVmFactory(instance, getFactory());
    return instance;
  }

  public static final class Builder {
    private DBUseCaseModule dBUseCaseModule;

    private ViewModelModule viewModelModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Defaults the two modules it keeps, then requires AppComponent. For example, calling only
     * viewModelModule(vm) before build still throws IllegalStateException.
     */
    public MeterEagleDetailsComponent build() {
      if (dBUseCaseModule == null) {
        this.dBUseCaseModule = new DBUseCaseModule();
      }
      if (viewModelModule == null) {
        this.viewModelModule = new ViewModelModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMeterEagleDetailsComponent(this);
    }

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

    /**
     * Rejects null immediately, so a default module is used only when no setter call was made.
     */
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
