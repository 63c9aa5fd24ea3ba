/*
 * Supplies a PoolPumpsViewModel.Factory through ViewModelModule.providePoolPumpsViewModel. Its
 * dependencies overlap those of PoolPumpViewModel's factory in this document, but it takes a
 * LoadShedUseCase instead of the pool pump API use case and lists the device database use case
 * first. get calls provideInstance, which resolves all six providers and passes their values to
 * proxyProvidePoolPumpsViewModel. That method calls the module and refuses a null result. The
 * stored providers are final, so each instance keeps the set it was created with.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.delete_device.DeleteDeviceUseCase;
import com.jalraren.android.domain.interactor.api.load_shed.LoadShedUseCase;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase;
import com.jalraren.android.domain.interactor.db.devices.pool_pump.DBPoolPumpUseCase;
import com.jalraren.android.receiver.event.EventReceiver;
import com.jalraren.android.receiver.network.NetworkReceiver;
import com.jalraren.android.ui.fragment.device.pool_pumps.PoolPumpsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvidePoolPumpsViewModelFactory implements Factory<PoolPumpsViewModel.Factory> {
  private final ViewModelModule module;

  /**
   * First in this class's parameter lists because providePoolPumpsViewModel takes the device
   * database use case before the receivers.
   */
  private final Provider<DBDeviceUseCase> dbDeviceUseCaseProvider;

  private final Provider<NetworkReceiver> networkReceiverProvider;

  private final Provider<EventReceiver> eventReceiverProvider;

  private final Provider<DeleteDeviceUseCase> deleteDeviceUseCaseProvider;

  /**
   * The load shed use case is what this list factory receives in place of the pool pump API use
   * case used by the single-device factory.
   */
  private final Provider<LoadShedUseCase> loadShedUseCaseProvider;

  private final Provider<DBPoolPumpUseCase> dbPoolPumpUseCaseProvider;

  public ViewModelModule_ProvidePoolPumpsViewModelFactory(ViewModelModule module,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<DeleteDeviceUseCase> deleteDeviceUseCaseProvider,
      Provider<LoadShedUseCase> loadShedUseCaseProvider,
      Provider<DBPoolPumpUseCase> dbPoolPumpUseCaseProvider) {
    this.module = module;
    this.dbDeviceUseCaseProvider = dbDeviceUseCaseProvider;
    this.networkReceiverProvider = networkReceiverProvider;
    this.eventReceiverProvider = eventReceiverProvider;
    this.deleteDeviceUseCaseProvider = deleteDeviceUseCaseProvider;
    this.loadShedUseCaseProvider = loadShedUseCaseProvider;
    this.dbPoolPumpUseCaseProvider = dbPoolPumpUseCaseProvider;
  }

  @Override
  public PoolPumpsViewModel.Factory get() {
    // Delegates to the static path, so code holding only providers can get the same result through
    // provideInstance without an instance.
    return provideInstance(module, dbDeviceUseCaseProvider, networkReceiverProvider, eventReceiverProvider, deleteDeviceUseCaseProvider, loadShedUseCaseProvider, dbPoolPumpUseCaseProvider);
  }

  public static PoolPumpsViewModel.Factory provideInstance(ViewModelModule module,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<DeleteDeviceUseCase> deleteDeviceUseCaseProvider,
      Provider<LoadShedUseCase> loadShedUseCaseProvider,
      Provider<DBPoolPumpUseCase> dbPoolPumpUseCaseProvider) {
    // Providers are resolved left to right: device database, network receiver, event receiver,
    // delete device, load shed, then pool pump database. This order matches the module method's
    // parameters. An exception from any provider stops the call before the module runs.
    return proxyProvidePoolPumpsViewModel(module, dbDeviceUseCaseProvider.get(), networkReceiverProvider.get(), eventReceiverProvider.get(), deleteDeviceUseCaseProvider.get(), loadShedUseCaseProvider.get(), dbPoolPumpUseCaseProvider.get());
  }

  public static ViewModelModule_ProvidePoolPumpsViewModelFactory create(ViewModelModule module,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<DeleteDeviceUseCase> deleteDeviceUseCaseProvider,
      Provider<LoadShedUseCase> loadShedUseCaseProvider,
      Provider<DBPoolPumpUseCase> dbPoolPumpUseCaseProvider) {
    // Only captures the module and providers; resolution waits until get.
    return new ViewModelModule_ProvidePoolPumpsViewModelFactory(module, dbDeviceUseCaseProvider, networkReceiverProvider, eventReceiverProvider, deleteDeviceUseCaseProvider, loadShedUseCaseProvider, dbPoolPumpUseCaseProvider);
  }

  public static PoolPumpsViewModel.Factory proxyProvidePoolPumpsViewModel(ViewModelModule instance,
      DBDeviceUseCase dbDeviceUseCase, NetworkReceiver networkReceiver,
      EventReceiver eventReceiver, DeleteDeviceUseCase deleteDeviceUseCase,
      LoadShedUseCase loadShedUseCase, DBPoolPumpUseCase dbPoolPumpUseCase) {
    // A null result from providePoolPumpsViewModel throws NullPointerException with this message
    // instead of returning null.
    return Preconditions.checkNotNull(instance.providePoolPumpsViewModel(dbDeviceUseCase, networkReceiver, eventReceiver, deleteDeviceUseCase, loadShedUseCase, dbPoolPumpUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
