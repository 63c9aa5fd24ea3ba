/*
 * Provides ThermostatEmersonViewModel.Factory to Dagger by calling
 * ViewModelModule.provideThermostatEmersonViewModel. The dependency list is the same six as the Ct
 * class above; only the target type and the module method differ. Control flows from get() to
 * provideInstance, which resolves each provider, to the proxy method, which calls the module and
 * null-checks the result. No state beyond the final fields exists, and no result is kept between
 * get() calls.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.delete_device.DeleteDeviceUseCase;
import com.jalraren.android.domain.interactor.api.thermostat.ThermostatUseCase;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase;
import com.jalraren.android.domain.interactor.db.devices.thermostat.DBThermostatUseCase;
import com.jalraren.android.receiver.event.EventReceiver;
import com.jalraren.android.receiver.network.NetworkReceiver;
import com.jalraren.android.ui.activity.details_activities.thermostat.emerson.ThermostatEmersonViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideThermostatEmersonViewModelFactory implements Factory<ThermostatEmersonViewModel.Factory> {
  /**
   * The object whose provideThermostatEmersonViewModel method builds the factory.
   */
  private final ViewModelModule module;

  /**
   * Uses the imported Provider name, which is the javax.inject.Provider type.
   */
  private final  Provider<NetworkReceiver> networkReceiverProvider;

  private final  Provider<EventReceiver> eventReceiverProvider;

  private final  Provider<DeleteDeviceUseCase> deleteDeviceUseCaseProvider;

  private final  Provider<DBDeviceUseCase> dbDeviceUseCaseProvider;

  private final  Provider<ThermostatUseCase> thermostatUseCaseProvider;

  private final  Provider<DBThermostatUseCase> dbThermostatUseCaseProvider;

  public ViewModelModule_ProvideThermostatEmersonViewModelFactory(ViewModelModule module,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<DeleteDeviceUseCase> deleteDeviceUseCaseProvider,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<ThermostatUseCase> thermostatUseCaseProvider,
      Provider<DBThermostatUseCase> dbThermostatUseCaseProvider) {
    // No provider is called during construction; resolution waits for get().
    this.module = module;
    this.networkReceiverProvider = networkReceiverProvider;
    this.eventReceiverProvider = eventReceiverProvider;
    this.deleteDeviceUseCaseProvider = deleteDeviceUseCaseProvider;
    this.dbDeviceUseCaseProvider = dbDeviceUseCaseProvider;
    this.thermostatUseCaseProvider = thermostatUseCaseProvider;
    this.dbThermostatUseCaseProvider = dbThermostatUseCaseProvider;
  }

  @Override
  public ThermostatEmersonViewModel.Factory get() {
    // Delegates to the static path, so both entry points share one construction route.
    return provideInstance(module, networkReceiverProvider, eventReceiverProvider, deleteDeviceUseCaseProvider, dbDeviceUseCaseProvider, thermostatUseCaseProvider, dbThermostatUseCaseProvider);
  }

  public static ThermostatEmersonViewModel.Factory provideInstance(ViewModelModule module,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<DeleteDeviceUseCase> deleteDeviceUseCaseProvider,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<ThermostatUseCase> thermostatUseCaseProvider,
      Provider<DBThermostatUseCase> dbThermostatUseCaseProvider) {
    // Arguments are evaluated left to right, so the network receiver is resolved first and the
    // thermostat database use case last. An exception from any provider stops the ones after it.
    return proxyProvideThermostatEmersonViewModel(module, networkReceiverProvider.get(), eventReceiverProvider.get(), deleteDeviceUseCaseProvider.get(), dbDeviceUseCaseProvider.get(), thermostatUseCaseProvider.get(), dbThermostatUseCaseProvider.get());
  }

  public static ViewModelModule_ProvideThermostatEmersonViewModelFactory create(
      ViewModelModule module, Provider<NetworkReceiver> networkReceiverProvider,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<DeleteDeviceUseCase> deleteDeviceUseCaseProvider,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<ThermostatUseCase> thermostatUseCaseProvider,
      Provider<DBThermostatUseCase> dbThermostatUseCaseProvider) {
    // Same effect as the constructor, with the same arguments in the same order.
    return new ViewModelModule_ProvideThermostatEmersonViewModelFactory(module, networkReceiverProvider, eventReceiverProvider, deleteDeviceUseCaseProvider, dbDeviceUseCaseProvider, thermostatUseCaseProvider, dbThermostatUseCaseProvider);
  }

  public static ThermostatEmersonViewModel.Factory proxyProvideThermostatEmersonViewModel(
      ViewModelModule instance, NetworkReceiver networkReceiver, EventReceiver eventReceiver,
      DeleteDeviceUseCase deleteDeviceUseCase, DBDeviceUseCase dbDeviceUseCase,
      ThermostatUseCase thermostatUseCase, DBThermostatUseCase dbThermostatUseCase) {
    // A null return from the module throws NullPointerException with this message. A non-null
    // result passes through unchanged.
    return Preconditions.checkNotNull(instance.provideThermostatEmersonViewModel(networkReceiver, eventReceiver, deleteDeviceUseCase, dbDeviceUseCase, thermostatUseCase, dbThermostatUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
