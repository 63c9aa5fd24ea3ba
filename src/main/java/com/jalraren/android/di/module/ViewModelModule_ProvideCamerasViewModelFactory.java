/*
 * Produces a CamerasViewModel.Factory from a ViewModelModule and five providers. The providers are
 * a device database use case, a network receiver, an event receiver, a delete-device use case and
 * a camera database use case. get() forwards the stored providers to provideInstance.
 * provideInstance resolves each one once and calls proxyProvideCamerasViewModel, which invokes the
 * module's provideCamerasViewModel and throws if it returns null. Each get() resolves all five
 * providers and calls the module anew, because no result is kept between calls.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.delete_device.DeleteDeviceUseCase;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase;
import com.jalraren.android.domain.interactor.db.devices.camera.DBCameraUseCase;
import com.jalraren.android.receiver.event.EventReceiver;
import com.jalraren.android.receiver.network.NetworkReceiver;
import com.jalraren.android.ui.fragment.device.cameras.CamerasViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideCamerasViewModelFactory implements Factory<CamerasViewModel.Factory> {
  private final ViewModelModule module;

  /**
   * The device database provider comes first here, whereas CameraViewModel's wiring puts the
   * network receiver first. Every method in this class keeps the order dbDevice, network, event,
   * delete, dbCamera.
   */
  private final Provider<DBDeviceUseCase> dbDeviceUseCaseProvider;

  private final Provider<NetworkReceiver> networkReceiverProvider;

  private final Provider<EventReceiver> eventReceiverProvider;

  private final Provider<DeleteDeviceUseCase> deleteDeviceUseCaseProvider;

  private final Provider<DBCameraUseCase> dbCameraUseCaseProvider;

  public ViewModelModule_ProvideCamerasViewModelFactory(ViewModelModule module,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<DeleteDeviceUseCase> deleteDeviceUseCaseProvider,
      Provider<DBCameraUseCase> dbCameraUseCaseProvider) {
    // Only assignments happen here. No provider is called and none is checked, so construction
    // cannot fail on a provider that is not ready.
    this.module = module;
    this.dbDeviceUseCaseProvider = dbDeviceUseCaseProvider;
    this.networkReceiverProvider = networkReceiverProvider;
    this.eventReceiverProvider = eventReceiverProvider;
    this.deleteDeviceUseCaseProvider = deleteDeviceUseCaseProvider;
    this.dbCameraUseCaseProvider = dbCameraUseCaseProvider;
  }

  @Override
  public CamerasViewModel.Factory get() {
    // Hands the fields to the static path in declaration order. Adding a dependency means
    // extending this call, provideInstance, create and the proxy consistently.
    return provideInstance(module, dbDeviceUseCaseProvider, networkReceiverProvider, eventReceiverProvider, deleteDeviceUseCaseProvider, dbCameraUseCaseProvider);
  }

  public static CamerasViewModel.Factory provideInstance(ViewModelModule module,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<DeleteDeviceUseCase> deleteDeviceUseCaseProvider,
      Provider<DBCameraUseCase> dbCameraUseCaseProvider) {
    // The providers are queried left to right, dbDevice to dbCamera. If any of them throws, the
    // module method is never called.
    return proxyProvideCamerasViewModel(module, dbDeviceUseCaseProvider.get(), networkReceiverProvider.get(), eventReceiverProvider.get(), deleteDeviceUseCaseProvider.get(), dbCameraUseCaseProvider.get());
  }

  public static ViewModelModule_ProvideCamerasViewModelFactory create(ViewModelModule module,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<DeleteDeviceUseCase> deleteDeviceUseCaseProvider,
      Provider<DBCameraUseCase> dbCameraUseCaseProvider) {
    // Static alternative to the constructor with identical parameters. It stores them only and
    // resolves nothing.
    return new ViewModelModule_ProvideCamerasViewModelFactory(module, dbDeviceUseCaseProvider, networkReceiverProvider, eventReceiverProvider, deleteDeviceUseCaseProvider, dbCameraUseCaseProvider);
  }

  public static CamerasViewModel.Factory proxyProvideCamerasViewModel(ViewModelModule instance,
      DBDeviceUseCase dbduc, NetworkReceiver networkReceiver, EventReceiver eventReceiver,
      DeleteDeviceUseCase dduc, DBCameraUseCase dbcuc) {
    // The module's return value is passed through unchanged when it is not null. A null return
    // raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCamerasViewModel(dbduc, networkReceiver, eventReceiver, dduc, dbcuc), "Cannot return null from a non-@Nullable @Provides method");
  }
}
