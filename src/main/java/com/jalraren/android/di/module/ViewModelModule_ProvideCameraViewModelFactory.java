/*
 * Supplies CameraViewModel.Factory instances by resolving a NetworkReceiver, EventReceiver,
 * DeleteDeviceUseCase and DBDeviceUseCase from stored providers and handing them to
 * ViewModelModule.provideCameraViewModel. Control runs from get() through provideInstance to
 * proxyProvideCameraViewModel. The first two differ only in whether the providers come from fields
 * or from parameters. The result is null-checked and never cached, so repeated get() calls repeat
 * every provider lookup and the module call.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.delete_device.DeleteDeviceUseCase;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase;
import com.jalraren.android.receiver.event.EventReceiver;
import com.jalraren.android.receiver.network.NetworkReceiver;
import com.jalraren.android.ui.activity.details_activities.camera.CameraViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideCameraViewModelFactory implements Factory<CameraViewModel.Factory> {
  private final ViewModelModule module;

  private final Provider<NetworkReceiver> networkReceiverProvider;

  private final Provider<EventReceiver> eventReceiverProvider;

  private final Provider<DeleteDeviceUseCase> deleteDeviceUseCaseProvider;

  private final Provider<DBDeviceUseCase> dbDeviceUseCaseProvider;

  /**
   * Stores the providers without calling them, since nothing is resolved until get(). A null
   * provider is accepted here and fails later, when get() calls it.
   */
  public ViewModelModule_ProvideCameraViewModelFactory(ViewModelModule module,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<DeleteDeviceUseCase> deleteDeviceUseCaseProvider,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider) {
    this.module = module;
    this.networkReceiverProvider = networkReceiverProvider;
    this.eventReceiverProvider = eventReceiverProvider;
    this.deleteDeviceUseCaseProvider = deleteDeviceUseCaseProvider;
    this.dbDeviceUseCaseProvider = dbDeviceUseCaseProvider;
  }

  @Override
  public CameraViewModel.Factory get() {
    // Forwards the stored fields in constructor order. This is the same order provideInstance
    // declares, with network receiver first and database use case last.
    return provideInstance(module, networkReceiverProvider, eventReceiverProvider, deleteDeviceUseCaseProvider, dbDeviceUseCaseProvider);
  }

  public static CameraViewModel.Factory provideInstance(ViewModelModule module,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<DeleteDeviceUseCase> deleteDeviceUseCaseProvider,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider) {
    // The four values must line up positionally with the parameters of
    // proxyProvideCameraViewModel, which passes them on unchanged to provideCameraViewModel.
    return proxyProvideCameraViewModel(module, networkReceiverProvider.get(), eventReceiverProvider.get(), deleteDeviceUseCaseProvider.get(), dbDeviceUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor. It takes the same five arguments in the same order and
   * returns an instance that has not resolved anything yet.
   */
  public static ViewModelModule_ProvideCameraViewModelFactory create(ViewModelModule module,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<DeleteDeviceUseCase> deleteDeviceUseCaseProvider,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider) {
    return new ViewModelModule_ProvideCameraViewModelFactory(module, networkReceiverProvider, eventReceiverProvider, deleteDeviceUseCaseProvider, dbDeviceUseCaseProvider);
  }

  public static CameraViewModel.Factory proxyProvideCameraViewModel(ViewModelModule instance,
      NetworkReceiver networkReceiver, EventReceiver eventReceiver, DeleteDeviceUseCase dduc,
      DBDeviceUseCase dbduc) {
    // If the module returns null, this throws a NullPointerException with this message instead of
    // returning it.
    return Preconditions.checkNotNull(instance.provideCameraViewModel(networkReceiver, eventReceiver, dduc, dbduc), "Cannot return null from a non-@Nullable @Provides method");
  }
}
