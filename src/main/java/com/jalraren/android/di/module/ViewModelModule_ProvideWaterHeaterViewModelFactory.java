/*
 * Supplies WaterHeaterViewModel.Factory objects to the Dagger graph by delegating to
 * ViewModelModule.provideWaterHeaterViewModel. The class keeps the module and six dependency
 * Providers. get() passes them to the static provideInstance, which resolves each provider and
 * forwards the values to proxyProvideWaterHeaterViewModel. That proxy calls the module and rejects
 * a null result. The static create method builds the same object as the constructor, and no result
 * is cached between calls.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.delete_device.DeleteDeviceUseCase;
import com.jalraren.android.domain.interactor.api.water_heater.WaterHeaterUseCase;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase;
import com.jalraren.android.domain.interactor.db.devices.water_heater.DBWaterHeaterUseCase;
import com.jalraren.android.receiver.event.EventReceiver;
import com.jalraren.android.receiver.network.NetworkReceiver;
import com.jalraren.android.ui.activity.details_activities.water_heater.WaterHeaterViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideWaterHeaterViewModelFactory implements Factory<WaterHeaterViewModel.Factory> {
  /**
   * The module whose provideWaterHeaterViewModel method builds the result; every get() reuses this
   * same instance.
   */
  private final ViewModelModule module;

  /**
   * Providers are stored unresolved, so dependencies are looked up on each get() call rather than
   * at construction.
   */
  private final Provider<NetworkReceiver> networkReceiverProvider;

  private final Provider<EventReceiver> eventReceiverProvider;

  private final Provider<DeleteDeviceUseCase> deleteDeviceUseCaseProvider;

  private final Provider<DBDeviceUseCase> dbDeviceUseCaseProvider;

  private final Provider<DBWaterHeaterUseCase> dbWaterHeaterUseCaseProvider;

  private final Provider<WaterHeaterUseCase> waterHeaterUseCaseProvider;

  public ViewModelModule_ProvideWaterHeaterViewModelFactory(ViewModelModule module,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<DeleteDeviceUseCase> deleteDeviceUseCaseProvider,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<DBWaterHeaterUseCase> dbWaterHeaterUseCaseProvider,
      Provider<WaterHeaterUseCase> waterHeaterUseCaseProvider) {
    this.module = module;
    this.networkReceiverProvider = networkReceiverProvider;
    this.eventReceiverProvider = eventReceiverProvider;
    this.deleteDeviceUseCaseProvider = deleteDeviceUseCaseProvider;
    this.dbDeviceUseCaseProvider = dbDeviceUseCaseProvider;
    this.dbWaterHeaterUseCaseProvider = dbWaterHeaterUseCaseProvider;
    this.waterHeaterUseCaseProvider = waterHeaterUseCaseProvider;
  }

  /**
   * Builds a new result on every call by delegating to provideInstance with the stored module and
   * providers.
   */
  @Override
  public WaterHeaterViewModel.Factory get() {
    return provideInstance(module, networkReceiverProvider, eventReceiverProvider, deleteDeviceUseCaseProvider, dbDeviceUseCaseProvider, dbWaterHeaterUseCaseProvider, waterHeaterUseCaseProvider);
  }

  /**
   * Static path usable without an instance. It resolves each provider once, left to right in
   * argument order (network, event, delete, device DB, water heater DB, water heater API), then
   * hands the values to the proxy.
   */
  public static WaterHeaterViewModel.Factory provideInstance(ViewModelModule module,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<DeleteDeviceUseCase> deleteDeviceUseCaseProvider,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<DBWaterHeaterUseCase> dbWaterHeaterUseCaseProvider,
      Provider<WaterHeaterUseCase> waterHeaterUseCaseProvider) {
    return proxyProvideWaterHeaterViewModel(module, networkReceiverProvider.get(), eventReceiverProvider.get(), deleteDeviceUseCaseProvider.get(), dbDeviceUseCaseProvider.get(), dbWaterHeaterUseCaseProvider.get(), waterHeaterUseCaseProvider.get());
  }

  /**
   * Static factory equal to the constructor; it stores the providers without calling them.
   */
  public static ViewModelModule_ProvideWaterHeaterViewModelFactory create(ViewModelModule module,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<DeleteDeviceUseCase> deleteDeviceUseCaseProvider,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<DBWaterHeaterUseCase> dbWaterHeaterUseCaseProvider,
      Provider<WaterHeaterUseCase> waterHeaterUseCaseProvider) {
    return new ViewModelModule_ProvideWaterHeaterViewModelFactory(module, networkReceiverProvider, eventReceiverProvider, deleteDeviceUseCaseProvider, dbDeviceUseCaseProvider, dbWaterHeaterUseCaseProvider, waterHeaterUseCaseProvider);
  }

  public static WaterHeaterViewModel.Factory proxyProvideWaterHeaterViewModel(ViewModelModule instance,
      NetworkReceiver networkReceiver, EventReceiver eventReceiver, DeleteDeviceUseCase dduc,
      DBDeviceUseCase dbduc, DBWaterHeaterUseCase dbwhuc, WaterHeaterUseCase whuc) {
    // If the module method returns null, checkNotNull throws NullPointerException with this
    // message, so callers never receive null.
    return Preconditions.checkNotNull(instance.provideWaterHeaterViewModel(networkReceiver, eventReceiver, dduc, dbduc, dbwhuc, whuc), "Cannot return null from a non-@Nullable @Provides method");
  }
}
