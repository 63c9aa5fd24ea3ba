/*
 * Supplies a PoolPumpViewModel.Factory by collecting six dependencies and handing them to
 * ViewModelModule.providePoolPumpViewModel. The dependencies are a NetworkReceiver, an
 * EventReceiver, the delete device and pool pump API use cases, and the device and pool pump
 * database use cases. The constructor, called through create, only stores the providers. get
 * resolves them through provideInstance, and proxyProvidePoolPumpViewModel makes the module call
 * and rejects null. Because the providers are held rather than their values, each request can see
 * whatever instances the providers hand out at that time.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.delete_device.DeleteDeviceUseCase;
import com.jalraren.android.domain.interactor.api.pool_pump.PoolPumpUseCase;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase;
import com.jalraren.android.domain.interactor.db.devices.pool_pump.DBPoolPumpUseCase;
import com.jalraren.android.receiver.event.EventReceiver;
import com.jalraren.android.receiver.network.NetworkReceiver;
import com.jalraren.android.ui.activity.details_activities.pool_pump.PoolPumpViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvidePoolPumpViewModelFactory implements Factory<PoolPumpViewModel.Factory> {
  private final ViewModelModule module;

  /**
   * Held first because the network receiver is the first parameter of the module method after the
   * module itself.
   */
  private final Provider<NetworkReceiver> networkReceiverProvider;

  private final Provider<EventReceiver> eventReceiverProvider;

  private final Provider<DeleteDeviceUseCase> deleteDeviceUseCaseProvider;

  private final Provider<DBDeviceUseCase> dbDeviceUseCaseProvider;

  private final Provider<DBPoolPumpUseCase> dbPoolPumpUseCaseProvider;

  private final Provider<PoolPumpUseCase> poolPumpUseCaseProvider;

  public ViewModelModule_ProvidePoolPumpViewModelFactory(ViewModelModule module,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<DeleteDeviceUseCase> deleteDeviceUseCaseProvider,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<DBPoolPumpUseCase> dbPoolPumpUseCaseProvider,
      Provider<PoolPumpUseCase> poolPumpUseCaseProvider) {
    this.module = module;
    this.networkReceiverProvider = networkReceiverProvider;
    this.eventReceiverProvider = eventReceiverProvider;
    this.deleteDeviceUseCaseProvider = deleteDeviceUseCaseProvider;
    this.dbDeviceUseCaseProvider = dbDeviceUseCaseProvider;
    this.dbPoolPumpUseCaseProvider = dbPoolPumpUseCaseProvider;
    this.poolPumpUseCaseProvider = poolPumpUseCaseProvider;
  }

  @Override
  public PoolPumpViewModel.Factory get() {
    // Every call forwards the same stored providers, so the result depends only on the module and
    // what those providers currently return.
    return provideInstance(module, networkReceiverProvider, eventReceiverProvider, deleteDeviceUseCaseProvider, dbDeviceUseCaseProvider, dbPoolPumpUseCaseProvider, poolPumpUseCaseProvider);
  }

  public static PoolPumpViewModel.Factory provideInstance(ViewModelModule module,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<DeleteDeviceUseCase> deleteDeviceUseCaseProvider,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<DBPoolPumpUseCase> dbPoolPumpUseCaseProvider,
      Provider<PoolPumpUseCase> poolPumpUseCaseProvider) {
    // Arguments are evaluated left to right: network receiver, event receiver, delete device use
    // case, device database use case, pool pump database use case, then the pool pump API use
    // case. A provider that fails stops the later ones from being resolved, and the module method
    // is not called.
    return proxyProvidePoolPumpViewModel(module, networkReceiverProvider.get(), eventReceiverProvider.get(), deleteDeviceUseCaseProvider.get(), dbDeviceUseCaseProvider.get(), dbPoolPumpUseCaseProvider.get(), poolPumpUseCaseProvider.get());
  }

  public static ViewModelModule_ProvidePoolPumpViewModelFactory create(ViewModelModule module,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<DeleteDeviceUseCase> deleteDeviceUseCaseProvider,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<DBPoolPumpUseCase> dbPoolPumpUseCaseProvider,
      Provider<PoolPumpUseCase> poolPumpUseCaseProvider) {
    // Builds a factory without resolving anything, so a provider that cannot yet produce its value
    // does not fail here.
    return new ViewModelModule_ProvidePoolPumpViewModelFactory(module, networkReceiverProvider, eventReceiverProvider, deleteDeviceUseCaseProvider, dbDeviceUseCaseProvider, dbPoolPumpUseCaseProvider, poolPumpUseCaseProvider);
  }

  public static PoolPumpViewModel.Factory proxyProvidePoolPumpViewModel(ViewModelModule instance,
      NetworkReceiver networkReceiver, EventReceiver eventReceiver,
      DeleteDeviceUseCase deleteDeviceUseCase, DBDeviceUseCase dbDeviceUseCase,
      DBPoolPumpUseCase dbPoolPumpUseCase, PoolPumpUseCase poolPumpUseCase) {
    // The module must return a non-null factory; a null triggers NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.providePoolPumpViewModel(networkReceiver, eventReceiver, deleteDeviceUseCase, dbDeviceUseCase, dbPoolPumpUseCase, poolPumpUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
