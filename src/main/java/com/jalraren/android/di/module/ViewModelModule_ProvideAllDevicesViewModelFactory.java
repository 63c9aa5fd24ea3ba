/*
 * Produces an AllDevicesViewModel.Factory from a DBDeviceUseCase, a NetworkReceiver, an
 * EventReceiver and a DeleteDeviceUseCase. It does so through
 * ViewModelModule.provideAllDevicesViewModel. The instance holds the module and four providers,
 * which get() forwards to the static provideInstance. provideInstance resolves every provider on
 * each call and passes the values to proxyProvideAllDevicesViewModel. That method calls the module
 * once and refuses a null return.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.delete_device.DeleteDeviceUseCase;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase;
import com.jalraren.android.receiver.event.EventReceiver;
import com.jalraren.android.receiver.network.NetworkReceiver;
import com.jalraren.android.ui.fragment.device.all_devices.AllDevicesViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideAllDevicesViewModelFactory implements Factory<AllDevicesViewModel.Factory> {
  private final ViewModelModule module;

  private final Provider<DBDeviceUseCase> dbDeviceUseCaseProvider;

  private final Provider<NetworkReceiver> networkReceiverProvider;

  private final Provider<EventReceiver> eventReceiverProvider;

  private final Provider<DeleteDeviceUseCase> deleteDeviceUseCaseProvider;

  /**
   * Assignment only. The receivers and use cases are not obtained until get() is called.
   */
  public ViewModelModule_ProvideAllDevicesViewModelFactory(ViewModelModule module,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<DeleteDeviceUseCase> deleteDeviceUseCaseProvider) {
    this.module = module;
    this.dbDeviceUseCaseProvider = dbDeviceUseCaseProvider;
    this.networkReceiverProvider = networkReceiverProvider;
    this.eventReceiverProvider = eventReceiverProvider;
    this.deleteDeviceUseCaseProvider = deleteDeviceUseCaseProvider;
  }

  @Override
  public AllDevicesViewModel.Factory get() {
    // Passes the stored fields in the order provideInstance expects: module, device use case,
    // network receiver, event receiver, delete use case.
    return provideInstance(module, dbDeviceUseCaseProvider, networkReceiverProvider, eventReceiverProvider, deleteDeviceUseCaseProvider);
  }

  public static AllDevicesViewModel.Factory provideInstance(ViewModelModule module, Provider<DBDeviceUseCase> dbDeviceUseCaseProvider, Provider<NetworkReceiver> networkReceiverProvider, Provider<EventReceiver> eventReceiverProvider, Provider<DeleteDeviceUseCase> deleteDeviceUseCaseProvider) {
    // Arguments are evaluated left to right, so the device use case is fetched first and the
    // delete use case last. A throwing provider prevents the later fetches and the module call. No
    // value is reused between calls.
    return proxyProvideAllDevicesViewModel(module, dbDeviceUseCaseProvider.get(), networkReceiverProvider.get(), eventReceiverProvider.get(), deleteDeviceUseCaseProvider.get());
  }

  public static ViewModelModule_ProvideAllDevicesViewModelFactory create(ViewModelModule module,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<DeleteDeviceUseCase> deleteDeviceUseCaseProvider) {
    // Creates a new wrapper around the given providers without resolving any of them.
    return new ViewModelModule_ProvideAllDevicesViewModelFactory(module, dbDeviceUseCaseProvider, networkReceiverProvider, eventReceiverProvider, deleteDeviceUseCaseProvider);
  }

  public static AllDevicesViewModel.Factory proxyProvideAllDevicesViewModel(ViewModelModule instance,
      DBDeviceUseCase dbDeviceUseCase, NetworkReceiver networkReceiver,
      EventReceiver eventReceiver, DeleteDeviceUseCase deleteCeviceUseCase) {
    // The four values reach provideAllDevicesViewModel in the order received. A null result raises
    // a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideAllDevicesViewModel(dbDeviceUseCase, networkReceiver, eventReceiver, deleteCeviceUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
