/*
 * Creates an AddDeviceViewModel.Factory from six use cases by calling
 * ViewModelModule.provideAddDeviceViewModel. The six use cases cover groups, devices, meters, MAC
 * checking, device adding and meter adding. The object keeps the module and six providers, all set
 * in the constructor. get() passes them to the static provideInstance, which resolves each
 * provider and calls proxyProvideAddDeviceViewModel. That method is the only place that invokes
 * the module and checks its result for null. The three static methods can be used without an
 * instance, given the same module and providers.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.add_device_meter.AddMeterUseCase;
import com.jalraren.android.domain.interactor.api.add_device_jalraren.AddDeviceUseCase;
import com.jalraren.android.domain.interactor.api.check_mac.CheckMacUseCase;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase;
import com.jalraren.android.domain.interactor.db.devices.meter.DBMeterUseCase;
import com.jalraren.android.domain.interactor.db.groups.DBGroupsUseCase;
import com.jalraren.android.ui.fragment.add_device.AddDeviceViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideAddDeviceViewModelFactory implements Factory<AddDeviceViewModel.Factory> {
  private final ViewModelModule module;

  private final Provider<DBGroupsUseCase> dbGroupsUseCaseProvider;

  private final Provider<DBDeviceUseCase> dbDeviceUseCaseProvider;

  private final Provider<DBMeterUseCase> dbMeterUseCaseProvider;

  private final Provider<CheckMacUseCase> checkMacUseCaseProvider;

  private final Provider<AddDeviceUseCase> addDeviceUseCaseProvider;

  private final Provider<AddMeterUseCase> addMeterUseCaseProvider;

  /**
   * Only assigns fields. Nothing is fetched here, so a provider that cannot yet supply its value
   * does not fail until get() is called.
   */
  public ViewModelModule_ProvideAddDeviceViewModelFactory(ViewModelModule module,
      Provider<DBGroupsUseCase> dbGroupsUseCaseProvider,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<DBMeterUseCase> dbMeterUseCaseProvider,
      Provider<CheckMacUseCase> checkMacUseCaseProvider,
      Provider<AddDeviceUseCase> addDeviceUseCaseProvider,
      Provider<AddMeterUseCase> addMeterUseCaseProvider) {
    this.module = module;
    this.dbGroupsUseCaseProvider = dbGroupsUseCaseProvider;
    this.dbDeviceUseCaseProvider = dbDeviceUseCaseProvider;
    this.dbMeterUseCaseProvider = dbMeterUseCaseProvider;
    this.checkMacUseCaseProvider = checkMacUseCaseProvider;
    this.addDeviceUseCaseProvider = addDeviceUseCaseProvider;
    this.addMeterUseCaseProvider = addMeterUseCaseProvider;
  }

  @Override
  public AddDeviceViewModel.Factory get() {
    // Forwards all seven stored fields in the same order that provideInstance declares them.
    return provideInstance(module, dbGroupsUseCaseProvider, dbDeviceUseCaseProvider, dbMeterUseCaseProvider, checkMacUseCaseProvider, addDeviceUseCaseProvider, addMeterUseCaseProvider);
  }

  public static AddDeviceViewModel.Factory provideInstance(ViewModelModule module, Provider<DBGroupsUseCase> dbGroupsUseCaseProvider, Provider<DBDeviceUseCase> dbDeviceUseCaseProvider, Provider<DBMeterUseCase> dbMeterUseCaseProvider, Provider<CheckMacUseCase> checkMacUseCaseProvider, Provider<AddDeviceUseCase> addDeviceUseCaseProvider, Provider<AddMeterUseCase> addMeterUseCaseProvider) {
    // Each provider's get() runs once per call, left to right: groups, device, meter, check-MAC,
    // add-device, then add-meter. If, for example, the check-MAC provider throws, the add-device
    // and add-meter providers are never asked and the module is not called.
    return proxyProvideAddDeviceViewModel(module, dbGroupsUseCaseProvider.get(), dbDeviceUseCaseProvider.get(), dbMeterUseCaseProvider.get(), checkMacUseCaseProvider.get(), addDeviceUseCaseProvider.get(), addMeterUseCaseProvider.get());
  }

  public static ViewModelModule_ProvideAddDeviceViewModelFactory create(ViewModelModule module,
      Provider<DBGroupsUseCase> dbGroupsUseCaseProvider,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<DBMeterUseCase> dbMeterUseCaseProvider,
      Provider<CheckMacUseCase> checkMacUseCaseProvider,
      Provider<AddDeviceUseCase> addDeviceUseCaseProvider,
      Provider<AddMeterUseCase> addMeterUseCaseProvider) {
    // Returns a new wrapper on every call. Two factories built from the same providers still
    // resolve dependencies independently.
    return new ViewModelModule_ProvideAddDeviceViewModelFactory(module, dbGroupsUseCaseProvider, dbDeviceUseCaseProvider, dbMeterUseCaseProvider, checkMacUseCaseProvider, addDeviceUseCaseProvider, addMeterUseCaseProvider);
  }

  /**
   * The parameter order here must match provideAddDeviceViewModel, because the values are passed
   * straight through by position.
   */
  public static AddDeviceViewModel.Factory proxyProvideAddDeviceViewModel(ViewModelModule instance,
      DBGroupsUseCase dbGroupsUseCase, DBDeviceUseCase dbDeviceUseCase,
      DBMeterUseCase dbMeterUseCase, CheckMacUseCase checkMacUseCase,
      AddDeviceUseCase addDeviceUseCase, AddMeterUseCase addMeterUseCase) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null. Otherwise the module's result is returned unchanged.
    return Preconditions.checkNotNull(instance.provideAddDeviceViewModel(dbGroupsUseCase, dbDeviceUseCase, dbMeterUseCase, checkMacUseCase, addDeviceUseCase, addMeterUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
