/*
 * Injects a ThPtacDetailsFragment with the preference repository and a
 * ThPtacDetailsViewModel.Factory. That factory is built from the AppComponent's event receiver, an
 * offset use case over the cloud repository and a thermostat use case over the cache repository.
 * The Builder requires an AppComponent and substitutes new default modules for any it was not
 * given, and the private constructor copies those references into fields. Nothing is cached, so
 * each inject call constructs its own use-case objects.
 */
package com.jalraren.android.di.component;

import com.jalraren.android.di.module.DBUseCaseModule;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBThermostatUseCaseFactory;
import com.jalraren.android.di.module.FragmentModule;
import com.jalraren.android.di.module.UseCaseModule;
import com.jalraren.android.di.module.UseCaseModule_ProvideOffsetUseCaseFactory;
import com.jalraren.android.di.module.ViewModelModule;
import com.jalraren.android.di.module.ViewModelModule_ProvideThPtacDetailsFactory;
import com.jalraren.android.domain.interactor.api.offset.OffsetUseCase;
import com.jalraren.android.domain.interactor.api.offset.OffsetUseCaseImpl;
import com.jalraren.android.domain.interactor.db.devices.thermostat.DBThermostatUseCase;
import com.jalraren.android.domain.interactor.db.devices.thermostat.DBThermostatUseCaseImpl;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;
import com.jalraren.android.ui.fragment.details.thermostat.ptac.ThPtacDetailsFragment;
import com.jalraren.android.ui.fragment.details.thermostat.ptac.ThPtacDetailsFragment_MembersInjector;
import com.jalraren.android.ui.fragment.details.thermostat.ptac.ThPtacDetailsViewModel;

import dagger.internal.Preconditions;

public final class DaggerThPtacDetailsComponent implements ThPtacDetailsComponent {
  private AppComponent appComponent;

  private ViewModelModule viewModelModule;

  private UseCaseModule useCaseModule;

  private DBUseCaseModule dBUseCaseModule;

  private DaggerThPtacDetailsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A new instance per call; a null cloud repository from appComponent raises a
   * NullPointerException with this message rather than reaching the constructor.
   */
  private OffsetUseCaseImpl getOffsetUseCaseImpl() {
    return new OffsetUseCaseImpl(Preconditions.checkNotNull(appComponent.cloudRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private OffsetUseCase getOffsetUseCase() {
    return UseCaseModule_ProvideOffsetUseCaseFactory.proxyProvideOffsetUseCase(useCaseModule, getOffsetUseCaseImpl());
  }

  /**
   * Reads the cache repository, not the cloud one, so the two use cases given to the factory draw
   * on different sources.
   */
  private DBThermostatUseCaseImpl getDBThermostatUseCaseImpl() {
    return new DBThermostatUseCaseImpl(Preconditions.checkNotNull(appComponent.cacheRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private DBThermostatUseCase getDBThermostatUseCase() {
    return DBUseCaseModule_ProvideDBThermostatUseCaseFactory.proxyProvideDBThermostatUseCase(dBUseCaseModule, getDBThermostatUseCaseImpl());
  }

  /**
   * Arguments must stay in the provider's parameter order: event receiver, offset use case,
   * thermostat-cache use case. Left-to-right evaluation means the event receiver is fetched and
   * null-checked before either use case is created.
   */
  private ThPtacDetailsViewModel.Factory getFactory() {
    return ViewModelModule_ProvideThPtacDetailsFactory.proxyProvideThPtacDetails(viewModelModule, Preconditions.checkNotNull(appComponent.eventReceiver(), "Cannot return null from a non-@Nullable component method"), getOffsetUseCase(), getDBThermostatUseCase());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // By this point build() has ensured that all four references are non-null.
    this.appComponent = builder.appComponent;
    this.viewModelModule = builder.viewModelModule;
    this.useCaseModule = builder.useCaseModule;
    this.dBUseCaseModule = builder.dBUseCaseModule;
  }

  @Override
  public void inject(ThPtacDetailsFragment fragment) {
    injectThPtacDetailsFragment(fragment);
  }

  private ThPtacDetailsFragment injectThPtacDetailsFragment(ThPtacDetailsFragment instance) {
    // Base-fragment preference injection runs before the view-model factory is built, so a missing
    // preference repository fails before any use case exists.
    BaseFragment_MembersInjector.injectPreference(instance, Preconditions.checkNotNull(appComponent.preferenceRepository(), "Cannot return null from a non-@Nullable component method"));
    ThPtacDetailsFragment_MembersInjector.injectVmFactory(instance, getFactory());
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
     * Defaults for the three modules are created before the AppComponent check; without an
     * AppComponent, build() throws IllegalStateException. The defaults stay on the builder, so
     * repeated builds share them.
     */
    public ThPtacDetailsComponent build() {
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
      return new DaggerThPtacDetailsComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      // Only validates non-null; the fragment module is neither stored nor used by this component.
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    /**
     * Rejects null with a NullPointerException; to keep the default module, skip this call.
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
