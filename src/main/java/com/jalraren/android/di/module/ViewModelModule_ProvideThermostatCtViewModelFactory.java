/*
 * Supplies ThermostatCtViewModel.Factory instances by forwarding six dependencies to
 * ViewModelModule.provideThermostatCtViewModel. Construction only stores the module and the
 * providers. get() routes through the static provideInstance, which calls each provider once per
 * request and passes the values to the proxy method. The proxy calls the module and rejects a null
 * result. Because nothing is stored between calls, each get() asks the module for a fresh result.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.delete_device.DeleteDeviceUseCase;
import com.jalraren.android.domain.interactor.api.thermostat.ThermostatUseCase;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase;
import com.jalraren.android.domain.interactor.db.devices.thermostat.DBThermostatUseCase;
import com.jalraren.android.receiver.event.EventReceiver;
import com.jalraren.android.receiver.network.NetworkReceiver;
import com.jalraren.android.ui.activity.details_activities.thermostat.ct.ThermostatCtViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideThermostatCtViewModelFactory implements Factory<ThermostatCtViewModel.Factory> {
  /**
   * The module instance that performs the construction in the proxy method.
   */
  private final ViewModelModule module;

  /**
   * Written fully qualified, which is the same javax.inject.Provider type as the imported name.
   */
  private final javax.inject.Provider<NetworkReceiver> networkReceiverProvider;

  private final javax.inject.Provider<EventReceiver> eventReceiverProvider;

  private final javax.inject.Provider<DeleteDeviceUseCase> deleteDeviceUseCaseProvider;

  private final javax.inject.Provider<DBDeviceUseCase> dbDeviceUseCaseProvider;

  private final javax.inject.Provider<ThermostatUseCase> thermostatUseCaseProvider;

  private final javax.inject.Provider<DBThermostatUseCase> dbThermostatUseCaseProvider;

  public ViewModelModule_ProvideThermostatCtViewModelFactory(ViewModelModule module,
      javax.inject.Provider<NetworkReceiver> networkReceiverProvider,
      javax.inject.Provider<EventReceiver> eventReceiverProvider,
      javax.inject.Provider<DeleteDeviceUseCase> deleteDeviceUseCaseProvider,
      javax.inject.Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      javax.inject.Provider<ThermostatUseCase> thermostatUseCaseProvider,
      javax.inject.Provider<DBThermostatUseCase> dbThermostatUseCaseProvider) {
    // Stores references only, and resolves no dependency yet.
    this.module = module;
    this.networkReceiverProvider = networkReceiverProvider;
    this.eventReceiverProvider = eventReceiverProvider;
    this.deleteDeviceUseCaseProvider = deleteDeviceUseCaseProvider;
    this.dbDeviceUseCaseProvider = dbDeviceUseCaseProvider;
    this.thermostatUseCaseProvider = thermostatUseCaseProvider;
    this.dbThermostatUseCaseProvider = dbThermostatUseCaseProvider;
  }

  @Override
  public ThermostatCtViewModel.Factory get() {
    // Hands the stored fields to the static path unchanged.
    return provideInstance(module, networkReceiverProvider, eventReceiverProvider, deleteDeviceUseCaseProvider, dbDeviceUseCaseProvider, thermostatUseCaseProvider, dbThermostatUseCaseProvider);
  }

  public static ThermostatCtViewModel.Factory provideInstance(ViewModelModule module,
      javax.inject.Provider<NetworkReceiver> networkReceiverProvider,
      javax.inject.Provider<EventReceiver> eventReceiverProvider,
      javax.inject.Provider<DeleteDeviceUseCase> deleteDeviceUseCaseProvider,
      javax.inject.Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      javax.inject.Provider<ThermostatUseCase> thermostatUseCaseProvider,
      javax.inject.Provider<DBThermostatUseCase> dbThermostatUseCaseProvider) {
    // Providers are resolved left to right: network receiver, event receiver, delete-device,
    // device database, thermostat, then thermostat database. DBDeviceUseCase and
    // DBThermostatUseCase are different types, so swapping those two arguments would not compile.
    return proxyProvideThermostatCtViewModel(module, networkReceiverProvider.get(), eventReceiverProvider.get(), deleteDeviceUseCaseProvider.get(), dbDeviceUseCaseProvider.get(), thermostatUseCaseProvider.get(), dbThermostatUseCaseProvider.get());
  }

  public static ViewModelModule_ProvideThermostatCtViewModelFactory create(ViewModelModule module,
      javax.inject.Provider<NetworkReceiver> networkReceiverProvider,
      javax.inject.Provider<EventReceiver> eventReceiverProvider,
      javax.inject.Provider<DeleteDeviceUseCase> deleteDeviceUseCaseProvider,
      javax.inject.Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      javax.inject.Provider<ThermostatUseCase> thermostatUseCaseProvider,
      javax.inject.Provider<DBThermostatUseCase> dbThermostatUseCaseProvider) {
    // Same effect as the constructor, with the same six providers after the module.
    return new ViewModelModule_ProvideThermostatCtViewModelFactory(module, networkReceiverProvider, eventReceiverProvider, deleteDeviceUseCaseProvider, dbDeviceUseCaseProvider, thermostatUseCaseProvider, dbThermostatUseCaseProvider);
  }

  public static ThermostatCtViewModel.Factory proxyProvideThermostatCtViewModel(
      ViewModelModule instance, NetworkReceiver networkReceiver, EventReceiver eventReceiver,
      DeleteDeviceUseCase deleteDeviceUseCase, DBDeviceUseCase dbDeviceUseCase,
      ThermostatUseCase thermostatUseCase, DBThermostatUseCase dbThermostatUseCase) {
    // Preconditions.checkNotNull throws NullPointerException with this message when the module
    // returns null, and otherwise returns the module's value as it is.
    return Preconditions.checkNotNull(instance.provideThermostatCtViewModel(networkReceiver, eventReceiver, deleteDeviceUseCase, dbDeviceUseCase, thermostatUseCase, dbThermostatUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
