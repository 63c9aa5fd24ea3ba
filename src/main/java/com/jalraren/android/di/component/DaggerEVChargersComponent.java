/*
 * Wires an EVChargersFragment. inject first sets the fragment's preference repository from the
 * AppComponent, then builds an EVChargersViewModel.Factory and sets that too. The factory's inputs
 * come from two places. The AppComponent supplies the network and event receivers, and private
 * getters build four use cases: the DB ones over cacheRepository and the API ones over
 * cloudRepository, each passed through a module's provide method. Nothing is cached, so every
 * inject call builds new use case objects and a new factory. A component can only be obtained
 * through Builder.build, which fills in default modules and requires an AppComponent.
 */
package com.jalraren.android.di.component;

import com.jalraren.android.di.module.DBUseCaseModule;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBDeviceUseCaseFactory;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBEVChargerUseCaseFactory;
import com.jalraren.android.di.module.FragmentModule;
import com.jalraren.android.di.module.UseCaseModule;
import com.jalraren.android.di.module.UseCaseModule_ProvideDeleteDeviceUseCaseFactory;
import com.jalraren.android.di.module.UseCaseModule_ProvideLoadShedUseCaseFactory;
import com.jalraren.android.di.module.ViewModelModule;
import com.jalraren.android.di.module.ViewModelModule_ProvideEVChargersViewModelFactory;
import com.jalraren.android.domain.interactor.api.delete_device.DeleteDeviceUseCase;
import com.jalraren.android.domain.interactor.api.delete_device.DeleteDeviceUseCaseImpl;
import com.jalraren.android.domain.interactor.api.load_shed.LoadShedUseCase;
import com.jalraren.android.domain.interactor.api.load_shed.LoadShedUseCaseImpl;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCaseImpl;
import com.jalraren.android.domain.interactor.db.devices.ev_charger.DBEVChargerUseCase;
import com.jalraren.android.domain.interactor.db.devices.ev_charger.DBEVChargerUseCaseImpl;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;
import com.jalraren.android.ui.fragment.device.ev_chargers.EVChargersFragment;
import com.jalraren.android.ui.fragment.device.ev_chargers.EVChargersFragment_MembersInjector;
import com.jalraren.android.ui.fragment.device.ev_chargers.EVChargersViewModel;

import dagger.internal.Preconditions;

public final class DaggerEVChargersComponent implements EVChargersComponent {
  /**
   * The module fields are copied from the builder in initialize and are only read after that;
   * build has already made sure none of them is null.
   */
  private DBUseCaseModule dBUseCaseModule;

  private UseCaseModule useCaseModule;

  private ViewModelModule viewModelModule;

  /**
   * This parent component supplies every repository and receiver. Each of its getters is
   * null-checked where it is used, so a null return stops injection with a NullPointerException
   * carrying the message shown, before the fragment receives anything.
   */
  private AppComponent appComponent;

  private DaggerEVChargersComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private DBDeviceUseCaseImpl getDBDeviceUseCaseImpl() {
    // Builds a new instance on every call. Since getFactory calls this once, each injection
    // produces one DBDeviceUseCaseImpl.
    return new DBDeviceUseCaseImpl(Preconditions.checkNotNull(appComponent.cacheRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private DBDeviceUseCase getDBDeviceUseCase() {
    // The concrete impl goes into the module's provide method, and whatever that method returns is
    // what the view model factory receives. To change the binding, change DBUseCaseModule, not
    // this getter.
    return DBUseCaseModule_ProvideDBDeviceUseCaseFactory.proxyProvideDBDeviceUseCase(dBUseCaseModule, getDBDeviceUseCaseImpl());
  }

  private DeleteDeviceUseCaseImpl getDeleteDeviceUseCaseImpl() {
    // API use cases are built over cloudRepository, while the DB ones use cacheRepository.
    return new DeleteDeviceUseCaseImpl(Preconditions.checkNotNull(appComponent.cloudRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private DeleteDeviceUseCase getDeleteDeviceUseCase() {
    return UseCaseModule_ProvideDeleteDeviceUseCaseFactory.proxyProvideDeleteDeviceUseCase(useCaseModule, getDeleteDeviceUseCaseImpl());
  }

  private DBEVChargerUseCaseImpl getDBEVChargerUseCaseImpl() {
    return new DBEVChargerUseCaseImpl(Preconditions.checkNotNull(appComponent.cacheRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private DBEVChargerUseCase getDBEVChargerUseCase() {
    return DBUseCaseModule_ProvideDBEVChargerUseCaseFactory.proxyProvideDBEVChargerUseCase(dBUseCaseModule, getDBEVChargerUseCaseImpl());
  }

  private LoadShedUseCaseImpl getLoadShedUseCaseImpl() {
    return new LoadShedUseCaseImpl(Preconditions.checkNotNull(appComponent.cloudRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private LoadShedUseCase getLoadShedUseCase() {
    return UseCaseModule_ProvideLoadShedUseCaseFactory.proxyProvideLoadShedUseCase(useCaseModule, getLoadShedUseCaseImpl());
  }

  private EVChargersViewModel.Factory getFactory() {
    // Java evaluates these arguments left to right, so the DB device use case is built first. One
    // call makes four use case impls and calls the parent's getters six times: cacheRepository
    // twice, cloudRepository twice, and networkReceiver and eventReceiver once each. The argument
    // order follows the provide method's parameter list.
    return ViewModelModule_ProvideEVChargersViewModelFactory.proxyProvideEVChargersViewModel(viewModelModule, getDBDeviceUseCase(), Preconditions.checkNotNull(appComponent.networkReceiver(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.eventReceiver(), "Cannot return null from a non-@Nullable component method"), getDeleteDeviceUseCase(), getDBEVChargerUseCase(), getLoadShedUseCase());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Only copies references. build has already replaced any null module with a default, so the
    // getters dereference these fields without checks.
    this.appComponent = builder.appComponent;
    this.viewModelModule = builder.viewModelModule;
    this.dBUseCaseModule = builder.dBUseCaseModule;
    this.useCaseModule = builder.useCaseModule;
  }

  @Override
  public void inject(EVChargersFragment fragment) {
    // The helper's return value is dropped because the fragment is filled in place.
    injectEVChargersFragment(fragment);
  }

  private EVChargersFragment injectEVChargersFragment(EVChargersFragment instance) {
    // The base class's field is set first, then the fragment's own factory. A null
    // preferenceRepository therefore aborts before any use case is built.
    BaseFragment_MembersInjector.injectPreference(instance, Preconditions.checkNotNull(appComponent.preferenceRepository(), "Cannot return null from a non-@Nullable component method"));
    EVChargersFragment_MembersInjector.injectVmFactory(instance, getFactory());
    return instance;
  }

  /**
   * Collects the parent component and optional module overrides. Setters chain, can be called in
   * any order, and a later call replaces an earlier value.
   */
  public static final class Builder {
    private DBUseCaseModule dBUseCaseModule;

    private UseCaseModule useCaseModule;

    private ViewModelModule viewModelModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public EVChargersComponent build() {
      // Unset modules fall back to new default instances, so a caller only has to supply
      // appComponent. The defaults are written back into the builder, so a second build call
      // reuses the same module objects.
      if (dBUseCaseModule == null) {
        this.dBUseCaseModule = new DBUseCaseModule();
      }
      if (useCaseModule == null) {
        this.useCaseModule = new UseCaseModule();
      }
      if (viewModelModule == null) {
        this.viewModelModule = new ViewModelModule();
      }
      // The parent component has no default: building without it throws IllegalStateException with
      // the AppComponent type's name.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEVChargersComponent(this);
    }

    /**
     * @deprecated The module is not used by this component; this method only checks it for null.
     */
    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder useCaseModule(UseCaseModule useCaseModule) {
      // A null argument throws at once inside checkNotNull, so it can never quietly turn into the
      // default module at build time.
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
