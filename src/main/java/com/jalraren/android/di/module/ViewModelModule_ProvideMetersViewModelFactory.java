/*
 * Produces a MetersViewModel.Factory by resolving five dependencies and passing them to the
 * module's provideMetersViewModel. Here the device database use case comes first, ahead of the
 * network and event receivers, the delete-device use case and the meter database use case. That
 * order differs from the meter detail factory's, so copying argument lists between these classes
 * can misplace values. Each get() resolves every provider again and calls the module again, and
 * only a non-null result is returned.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.delete_device.DeleteDeviceUseCase;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase;
import com.jalraren.android.domain.interactor.db.devices.meter.DBMeterUseCase;
import com.jalraren.android.receiver.event.EventReceiver;
import com.jalraren.android.receiver.network.NetworkReceiver;
import com.jalraren.android.ui.fragment.device.meters.MetersViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideMetersViewModelFactory implements Factory<MetersViewModel.Factory> {
  /**
   * Module instance that owns provideMetersViewModel, shared by all get() calls on this object.
   */
  private final ViewModelModule module;

  /**
   * Unlike the neighbouring meter factories, the device DB provider leads the argument lists here.
   */
  private final Provider<DBDeviceUseCase> dbDeviceUseCaseProvider;

  private final Provider<NetworkReceiver> networkReceiverProvider;

  private final Provider<EventReceiver> eventReceiverProvider;

  private final Provider<DeleteDeviceUseCase> deleteDeviceUseCaseProvider;

  private final Provider<DBMeterUseCase> dbMeterUseCaseProvider;

  public ViewModelModule_ProvideMetersViewModelFactory(ViewModelModule module,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<DeleteDeviceUseCase> deleteDeviceUseCaseProvider,
      Provider<DBMeterUseCase> dbMeterUseCaseProvider) {
    this.module = module;
    this.dbDeviceUseCaseProvider = dbDeviceUseCaseProvider;
    this.networkReceiverProvider = networkReceiverProvider;
    this.eventReceiverProvider = eventReceiverProvider;
    this.deleteDeviceUseCaseProvider = deleteDeviceUseCaseProvider;
    this.dbMeterUseCaseProvider = dbMeterUseCaseProvider;
  }

  @Override
  public MetersViewModel.Factory get() {
    // Forwards the stored module and providers unchanged to the static builder.
    return provideInstance(module, dbDeviceUseCaseProvider, networkReceiverProvider, eventReceiverProvider, deleteDeviceUseCaseProvider, dbMeterUseCaseProvider);
  }

  public static MetersViewModel.Factory provideInstance(ViewModelModule module,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<DeleteDeviceUseCase> deleteDeviceUseCaseProvider,
      Provider<DBMeterUseCase> dbMeterUseCaseProvider) {
    // Providers are resolved left to right: device DB, network, event, delete, meter DB. The
    // values go straight to the module without caching, so repeated get() calls repeat all five
    // lookups.
    return proxyProvideMetersViewModel(module, dbDeviceUseCaseProvider.get(), networkReceiverProvider.get(), eventReceiverProvider.get(), deleteDeviceUseCaseProvider.get(), dbMeterUseCaseProvider.get());
  }

  /**
   * A static counterpart of the constructor; the arguments must follow the same five-provider
   * order.
   */
  public static ViewModelModule_ProvideMetersViewModelFactory create(ViewModelModule module,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<DeleteDeviceUseCase> deleteDeviceUseCaseProvider,
      Provider<DBMeterUseCase> dbMeterUseCaseProvider) {
    return new ViewModelModule_ProvideMetersViewModelFactory(module, dbDeviceUseCaseProvider, networkReceiverProvider, eventReceiverProvider, deleteDeviceUseCaseProvider, dbMeterUseCaseProvider);
  }

  public static MetersViewModel.Factory proxyProvideMetersViewModel(ViewModelModule instance,
      DBDeviceUseCase dbduc, NetworkReceiver networkReceiver, EventReceiver eventReceiver,
      DeleteDeviceUseCase dduc, DBMeterUseCase dbmuc) {
    // The module receives dbduc first and dbmuc last. A null result is turned into a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideMetersViewModel(dbduc, networkReceiver, eventReceiver, dduc, dbmuc), "Cannot return null from a non-@Nullable @Provides method");
  }
}
