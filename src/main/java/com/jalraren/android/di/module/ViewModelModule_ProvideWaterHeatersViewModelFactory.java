/*
 * Supplies WaterHeatersViewModel.Factory objects to the Dagger graph by delegating to
 * ViewModelModule.provideWaterHeatersViewModel. It follows the same shape as the single water
 * heater factory, but takes a load shed use case in place of the water heater API use case. The
 * device DB provider comes first in its argument order. get() forwards the module and six
 * providers to the static provideInstance, which resolves them and calls the null-checking proxy.
 * create builds an instance the same way as the constructor, and nothing is cached between get()
 * calls.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.delete_device.DeleteDeviceUseCase;
import com.jalraren.android.domain.interactor.api.load_shed.LoadShedUseCase;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase;
import com.jalraren.android.domain.interactor.db.devices.water_heater.DBWaterHeaterUseCase;
import com.jalraren.android.receiver.event.EventReceiver;
import com.jalraren.android.receiver.network.NetworkReceiver;
import com.jalraren.android.ui.fragment.device.water_heaters.WaterHeatersViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideWaterHeatersViewModelFactory implements Factory<WaterHeatersViewModel.Factory> {
  /**
   * The module whose provideWaterHeatersViewModel method builds the result; the same instance is
   * reused on every get().
   */
  private final ViewModelModule module;

  /**
   * Each dependency is held as a Provider and queried only inside provideInstance, not when this
   * object is built.
   */
  private final Provider<DBDeviceUseCase> dbDeviceUseCaseProvider;

  private final Provider<NetworkReceiver> networkReceiverProvider;

  private final Provider<EventReceiver> eventReceiverProvider;

  private final Provider<DeleteDeviceUseCase> deleteDeviceUseCaseProvider;

  private final Provider<LoadShedUseCase> loadShedUseCaseProvider;

  private final Provider<DBWaterHeaterUseCase> dbWaterHeaterUseCaseProvider;

  public ViewModelModule_ProvideWaterHeatersViewModelFactory(ViewModelModule module,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<DeleteDeviceUseCase> deleteDeviceUseCaseProvider,
      Provider<LoadShedUseCase> loadShedUseCaseProvider,
      Provider<DBWaterHeaterUseCase> dbWaterHeaterUseCaseProvider) {
    this.module = module;
    this.dbDeviceUseCaseProvider = dbDeviceUseCaseProvider;
    this.networkReceiverProvider = networkReceiverProvider;
    this.eventReceiverProvider = eventReceiverProvider;
    this.deleteDeviceUseCaseProvider = deleteDeviceUseCaseProvider;
    this.loadShedUseCaseProvider = loadShedUseCaseProvider;
    this.dbWaterHeaterUseCaseProvider = dbWaterHeaterUseCaseProvider;
  }

  /**
   * Returns a new result on every call by passing the stored module and providers to
   * provideInstance.
   */
  @Override
  public WaterHeatersViewModel.Factory get() {
    return provideInstance(module, dbDeviceUseCaseProvider, networkReceiverProvider, eventReceiverProvider, deleteDeviceUseCaseProvider, loadShedUseCaseProvider, dbWaterHeaterUseCaseProvider);
  }

  /**
   * Static resolution step. It calls get() on each provider once, left to right (device DB,
   * network, event, delete, load shed, water heater DB), and passes the values to the proxy in
   * that same order.
   */
  public static WaterHeatersViewModel.Factory provideInstance(ViewModelModule module,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<DeleteDeviceUseCase> deleteDeviceUseCaseProvider,
      Provider<LoadShedUseCase> loadShedUseCaseProvider,
      Provider<DBWaterHeaterUseCase> dbWaterHeaterUseCaseProvider) {
    return proxyProvideWaterHeatersViewModel(module, dbDeviceUseCaseProvider.get(), networkReceiverProvider.get(), eventReceiverProvider.get(), deleteDeviceUseCaseProvider.get(), loadShedUseCaseProvider.get(), dbWaterHeaterUseCaseProvider.get());
  }

  /**
   * Static factory equal to the constructor; the providers are stored, not called.
   */
  public static ViewModelModule_ProvideWaterHeatersViewModelFactory create(ViewModelModule module,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<DeleteDeviceUseCase> deleteDeviceUseCaseProvider,
      Provider<LoadShedUseCase> loadShedUseCaseProvider,
      Provider<DBWaterHeaterUseCase> dbWaterHeaterUseCaseProvider) {
    return new ViewModelModule_ProvideWaterHeatersViewModelFactory(module, dbDeviceUseCaseProvider, networkReceiverProvider, eventReceiverProvider, deleteDeviceUseCaseProvider, loadShedUseCaseProvider, dbWaterHeaterUseCaseProvider);
  }

  public static WaterHeatersViewModel.Factory proxyProvideWaterHeatersViewModel(
      ViewModelModule instance, DBDeviceUseCase dbduc, NetworkReceiver networkReceiver,
      EventReceiver eventReceiver, DeleteDeviceUseCase dduc, LoadShedUseCase lsuc,
      DBWaterHeaterUseCase dbwhuc) {
    // checkNotNull turns a null from the module method into a NullPointerException with this
    // message, so a null is never handed to callers.
    return Preconditions.checkNotNull(instance.provideWaterHeatersViewModel(dbduc, networkReceiver, eventReceiver, dduc, lsuc, dbwhuc), "Cannot return null from a non-@Nullable @Provides method");
  }
}
