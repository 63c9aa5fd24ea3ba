/*
 * Supplies the meters fragment with a preference repository and a view-model factory, taking every
 * leaf dependency from a parent AppComponent. The factory gets five inputs in a fixed order: a
 * device use case; the parent's network and event receivers; a delete-device use case over the
 * cloud repository, passed through UseCaseModule; and a meter use case. The device and meter use
 * cases both sit over the parent's cache repository and go through DBUseCaseModule. The Builder
 * supplies default instances for the three modules but requires the parent. Every inject call
 * rebuilds the whole chain, so no use case is shared between injections.
 */
package com.jalraren.android.di.component;

import com.jalraren.android.di.module.DBUseCaseModule;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBDeviceUseCaseFactory;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBMeterUseCaseFactory;
import com.jalraren.android.di.module.FragmentModule;
import com.jalraren.android.di.module.UseCaseModule;
import com.jalraren.android.di.module.UseCaseModule_ProvideDeleteDeviceUseCaseFactory;
import com.jalraren.android.di.module.ViewModelModule;
import com.jalraren.android.di.module.ViewModelModule_ProvideMetersViewModelFactory;
import com.jalraren.android.domain.interactor.api.delete_device.DeleteDeviceUseCase;
import com.jalraren.android.domain.interactor.api.delete_device.DeleteDeviceUseCaseImpl;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCaseImpl;
import com.jalraren.android.domain.interactor.db.devices.meter.DBMeterUseCase;
import com.jalraren.android.domain.interactor.db.devices.meter.DBMeterUseCaseImpl;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;
import com.jalraren.android.ui.fragment.device.meters.MetersFragment;
import com.jalraren.android.ui.fragment.device.meters.MetersFragment_MembersInjector;
import com.jalraren.android.ui.fragment.device.meters.MetersViewModel;

import dagger.internal.Preconditions;

public final class DaggerMetersComponent implements MetersComponent {
  /**
   * Required parent; build throws before construction when it is missing, so the getters below
   * never see it null.
   */
  private AppComponent appComponent;

  private DBUseCaseModule dBUseCaseModule;

  private UseCaseModule useCaseModule;

  private ViewModelModule viewModelModule;

  private DaggerMetersComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private DBDeviceUseCaseImpl getDBDeviceUseCaseImpl() {
    // The device and meter use cases each call cacheRepository separately; whether they share one
    // repository depends on what the parent returns.
    return new DBDeviceUseCaseImpl(Preconditions.checkNotNull(appComponent.cacheRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private DBDeviceUseCase getDBDeviceUseCase() {
    return DBUseCaseModule_ProvideDBDeviceUseCaseFactory.proxyProvideDBDeviceUseCase(dBUseCaseModule, getDBDeviceUseCaseImpl());
  }

  private DeleteDeviceUseCaseImpl getDeleteDeviceUseCaseImpl() {
    // Unlike the database use cases, this one is built over the cloud repository, and a null from
    // the parent fails here with a NullPointerException.
    return new DeleteDeviceUseCaseImpl(Preconditions.checkNotNull(appComponent.cloudRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private DeleteDeviceUseCase getDeleteDeviceUseCase() {
    return UseCaseModule_ProvideDeleteDeviceUseCaseFactory.proxyProvideDeleteDeviceUseCase(useCaseModule, getDeleteDeviceUseCaseImpl());
  }

  private DBMeterUseCaseImpl getDBMeterUseCaseImpl() {
    return new DBMeterUseCaseImpl(Preconditions.checkNotNull(appComponent.cacheRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private DBMeterUseCase getDBMeterUseCase() {
    return DBUseCaseModule_ProvideDBMeterUseCaseFactory.proxyProvideDBMeterUseCase(dBUseCaseModule, getDBMeterUseCaseImpl());
  }

  private MetersViewModel.Factory getFactory() {
    // Argument order must match the module's provider parameters: device use case, network
    // receiver, event receiver, delete use case, meter use case; each getter call builds a new
    // instance.
    return ViewModelModule_ProvideMetersViewModelFactory.proxyProvideMetersViewModel(viewModelModule, getDBDeviceUseCase(), Preconditions.checkNotNull(appComponent.networkReceiver(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.eventReceiver(), "Cannot return null from a non-@Nullable component method"), getDeleteDeviceUseCase(), getDBMeterUseCase());
  }

  /**
   * Copies the builder's choices; build has already replaced null modules, so all four fields are
   * non-null after construction.
   */
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.viewModelModule = builder.viewModelModule;
    this.dBUseCaseModule = builder.dBUseCaseModule;
    this.useCaseModule = builder.useCaseModule;
  }

  @Override
  public void inject(MetersFragment fragment) {
    injectMetersFragment(fragment);
  }

  /**
   * Preference is injected first through the base-class injector, so a null preference repository
   * throws before the view-model factory is built.
   */
  private MetersFragment injectMetersFragment(MetersFragment instance) {
    BaseFragment_MembersInjector.injectPreference(instance, Preconditions.checkNotNull(appComponent.preferenceRepository(), "Cannot return null from a non-@Nullable component method"));
    MetersFragment_MembersInjector.injectVmFactory(instance, getFactory());
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private DBUseCaseModule dBUseCaseModule;

    private UseCaseModule useCaseModule;

    private ViewModelModule viewModelModule;

    private Builder() {
    }

    /**
     * Defaults are created for any module not supplied, then a missing parent raises
     * IllegalStateException; here UseCaseModule is kept because the delete-device provider needs
     * it.
     */
    public MetersComponent build() {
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
      return new DaggerMetersComponent(this);
    }

    /**
     * Only checks the argument for null; the module is not stored, so the built component does not
     * depend on it.
     */
    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    /**
     * Stored and later passed to the delete-device provider; null is rejected at once with a
     * NullPointerException.
     */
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
     * Must be called before build, which otherwise throws IllegalStateException naming
     * AppComponent.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
