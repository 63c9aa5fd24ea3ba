/*
 * Supplies ThermostatMitsubishiViewModel.Factory by forwarding a network receiver, an event
 * receiver and four device and thermostat use cases to
 * ViewModelModule.provideThermostatMitsubishiViewModel. The object keeps only the module and six
 * providers. Each get() resolves all six in declared order, calls the module, and fails with
 * NullPointerException if the module returns null. Repeated get() calls repeat the resolution and
 * the module call, because this class keeps no result.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.delete_device.DeleteDeviceUseCase;
import com.jalraren.android.domain.interactor.api.thermostat.ThermostatUseCase;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase;
import com.jalraren.android.domain.interactor.db.devices.thermostat.DBThermostatUseCase;
import com.jalraren.android.receiver.event.EventReceiver;
import com.jalraren.android.receiver.network.NetworkReceiver;
import com.jalraren.android.ui.activity.details_activities.thermostat.mitsubishi.ThermostatMitsubishiViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideThermostatMitsubishiViewModelFactory implements Factory<ThermostatMitsubishiViewModel.Factory> {
  /**
   * Needed because the provide method is called on this module instance.
   */
  private final ViewModelModule module;

  /**
   * Same javax.inject.Provider type as the imports declare.
   */
  private final  Provider<NetworkReceiver> networkReceiverProvider;

  private final  Provider<EventReceiver> eventReceiverProvider;

  private final  Provider<DeleteDeviceUseCase> deleteDeviceUseCaseProvider;

  private final  Provider<DBDeviceUseCase> dbDeviceUseCaseProvider;

  private final  Provider<ThermostatUseCase> thermostatUseCaseProvider;

  private final  Provider<DBThermostatUseCase> dbThermostatUseCaseProvider;

  public ViewModelModule_ProvideThermostatMitsubishiViewModelFactory(ViewModelModule module,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<DeleteDeviceUseCase> deleteDeviceUseCaseProvider,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<ThermostatUseCase> thermostatUseCaseProvider,
      Provider<DBThermostatUseCase> dbThermostatUseCaseProvider) {
    // Stores the references without resolving anything, so constructing this object never touches
    // a dependency.
    this.module = module;
    this.networkReceiverProvider = networkReceiverProvider;
    this.eventReceiverProvider = eventReceiverProvider;
    this.deleteDeviceUseCaseProvider = deleteDeviceUseCaseProvider;
    this.dbDeviceUseCaseProvider = dbDeviceUseCaseProvider;
    this.thermostatUseCaseProvider = thermostatUseCaseProvider;
    this.dbThermostatUseCaseProvider = dbThermostatUseCaseProvider;
  }

  @Override
  public ThermostatMitsubishiViewModel.Factory get() {
    // Routes through the static method so that instance calls and static calls behave the same.
    return provideInstance(module, networkReceiverProvider, eventReceiverProvider, deleteDeviceUseCaseProvider, dbDeviceUseCaseProvider, thermostatUseCaseProvider, dbThermostatUseCaseProvider);
  }

  public static ThermostatMitsubishiViewModel.Factory provideInstance(ViewModelModule module,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<DeleteDeviceUseCase> deleteDeviceUseCaseProvider,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<ThermostatUseCase> thermostatUseCaseProvider,
      Provider<DBThermostatUseCase> dbThermostatUseCaseProvider) {
    // Order of resolution: network receiver, event receiver, delete-device, device database,
    // thermostat, then thermostat database. Each type is distinct, so a misplaced argument is a
    // compile error.
    return proxyProvideThermostatMitsubishiViewModel(module, networkReceiverProvider.get(), eventReceiverProvider.get(), deleteDeviceUseCaseProvider.get(), dbDeviceUseCaseProvider.get(), thermostatUseCaseProvider.get(), dbThermostatUseCaseProvider.get());
  }

  public static ViewModelModule_ProvideThermostatMitsubishiViewModelFactory create(
      ViewModelModule module, Provider<NetworkReceiver> networkReceiverProvider,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<DeleteDeviceUseCase> deleteDeviceUseCaseProvider,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<ThermostatUseCase> thermostatUseCaseProvider,
      Provider<DBThermostatUseCase> dbThermostatUseCaseProvider) {
    // Same effect as the constructor, with identical parameters.
    return new ViewModelModule_ProvideThermostatMitsubishiViewModelFactory(module, networkReceiverProvider, eventReceiverProvider, deleteDeviceUseCaseProvider, dbDeviceUseCaseProvider, thermostatUseCaseProvider, dbThermostatUseCaseProvider);
  }

  public static ThermostatMitsubishiViewModel.Factory proxyProvideThermostatMitsubishiViewModel(
      ViewModelModule instance, NetworkReceiver networkReceiver, EventReceiver eventReceiver,
      DeleteDeviceUseCase deleteDeviceUseCase, DBDeviceUseCase dbDeviceUseCase,
      ThermostatUseCase thermostatUseCase, DBThermostatUseCase dbThermostatUseCase) {
    // checkNotNull passes a non-null module result through. A null one becomes a
    // NullPointerException carrying this message, so the failure happens at injection.
    return Preconditions.checkNotNull(instance.provideThermostatMitsubishiViewModel(networkReceiver, eventReceiver, deleteDeviceUseCase, dbDeviceUseCase, thermostatUseCase, dbThermostatUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
