/*
 * Injects a ThEmersonDetailsFragment with a preference repository and a view model factory built
 * from an offset use case, a DB thermostat use case and the event receiver. A Builder collects a
 * mandatory AppComponent plus optional modules, and build yields the component whose inject method
 * fills the fragment. Each injection constructs fresh use case implementations, asking the
 * AppComponent again for the cloud or cache repository each needs. A null from any AppComponent
 * method raises NullPointerException with the quoted message.
 */
package com.jalraren.android.di.component;

import com.jalraren.android.di.module.DBUseCaseModule;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBThermostatUseCaseFactory;
import com.jalraren.android.di.module.FragmentModule;
import com.jalraren.android.di.module.UseCaseModule;
import com.jalraren.android.di.module.UseCaseModule_ProvideOffsetUseCaseFactory;
import com.jalraren.android.di.module.ViewModelModule;
import com.jalraren.android.di.module.ViewModelModule_ProvideThEmersonDetailsFactory;
import com.jalraren.android.domain.interactor.api.offset.OffsetUseCase;
import com.jalraren.android.domain.interactor.api.offset.OffsetUseCaseImpl;
import com.jalraren.android.domain.interactor.db.devices.thermostat.DBThermostatUseCase;
import com.jalraren.android.domain.interactor.db.devices.thermostat.DBThermostatUseCaseImpl;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;
import com.jalraren.android.ui.fragment.details.thermostat.emerson.ThEmersonDetailsFragment;
import com.jalraren.android.ui.fragment.details.thermostat.emerson.ThEmersonDetailsFragment_MembersInjector;
import com.jalraren.android.ui.fragment.details.thermostat.emerson.ThEmersonDetailsViewModel;

import dagger.internal.Preconditions;

/**
 * Only Builder.build can create instances, since the constructor is private.
 */
public final class DaggerThEmersonDetailsComponent implements ThEmersonDetailsComponent {
  /**
   * These references are set once from the builder and, after a successful build, are all
   * non-null, which the get methods rely on.
   */
  private DBUseCaseModule dBUseCaseModule;

  private UseCaseModule useCaseModule;

  private AppComponent appComponent;

  private ViewModelModule viewModelModule;

  private DaggerThEmersonDetailsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private OffsetUseCaseImpl getOffsetUseCaseImpl() {
    // The offset use case reads from cloudRepository(), whereas the DB thermostat implementation
    // below takes cacheRepository().
    return new OffsetUseCaseImpl(Preconditions.checkNotNull(appComponent.cloudRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private OffsetUseCase getOffsetUseCase() {
    // Whatever UseCaseModule's provide method returns for this implementation is what the view
    // model factory receives.
    return UseCaseModule_ProvideOffsetUseCaseFactory.proxyProvideOffsetUseCase(useCaseModule, getOffsetUseCaseImpl());
  }

  private DBThermostatUseCaseImpl getDBThermostatUseCaseImpl() {
    return new DBThermostatUseCaseImpl(Preconditions.checkNotNull(appComponent.cacheRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private DBThermostatUseCase getDBThermostatUseCase() {
    return DBUseCaseModule_ProvideDBThermostatUseCaseFactory.proxyProvideDBThermostatUseCase(dBUseCaseModule, getDBThermostatUseCaseImpl());
  }

  private ThEmersonDetailsViewModel.Factory getFactory() {
    // The factory receives the event receiver first, then the offset and DB thermostat use cases.
    // Unlike the activity component, no network receiver is passed, and both use cases are rebuilt
    // on every call.
    return ViewModelModule_ProvideThEmersonDetailsFactory.proxyProvideThEmersonDetails(viewModelModule, Preconditions.checkNotNull(appComponent.eventReceiver(), "Cannot return null from a non-@Nullable component method"), getOffsetUseCase(), getDBThermostatUseCase());
  }

  private void initialize(final Builder builder) {
    // Module objects are kept by reference, so modules handed to the builder are the exact
    // instances used afterwards.
    this.appComponent = builder.appComponent;
    this.viewModelModule = builder.viewModelModule;
    this.useCaseModule = builder.useCaseModule;
    this.dBUseCaseModule = builder.dBUseCaseModule;
  }

  @Override
  public void inject(ThEmersonDetailsFragment thEmersonDetailsFragment) {
    injectThEmersonDetailsFragment(thEmersonDetailsFragment);
  }

  private ThEmersonDetailsFragment injectThEmersonDetailsFragment(
      ThEmersonDetailsFragment instance) {
    // The preference field in the base fragment is filled before vmFactory; a null
    // preferenceRepository() aborts injection with NullPointerException before getFactory runs.
    BaseFragment_MembersInjector.injectPreference(instance, Preconditions.checkNotNull(appComponent.preferenceRepository(), "Cannot return null from a non-@Nullable component method"));
    ThEmersonDetailsFragment_MembersInjector.injectVmFactory(instance, getFactory());
    return instance;
  }

  /**
   * Setters reject null, so any module left unset here is later replaced by a default, never by
   * null.
   */
  public static final class Builder {
    private DBUseCaseModule dBUseCaseModule;

    private UseCaseModule useCaseModule;

    private AppComponent appComponent;

    private ViewModelModule viewModelModule;

    private Builder() {
    }

    public ThEmersonDetailsComponent build() {
      // Defaults are written into the builder, so calling build again reuses the same module
      // objects. Because the AppComponent check comes last, those defaults are stored even when
      // build throws IllegalStateException for a missing AppComponent.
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
      return new DaggerThEmersonDetailsComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      // Passing null still fails with NullPointerException, although the module is never stored.
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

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
      // AppComponent supplies the event receiver, preference repository and both repositories used
      // by the use cases, which is why build refuses to proceed without it.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
