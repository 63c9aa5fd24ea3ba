/*
 * Builds a CameraDetailsViewModel.Factory by giving an EventReceiver and a DBCameraUseCase to
 * ViewModelModule.provideCameraDetails. The constructor and create store the module with both
 * providers. get() hands these to provideInstance, which resolves the receiver, then the camera
 * use case. proxyProvideCameraDetails then calls the module and rejects null.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.db.devices.camera.DBCameraUseCase;
import com.jalraren.android.receiver.event.EventReceiver;
import com.jalraren.android.ui.fragment.details.camera.CameraDetailsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideCameraDetailsFactory implements Factory<CameraDetailsViewModel.Factory> {
  private final ViewModelModule module;

  private final Provider<EventReceiver> eventReceiverProvider;

  private final Provider<DBCameraUseCase> dbCameraUseCaseProvider;

  /**
   * The event receiver provider comes before the camera use case provider here. Callers of the
   * constructor or create must keep that order.
   */
  public ViewModelModule_ProvideCameraDetailsFactory(ViewModelModule module,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<DBCameraUseCase> dbCameraUseCaseProvider) {
    this.module = module;
    this.eventReceiverProvider = eventReceiverProvider;
    this.dbCameraUseCaseProvider = dbCameraUseCaseProvider;
  }

  @Override
  public CameraDetailsViewModel.Factory get() {
    return provideInstance(module, eventReceiverProvider, dbCameraUseCaseProvider);
  }

  public static CameraDetailsViewModel.Factory provideInstance(ViewModelModule module, Provider<EventReceiver> eventReceiverProvider, Provider<DBCameraUseCase> dbCameraUseCaseProvider) {
    // Both providers are queried on every call, the event receiver first, since Java evaluates
    // arguments left to right.
    return proxyProvideCameraDetails(module, eventReceiverProvider.get(), dbCameraUseCaseProvider.get());
  }

  public static ViewModelModule_ProvideCameraDetailsFactory create(ViewModelModule module,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<DBCameraUseCase> dbCameraUseCaseProvider) {
    return new ViewModelModule_ProvideCameraDetailsFactory(module, eventReceiverProvider, dbCameraUseCaseProvider);
  }

  public static CameraDetailsViewModel.Factory proxyProvideCameraDetails(ViewModelModule instance,
      EventReceiver eventReceiver, DBCameraUseCase dbCameraUseCase) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when
    // provideCameraDetails returns null.
    return Preconditions.checkNotNull(instance.provideCameraDetails(eventReceiver, dbCameraUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
