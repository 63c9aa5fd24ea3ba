/*
 * Assembles and injects the dependencies of a ProvisionConnectFragment. A Builder gathers an
 * AppComponent and optional DBUseCaseModule, UseCaseModule and ViewModelModule instances; build()
 * fills in default modules and requires the AppComponent, and initialize copies them into fields.
 * Each inject call sets the fragment's preference repository and a
 * ProvisionConnectViewModel.Factory obtained from the ViewModelModule. That factory combines four
 * AppComponent objects with six use cases: three database ones built on the cache repository
 * through DBUseCaseModule, and three network ones built on the cloud repository through
 * UseCaseModule. Every injection constructs new use case implementation objects.
 */
package com.jalraren.android.di.component;

import com.jalraren.android.di.module.DBUseCaseModule;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBDeviceUseCaseFactory;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBGroupsUseCaseFactory;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBMeterUseCaseFactory;
import com.jalraren.android.di.module.FragmentModule;
import com.jalraren.android.di.module.UseCaseModule;
import com.jalraren.android.di.module.UseCaseModule_ProvideAddDeviceMeterUseCaseFactory;
import com.jalraren.android.di.module.UseCaseModule_ProvideAddDeviceJalraRenUseCaseFactory;
import com.jalraren.android.di.module.UseCaseModule_ProvideCheckMACUseCaseFactory;
import com.jalraren.android.di.module.ViewModelModule;
import com.jalraren.android.di.module.ViewModelModule_ProvideProvisionConnectViewModelFactory;
import com.jalraren.android.domain.interactor.api.add_device_meter.AddMeterUseCase;
import com.jalraren.android.domain.interactor.api.add_device_meter.AddMeterUseCaseImpl;
import com.jalraren.android.domain.interactor.api.add_device_jalraren.AddDeviceUseCase;
import com.jalraren.android.domain.interactor.api.add_device_jalraren.AddDeviceUseCaseImpl;
import com.jalraren.android.domain.interactor.api.check_mac.CheckMacUseCase;
import com.jalraren.android.domain.interactor.api.check_mac.CheckMacUseCaseImpl;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCaseImpl;
import com.jalraren.android.domain.interactor.db.devices.meter.DBMeterUseCase;
import com.jalraren.android.domain.interactor.db.devices.meter.DBMeterUseCaseImpl;
import com.jalraren.android.domain.interactor.db.groups.DBGroupsUseCase;
import com.jalraren.android.domain.interactor.db.groups.DBGroupsUseCaseImpl;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;
import com.jalraren.android.ui.fragment.provision.connect.ProvisionConnectFragment;
import com.jalraren.android.ui.fragment.provision.connect.ProvisionConnectFragment_MembersInjector;
import com.jalraren.android.ui.fragment.provision.connect.ProvisionConnectViewModel;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerProvisionConnectComponent implements ProvisionConnectComponent {
  // Supplies the cache, cloud, provision and preference repositories and both receivers. It is
  // read on every injection and never replaced after initialize.
  private AppComponent appComponent;

  // Provides the three database use case interfaces; build() guarantees it is non-null, defaulting
  // it when the builder had none.
  private DBUseCaseModule dBUseCaseModule;

  private UseCaseModule useCaseModule;

  private ViewModelModule viewModelModule;

  private DaggerProvisionConnectComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // The groups, meter and device database use cases all wrap appComponent.cacheRepository(),
  // fetched once per implementation, so a single getFactory call asks for it three times.
  private DBGroupsUseCaseImpl getDBGroupsUseCaseImpl() {
    return new DBGroupsUseCaseImpl(Preconditions.checkNotNull(appComponent.cacheRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  // Routes the new implementation through DBUseCaseModule to obtain the DBGroupsUseCase interface
  // handed to the view model factory.
  private DBGroupsUseCase getDBGroupsUseCase() {
    return DBUseCaseModule_ProvideDBGroupsUseCaseFactory.proxyProvideDBGroupsUseCase(dBUseCaseModule, getDBGroupsUseCaseImpl());
  }

  // The MAC check, add-device and add-meter implementations each wrap
  // appComponent.cloudRepository(); a null from it stops injection with a NullPointerException
  // carrying the message shown.
  private CheckMacUseCaseImpl getCheckMacUseCaseImpl() {
    return new CheckMacUseCaseImpl(Preconditions.checkNotNull(appComponent.cloudRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private CheckMacUseCase getCheckMacUseCase() {
    return UseCaseModule_ProvideCheckMACUseCaseFactory.proxyProvideCheckMACUseCase(useCaseModule, getCheckMacUseCaseImpl());
  }

  private AddDeviceUseCaseImpl getAddDeviceUseCaseImpl() {
    return new AddDeviceUseCaseImpl(Preconditions.checkNotNull(appComponent.cloudRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  // Passes through the UseCaseModule provider whose name differs from the interface name; its
  // argument must be the AddDeviceUseCaseImpl built just above.
  private AddDeviceUseCase getAddDeviceUseCase() {
    return UseCaseModule_ProvideAddDeviceJalraRenUseCaseFactory.proxyProvideAddDeviceJalraRenUseCase(useCaseModule, getAddDeviceUseCaseImpl());
  }

  private AddMeterUseCaseImpl getAddMeterUseCaseImpl() {
    return new AddMeterUseCaseImpl(Preconditions.checkNotNull(appComponent.cloudRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private AddMeterUseCase getAddMeterUseCase() {
    return UseCaseModule_ProvideAddDeviceMeterUseCaseFactory.proxyProvideAddDeviceMeterUseCase(useCaseModule, getAddMeterUseCaseImpl());
  }

  private DBMeterUseCaseImpl getDBMeterUseCaseImpl() {
    return new DBMeterUseCaseImpl(Preconditions.checkNotNull(appComponent.cacheRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private DBMeterUseCase getDBMeterUseCase() {
    return DBUseCaseModule_ProvideDBMeterUseCaseFactory.proxyProvideDBMeterUseCase(dBUseCaseModule, getDBMeterUseCaseImpl());
  }

  private DBDeviceUseCaseImpl getDBDeviceUseCaseImpl() {
    return new DBDeviceUseCaseImpl(Preconditions.checkNotNull(appComponent.cacheRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private DBDeviceUseCase getDBDeviceUseCase() {
    return DBUseCaseModule_ProvideDBDeviceUseCaseFactory.proxyProvideDBDeviceUseCase(dBUseCaseModule, getDBDeviceUseCaseImpl());
  }

  // The parameter order is fixed by the provider: provision repository, preference repository,
  // network receiver, groups use case, event receiver, then MAC check, add device, add meter,
  // meter DB and device DB. The event receiver sits between use cases, so reordering these
  // arguments would break the call or the types passed. All six use cases are built anew on each
  // call.
  private ProvisionConnectViewModel.Factory getFactory() {
    return ViewModelModule_ProvideProvisionConnectViewModelFactory.proxyProvideProvisionConnectViewModel(viewModelModule, Preconditions.checkNotNull(appComponent.provisionRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.preferenceRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.networkReceiver(), "Cannot return null from a non-@Nullable component method"), getDBGroupsUseCase(), Preconditions.checkNotNull(appComponent.eventReceiver(), "Cannot return null from a non-@Nullable component method"), getCheckMacUseCase(), getAddDeviceUseCase(), getAddMeterUseCase(), getDBMeterUseCase(), getDBDeviceUseCase());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.viewModelModule = builder.viewModelModule;
    this.dBUseCaseModule = builder.dBUseCaseModule;
    this.useCaseModule = builder.useCaseModule;
  }

  @Override
  public void inject(ProvisionConnectFragment provisionConnectFragment) {
    injectProvisionConnectFragment(provisionConnectFragment);
  }

  // Sets the base-class preference first, then the fragment-specific factory, which pulls its own
  // preference repository from appComponent.
  private ProvisionConnectFragment injectProvisionConnectFragment(
      ProvisionConnectFragment instance) {
    BaseFragment_MembersInjector.injectPreference(instance, Preconditions.checkNotNull(appComponent.preferenceRepository(), "Cannot return null from a non-@Nullable component method"));
    ProvisionConnectFragment_MembersInjector.injectVmFactory(instance, getFactory());
    return instance;
  }

  // Accumulates the settings for one component; each setter returns this, so calls can be chained
  // before build().
  public static final class Builder {
    private AppComponent appComponent;

    private DBUseCaseModule dBUseCaseModule;

    private UseCaseModule useCaseModule;

    private ViewModelModule viewModelModule;

    private Builder() {
    }

    /**
     * All three modules default to new instances when unset, but a missing appComponent throws
     * IllegalStateException. For example, builder().dBUseCaseModule(m).build() still throws,
     * because appComponent was never supplied.
     */
    public ProvisionConnectComponent build() {
      if (dBUseCaseModule == null) {
        dBUseCaseModule = new DBUseCaseModule();
      }
      if (useCaseModule == null) {
        useCaseModule = new UseCaseModule();
      }
      if (viewModelModule == null) {
        viewModelModule = new ViewModelModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerProvisionConnectComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder useCaseModule(UseCaseModule useCaseModule) {
      this.useCaseModule = Preconditions.checkNotNull(useCaseModule);
      return this;
    }

    /**
     * Rejects null through checkNotNull; leave this call out to use the default DBUseCaseModule.
     */
    public Builder dBUseCaseModule(DBUseCaseModule dBUseCaseModule) {
      this.dBUseCaseModule = Preconditions.checkNotNull(dBUseCaseModule);
      return this;
    }

    public Builder viewModelModule(ViewModelModule viewModelModule) {
      this.viewModelModule = Preconditions.checkNotNull(viewModelModule);
      return this;
    }

    /**
     * Required setter, and the only dependency with no default in build().
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
