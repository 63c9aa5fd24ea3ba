/*
 * Builds AddDeviceFragment's graph from an AppComponent and three modules. build supplies default
 * modules, and inject sets the preference repository and a view model factory. getFactory
 * assembles six use cases for that factory: three read the cache repository and three call the
 * cloud repository, each passed through its module's provide method. Every getter constructs a new
 * instance on each call, so separate injects never share use case instances created here.
 */
package com.jalraren.android.di.component;

import com.jalraren.android.di.module.DBUseCaseModule;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBDeviceUseCaseFactory;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBGroupsUseCaseFactory;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBMeterUseCaseFactory;
import com.jalraren.android.di.module.FragmentModule;
import com.jalraren.android.di.module.UseCaseModule;
import com.jalraren.android.di.module.UseCaseModule_ProvideAddDeviceJalraRenUseCaseFactory;
import com.jalraren.android.di.module.UseCaseModule_ProvideAddDeviceMeterUseCaseFactory;
import com.jalraren.android.di.module.UseCaseModule_ProvideCheckMACUseCaseFactory;
import com.jalraren.android.di.module.ViewModelModule;
import com.jalraren.android.di.module.ViewModelModule_ProvideAddDeviceViewModelFactory;
import com.jalraren.android.domain.interactor.api.add_device_jalraren.AddDeviceUseCase;
import com.jalraren.android.domain.interactor.api.add_device_jalraren.AddDeviceUseCaseImpl;
import com.jalraren.android.domain.interactor.api.add_device_meter.AddMeterUseCase;
import com.jalraren.android.domain.interactor.api.add_device_meter.AddMeterUseCaseImpl;
import com.jalraren.android.domain.interactor.api.check_mac.CheckMacUseCase;
import com.jalraren.android.domain.interactor.api.check_mac.CheckMacUseCaseImpl;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCaseImpl;
import com.jalraren.android.domain.interactor.db.devices.meter.DBMeterUseCase;
import com.jalraren.android.domain.interactor.db.devices.meter.DBMeterUseCaseImpl;
import com.jalraren.android.domain.interactor.db.groups.DBGroupsUseCase;
import com.jalraren.android.domain.interactor.db.groups.DBGroupsUseCaseImpl;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;
import com.jalraren.android.ui.fragment.add_device.AddDeviceFragment;
import com.jalraren.android.ui.fragment.add_device.AddDeviceFragment_MembersInjector;
import com.jalraren.android.ui.fragment.add_device.AddDeviceViewModel;

import dagger.internal.Preconditions;

public final class DaggerAddDeviceFragmentComponent implements AddDeviceFragmentComponent {
  /**
   * The only required input; it supplies the cache, cloud and preference repositories.
   */
  private AppComponent appComponent;

  private DBUseCaseModule dBUseCaseModule;

  private UseCaseModule useCaseModule;

  private ViewModelModule viewModelModule;

  private DaggerAddDeviceFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The other five getters follow the same pattern: a new implementation over one repository, then
   * the module's provide method.
   */
  private DBGroupsUseCaseImpl getDBGroupsUseCaseImpl() {
    return new DBGroupsUseCaseImpl(Preconditions.checkNotNull(appComponent.cacheRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private DBGroupsUseCase getDBGroupsUseCase() {
    return DBUseCaseModule_ProvideDBGroupsUseCaseFactory.proxyProvideDBGroupsUseCase(dBUseCaseModule, getDBGroupsUseCaseImpl());
  }

  private DBDeviceUseCaseImpl getDBDeviceUseCaseImpl() {
    // The device use case reads the same cache repository accessor as the groups and meter use
    // cases; whether that is one instance is up to the AppComponent.
    return new DBDeviceUseCaseImpl(Preconditions.checkNotNull(appComponent.cacheRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private DBDeviceUseCase getDBDeviceUseCase() {
    return DBUseCaseModule_ProvideDBDeviceUseCaseFactory.proxyProvideDBDeviceUseCase(dBUseCaseModule, getDBDeviceUseCaseImpl());
  }

  private DBMeterUseCaseImpl getDBMeterUseCaseImpl() {
    return new DBMeterUseCaseImpl(Preconditions.checkNotNull(appComponent.cacheRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private DBMeterUseCase getDBMeterUseCase() {
    return DBUseCaseModule_ProvideDBMeterUseCaseFactory.proxyProvideDBMeterUseCase(dBUseCaseModule, getDBMeterUseCaseImpl());
  }

  private CheckMacUseCaseImpl getCheckMacUseCaseImpl() {
    // The MAC check goes to the cloud repository, as do the two add use cases below.
    return new CheckMacUseCaseImpl(Preconditions.checkNotNull(appComponent.cloudRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private CheckMacUseCase getCheckMacUseCase() {
    return UseCaseModule_ProvideCheckMACUseCaseFactory.proxyProvideCheckMACUseCase(useCaseModule, getCheckMacUseCaseImpl());
  }

  private AddDeviceUseCaseImpl getAddDeviceUseCaseImpl() {
    return new AddDeviceUseCaseImpl(Preconditions.checkNotNull(appComponent.cloudRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private AddDeviceUseCase getAddDeviceUseCase() {
    return UseCaseModule_ProvideAddDeviceJalraRenUseCaseFactory.proxyProvideAddDeviceJalraRenUseCase(useCaseModule, getAddDeviceUseCaseImpl());
  }

  private AddMeterUseCaseImpl getAddMeterUseCaseImpl() {
    return new AddMeterUseCaseImpl(Preconditions.checkNotNull(appComponent.cloudRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private AddMeterUseCase getAddMeterUseCase() {
    return UseCaseModule_ProvideAddDeviceMeterUseCaseFactory.proxyProvideAddDeviceMeterUseCase(useCaseModule, getAddMeterUseCaseImpl());
  }

  private AddDeviceViewModel.Factory getFactory() {
    // Argument order must match the module method's parameter list: groups, device, meter, MAC
    // check, add device, add meter.
    return ViewModelModule_ProvideAddDeviceViewModelFactory.proxyProvideAddDeviceViewModel(viewModelModule, getDBGroupsUseCase(), getDBDeviceUseCase(), getDBMeterUseCase(), getCheckMacUseCase(), getAddDeviceUseCase(), getAddMeterUseCase());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.viewModelModule = builder.viewModelModule;
    this.dBUseCaseModule = builder.dBUseCaseModule;
    this.useCaseModule = builder.useCaseModule;
  }

  @Override
  public void inject(AddDeviceFragment fragment) {
    // The returned instance is ignored; inject only sets fields on the fragment passed in.
    injectAddDeviceFragment(fragment);
  }

  private AddDeviceFragment injectAddDeviceFragment(AddDeviceFragment instance) {
    // Java evaluates this line fully before the next, so a null preference repository stops inject
    // before any of the six use cases is created.
    BaseFragment_MembersInjector.injectPreference(instance, Preconditions.checkNotNull(appComponent.preferenceRepository(), "Cannot return null from a non-@Nullable component method"));
    AddDeviceFragment_MembersInjector.injectVmFactory(instance, getFactory());
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private UseCaseModule useCaseModule;

    private DBUseCaseModule dBUseCaseModule;

    private ViewModelModule viewModelModule;

    private Builder() {
    }

    /**
     * Only appComponent is mandatory, and its check comes after the defaults, so a failed build
     * still leaves default modules stored on the Builder.
     */
    public AddDeviceFragmentComponent build() {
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
      return new DaggerAddDeviceFragmentComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      // A null module still throws even though the value is discarded.
      Preconditions.checkNotNull(fragmentModule);
      return this;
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
     * Calling again replaces the stored component; the last value set before build wins.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
