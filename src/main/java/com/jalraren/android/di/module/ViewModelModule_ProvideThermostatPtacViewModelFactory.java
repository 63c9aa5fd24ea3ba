/*
 * Builds the ThermostatPtacViewModel.Factory for the dependency graph by handing six resolved
 * dependencies to ViewModelModule.provideThermostatPtacViewModel. The constructor or create only
 * stores the module and one Provider per dependency. Each get call passes those to
 * provideInstance, which pulls a value from every Provider and forwards the results to
 * proxyProvideThermostatPtacViewModel. That method calls the module and refuses a null result.
 * Nothing is cached, so every get asks the module again.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.delete_device.DeleteDeviceUseCase;
import com.jalraren.android.domain.interactor.api.thermostat.ThermostatUseCase;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase;
import com.jalraren.android.domain.interactor.db.devices.thermostat.DBThermostatUseCase;
import com.jalraren.android.receiver.event.EventReceiver;
import com.jalraren.android.receiver.network.NetworkReceiver;
import com.jalraren.android.ui.activity.details_activities.thermostat.ptac.ThermostatPtacViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * As a Dagger Factory this is also a javax.inject Provider, so the graph can call get on it
 * wherever a ThermostatPtacViewModel.Factory is needed.
 */
public final class ViewModelModule_ProvideThermostatPtacViewModelFactory implements Factory<ThermostatPtacViewModel.Factory> {
  /**
   * The constructor does not null-check this reference, so a null module fails only at the first
   * get, inside proxyProvideThermostatPtacViewModel.
   */
  private final ViewModelModule module;

  private final Provider<NetworkReceiver> networkReceiverProvider;

  private final Provider<EventReceiver> eventReceiverProvider;

  private final Provider<DeleteDeviceUseCase> deleteDeviceUseCaseProvider;

  private final Provider<DBDeviceUseCase> dbDeviceUseCaseProvider;

  private final Provider<ThermostatUseCase> thermostatUseCaseProvider;

  private final Provider<DBThermostatUseCase> dbThermostatUseCaseProvider;

  /**
   * Nothing is resolved here; Providers are queried only when get runs.
   */
  public ViewModelModule_ProvideThermostatPtacViewModelFactory(ViewModelModule module,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<DeleteDeviceUseCase> deleteDeviceUseCaseProvider,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<ThermostatUseCase> thermostatUseCaseProvider,
      Provider<DBThermostatUseCase> dbThermostatUseCaseProvider) {
    this.module = module;
    this.networkReceiverProvider = networkReceiverProvider;
    this.eventReceiverProvider = eventReceiverProvider;
    this.deleteDeviceUseCaseProvider = deleteDeviceUseCaseProvider;
    this.dbDeviceUseCaseProvider = dbDeviceUseCaseProvider;
    this.thermostatUseCaseProvider = thermostatUseCaseProvider;
    this.dbThermostatUseCaseProvider = dbThermostatUseCaseProvider;
  }

  @Override
  public ThermostatPtacViewModel.Factory get() {
    return provideInstance(module, networkReceiverProvider, eventReceiverProvider, deleteDeviceUseCaseProvider, dbDeviceUseCaseProvider, thermostatUseCaseProvider, dbThermostatUseCaseProvider);
  }

  public static ThermostatPtacViewModel.Factory provideInstance(ViewModelModule module,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<DeleteDeviceUseCase> deleteDeviceUseCaseProvider,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<ThermostatUseCase> thermostatUseCaseProvider,
      Provider<DBThermostatUseCase> dbThermostatUseCaseProvider) {
    // Java evaluates arguments left to right, so the Providers are queried in the order network,
    // event, delete, device database, thermostat, thermostat database. If one throws, the later
    // ones are never queried and no Factory is built.
    return proxyProvideThermostatPtacViewModel(module, networkReceiverProvider.get(), eventReceiverProvider.get(), deleteDeviceUseCaseProvider.get(), dbDeviceUseCaseProvider.get(), thermostatUseCaseProvider.get(), dbThermostatUseCaseProvider.get());
  }

  /**
   * Static wiring entry point that behaves the same as calling the constructor with these
   * arguments.
   */
  public static ViewModelModule_ProvideThermostatPtacViewModelFactory create(ViewModelModule module,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<DeleteDeviceUseCase> deleteDeviceUseCaseProvider,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<ThermostatUseCase> thermostatUseCaseProvider,
      Provider<DBThermostatUseCase> dbThermostatUseCaseProvider) {
    return new ViewModelModule_ProvideThermostatPtacViewModelFactory(module, networkReceiverProvider, eventReceiverProvider, deleteDeviceUseCaseProvider, dbDeviceUseCaseProvider, thermostatUseCaseProvider, dbThermostatUseCaseProvider);
  }

  /**
   * Takes already-resolved objects, so callers that hold the values can skip the Providers
   * entirely.
   */
  public static ThermostatPtacViewModel.Factory proxyProvideThermostatPtacViewModel(ViewModelModule module,
      NetworkReceiver receiver, EventReceiver eventReceiver, DeleteDeviceUseCase dduc,
      DBDeviceUseCase dbduc, ThermostatUseCase thermostatUseCase, DBThermostatUseCase dbtuc) {
    // checkNotNull throws a NullPointerException with this message when the module returns null;
    // otherwise it returns the same object unchanged.
    return Preconditions.checkNotNull(module.provideThermostatPtacViewModel(receiver, eventReceiver, dduc, dbduc, thermostatUseCase, dbtuc), "Cannot return null from a non-@Nullable @Provides method");
  }
}
