/*
 * Injects a ThEmersonGraphFragment with a preference repository and a view model factory built
 * from a DB device use case and a graph use case. Unlike the other thermostat components, the
 * factory takes no receiver from the AppComponent; the AppComponent supplies only repositories
 * here. A Builder gathers a required AppComponent and optional modules, and build returns the
 * component. Every inject call constructs new use case implementations, and a null from any
 * AppComponent method raises NullPointerException.
 */
package com.jalraren.android.di.component;

import com.jalraren.android.di.module.DBUseCaseModule;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBDeviceUseCaseFactory;
import com.jalraren.android.di.module.FragmentModule;
import com.jalraren.android.di.module.UseCaseModule;
import com.jalraren.android.di.module.UseCaseModule_ProvideGraphThEmersonUseCaseFactory;
import com.jalraren.android.di.module.ViewModelModule;
import com.jalraren.android.di.module.ViewModelModule_ProvideThEmersonGraphViewModelFactory;
import com.jalraren.android.domain.interactor.api.graph.thermostat.emerson.GraphThEmersonUseCase;
import com.jalraren.android.domain.interactor.api.graph.thermostat.emerson.GraphThEmersonUseCaseImpl;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCaseImpl;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;
import com.jalraren.android.ui.fragment.graph.thermostat.emerson.ThEmersonGraphFragment;
import com.jalraren.android.ui.fragment.graph.thermostat.emerson.ThEmersonGraphFragment_MembersInjector;
import com.jalraren.android.ui.fragment.graph.thermostat.emerson.ThEmersonGraphViewModel;

import dagger.internal.Preconditions;

/**
 * The constructor is private, so Builder.build is the only way to obtain an instance.
 */
public final class DaggerThEmersonGraphComponent implements ThEmersonGraphComponent {
  /**
   * Each field is assigned once in initialize and is non-null after a successful build; nothing
   * here checks them again.
   */
  private DBUseCaseModule dBUseCaseModule;

  private UseCaseModule useCaseModule;

  private AppComponent appComponent;

  private ViewModelModule viewModelModule;

  private DaggerThEmersonGraphComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private DBDeviceUseCaseImpl getDBDeviceUseCaseImpl() {
    // The DB device use case is backed by cacheRepository(), and the graph use case below by
    // cloudRepository().
    return new DBDeviceUseCaseImpl(Preconditions.checkNotNull(appComponent.cacheRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private DBDeviceUseCase getDBDeviceUseCase() {
    // The view model factory receives the object DBUseCaseModule's provide method returns for the
    // implementation, not necessarily the implementation itself.
    return DBUseCaseModule_ProvideDBDeviceUseCaseFactory.proxyProvideDBDeviceUseCase(dBUseCaseModule, getDBDeviceUseCaseImpl());
  }

  private GraphThEmersonUseCaseImpl getGraphThEmersonUseCaseImpl() {
    return new GraphThEmersonUseCaseImpl(Preconditions.checkNotNull(appComponent.cloudRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private GraphThEmersonUseCase getGraphThEmersonUseCase() {
    return UseCaseModule_ProvideGraphThEmersonUseCaseFactory.proxyProvideGraphThEmersonUseCase(useCaseModule, getGraphThEmersonUseCaseImpl());
  }

  private ThEmersonGraphViewModel.Factory getFactory() {
    // Only two arguments reach the module, DB device first and graph second; each call rebuilds
    // both, so successive injections never share use case objects.
    return ViewModelModule_ProvideThEmersonGraphViewModelFactory.proxyProvideThEmersonGraphViewModel(viewModelModule, getDBDeviceUseCase(), getGraphThEmersonUseCase());
  }

  private void initialize(final Builder builder) {
    // The assignment order has no effect, because the fields are independent references copied
    // straight from the builder.
    this.appComponent = builder.appComponent;
    this.viewModelModule = builder.viewModelModule;
    this.dBUseCaseModule = builder.dBUseCaseModule;
    this.useCaseModule = builder.useCaseModule;
  }

  @Override
  public void inject(ThEmersonGraphFragment thEmersonGraphFragment) {
    injectThEmersonGraphFragment(thEmersonGraphFragment);
  }

  private ThEmersonGraphFragment injectThEmersonGraphFragment(ThEmersonGraphFragment instance) {
    // The preference repository is injected into the base fragment before vmFactory, so a null
    // from preferenceRepository() stops injection before any use case is built.
    BaseFragment_MembersInjector.injectPreference(instance, Preconditions.checkNotNull(appComponent.preferenceRepository(), "Cannot return null from a non-@Nullable component method"));
    ThEmersonGraphFragment_MembersInjector.injectVmFactory(instance, getFactory());
    return instance;
  }

  /**
   * Fields begin null; setters accept only non-null values, so a module can be swapped but not
   * unset.
   */
  public static final class Builder {
    private DBUseCaseModule dBUseCaseModule;

    private UseCaseModule useCaseModule;

    private AppComponent appComponent;

    private ViewModelModule viewModelModule;

    private Builder() {
    }

    public ThEmersonGraphComponent build() {
      // Missing modules get no-argument defaults stored on the builder, so repeated build calls
      // share them. The AppComponent check runs after the defaults are filled, so even a failing
      // build leaves them in place for a later build once appComponent is set.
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
      return new DaggerThEmersonGraphComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      // A null module still throws NullPointerException, though the value is otherwise ignored.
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
      // This is the one input build insists on, since both repositories and the preference
      // repository come from it.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
