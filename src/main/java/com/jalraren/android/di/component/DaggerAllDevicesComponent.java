/*
 * Assembles AllDevicesViewModel.Factory for AllDevicesFragment and injects it alongside the
 * preference repository. An AppComponent, which the Builder requires, supplies the cache and cloud
 * repositories plus the network and event receivers. The Builder fills in the DB, use-case and
 * view-model modules with default instances when unset. Each inject call wraps the cache
 * repository in a new DBDeviceUseCaseImpl and the cloud repository in a new
 * DeleteDeviceUseCaseImpl, passes each through its module provider, then hands both use cases and
 * the two receivers to the view-model module; no instance is kept between calls.
 */
package com.jalraren.android.di.component;

import com.jalraren.android.di.module.DBUseCaseModule;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBDeviceUseCaseFactory;
import com.jalraren.android.di.module.FragmentModule;
import com.jalraren.android.di.module.UseCaseModule;
import com.jalraren.android.di.module.UseCaseModule_ProvideDeleteDeviceUseCaseFactory;
import com.jalraren.android.di.module.ViewModelModule;
import com.jalraren.android.di.module.ViewModelModule_ProvideAllDevicesViewModelFactory;
import com.jalraren.android.domain.interactor.api.delete_device.DeleteDeviceUseCase;
import com.jalraren.android.domain.interactor.api.delete_device.DeleteDeviceUseCaseImpl;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCaseImpl;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;
import com.jalraren.android.ui.fragment.device.all_devices.AllDevicesFragment;
import com.jalraren.android.ui.fragment.device.all_devices.AllDevicesFragment_MembersInjector;
import com.jalraren.android.ui.fragment.device.all_devices.AllDevicesViewModel;

import dagger.internal.Preconditions;

public final class DaggerAllDevicesComponent implements AllDevicesComponent {
  private AppComponent appComponent;

  private DBUseCaseModule dBUseCaseModule;

  private UseCaseModule useCaseModule;

  private ViewModelModule viewModelModule;

  private DaggerAllDevicesComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Queried lazily from the AppComponent. A null cache repository throws NullPointerException with
   * the message below when a fragment is injected.
   */
  private DBDeviceUseCaseImpl getDBDeviceUseCaseImpl() {
    return new DBDeviceUseCaseImpl(Preconditions.checkNotNull(appComponent.cacheRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private DBDeviceUseCase getDBDeviceUseCase() {
    return DBUseCaseModule_ProvideDBDeviceUseCaseFactory.proxyProvideDBDeviceUseCase(dBUseCaseModule, getDBDeviceUseCaseImpl());
  }

  /**
   * Deletion is built on the cloud repository, unlike the device lookup above, which reads the
   * cache repository.
   */
  private DeleteDeviceUseCaseImpl getDeleteDeviceUseCaseImpl() {
    return new DeleteDeviceUseCaseImpl(Preconditions.checkNotNull(appComponent.cloudRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private DeleteDeviceUseCase getDeleteDeviceUseCase() {
    return UseCaseModule_ProvideDeleteDeviceUseCaseFactory.proxyProvideDeleteDeviceUseCase(useCaseModule, getDeleteDeviceUseCaseImpl());
  }

  /**
   * Arguments are evaluated left to right: the device use case, then the network receiver, event
   * receiver and delete use case. The first null among the receivers throws before the later
   * dependencies are requested. The order must match the provider's parameter list.
   */
  private AllDevicesViewModel.Factory getFactory() {
    return ViewModelModule_ProvideAllDevicesViewModelFactory.proxyProvideAllDevicesViewModel(viewModelModule, getDBDeviceUseCase(), Preconditions.checkNotNull(appComponent.networkReceiver(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.eventReceiver(), "Cannot return null from a non-@Nullable component method"), getDeleteDeviceUseCase());
  }

  /**
   * Initialize the component with the related Builder values
   * @param builder
   *            the Builder values
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.appComponent = builder.appComponent;
    this.viewModelModule = builder.viewModelModule;
    this.dBUseCaseModule = builder.dBUseCaseModule;
    this.useCaseModule = builder.useCaseModule;
  }


  @Override public void inject(AllDevicesFragment target) {
    injectAllDevicesFragment(target);
  }
  /**
   * Returns the {@link AllDevicesFragment} inject
   */
  private AllDevicesFragment injectAllDevicesFragment(AllDevicesFragment target) {
    // Setting the preference first means it stays set even if assembling the factory below throws.
    BaseFragment_MembersInjector.injectPreference(target, Preconditions.checkNotNull(appComponent.preferenceRepository(), "Cannot return null from a non-@Nullable component method"));
    AllDevicesFragment_MembersInjector.injectVmFactory(target, getFactory());
    return target;
  }
  public static final class Builder {
    private AppComponent appComponent;

    private UseCaseModule useCaseModule;

    private DBUseCaseModule dBUseCaseModule;

    private ViewModelModule viewModelModule;
    private Builder() {
    }

    /**
     * Defaults are created only for modules still null, so a module passed through a setter is
     * kept. The AppComponent check comes last and throws IllegalStateException naming
     * AppComponent's canonical class name.
     */
    public AllDevicesComponent build() {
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
      return new DaggerAllDevicesComponent(this);
    }

    public Builder useCaseModule(UseCaseModule useCaseModule) {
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

    /**
     * Only a null check; the module is neither stored nor used.
     */
    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    
    /**
     * set the appComponent of the component
     * @param appComponent
     *           the dependent component
     * @return this builder
     */
    public Builder appComponent(AppComponent appComponent) {
      // Rejects null right away with NullPointerException, so build() sees null only when this
      // setter was never called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

}
