/*
 * Builds a CameraOverviewViewModel.Factory on request from a ViewModelModule and four providers.
 * The constructor or create() only stores the module and providers. get() passes them to
 * provideInstance, which pulls one EventReceiver, CameraMoveUseCase, CameraPresetUseCase and
 * DBCameraUseCase from the providers and hands them to proxyProvideCameraOverviewViewModel. That
 * method calls the module's provideCameraOverviewViewModel and rejects a null result. Nothing is
 * cached here, so each get() repeats the whole chain.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.camera.movement.move.CameraMoveUseCase;
import com.jalraren.android.domain.interactor.api.camera.movement.preset.CameraPresetUseCase;
import com.jalraren.android.domain.interactor.db.devices.camera.DBCameraUseCase;
import com.jalraren.android.receiver.event.EventReceiver;
import com.jalraren.android.ui.fragment.overview.camera.CameraOverviewViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideCameraOverviewViewModelFactory implements Factory<CameraOverviewViewModel.Factory> {
  /**
   * The module is the receiver of the provide call. It is stored without a null check, so a null
   * module only shows up as a NullPointerException in proxyProvideCameraOverviewViewModel.
   */
  private final ViewModelModule module;

  private final Provider<EventReceiver> eventReceiverProvider;

  private final Provider<CameraMoveUseCase> cameraMoveUseCaseProvider;

  private final Provider<CameraPresetUseCase> cameraPresetUseCaseProvider;

  private final Provider<DBCameraUseCase> dbCameraUseCaseProvider;

  public ViewModelModule_ProvideCameraOverviewViewModelFactory(ViewModelModule module,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<CameraMoveUseCase> cameraMoveUseCaseProvider,
      Provider<CameraPresetUseCase> cameraPresetUseCaseProvider,
      Provider<DBCameraUseCase> dbCameraUseCaseProvider) {
    this.module = module;
    this.eventReceiverProvider = eventReceiverProvider;
    this.cameraMoveUseCaseProvider = cameraMoveUseCaseProvider;
    this.cameraPresetUseCaseProvider = cameraPresetUseCaseProvider;
    this.dbCameraUseCaseProvider = dbCameraUseCaseProvider;
  }

  @Override
  public CameraOverviewViewModel.Factory get() {
    // Every call asks all four providers again and calls the module again. Whether the objects are
    // shared or fresh depends on those providers, not on this class.
    return provideInstance(module, eventReceiverProvider, cameraMoveUseCaseProvider, cameraPresetUseCaseProvider, dbCameraUseCaseProvider);
  }

  public static CameraOverviewViewModel.Factory provideInstance(ViewModelModule module,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<CameraMoveUseCase> cameraMoveUseCaseProvider,
      Provider<CameraPresetUseCase> cameraPresetUseCaseProvider,
      Provider<DBCameraUseCase> dbCameraUseCaseProvider) {
    // Java evaluates arguments left to right, so the providers are asked in the order event
    // receiver, move, preset, database. A provider that throws stops the chain before the module
    // is reached.
    return proxyProvideCameraOverviewViewModel(module, eventReceiverProvider.get(), cameraMoveUseCaseProvider.get(), cameraPresetUseCaseProvider.get(), dbCameraUseCaseProvider.get());
  }

  public static ViewModelModule_ProvideCameraOverviewViewModelFactory create(ViewModelModule module,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<CameraMoveUseCase> cameraMoveUseCaseProvider,
      Provider<CameraPresetUseCase> cameraPresetUseCaseProvider,
      Provider<DBCameraUseCase> dbCameraUseCaseProvider) {
    return new ViewModelModule_ProvideCameraOverviewViewModelFactory(module, eventReceiverProvider, cameraMoveUseCaseProvider, cameraPresetUseCaseProvider, dbCameraUseCaseProvider);
  }

  public static CameraOverviewViewModel.Factory proxyProvideCameraOverviewViewModel(
      ViewModelModule instance, EventReceiver eventReceiver, CameraMoveUseCase cmuc,
      CameraPresetUseCase cpuc, DBCameraUseCase dbcuc) {
    // If the module method returns null, this throws a NullPointerException carrying this message,
    // so a null factory never reaches the caller.
    return Preconditions.checkNotNull(instance.provideCameraOverviewViewModel(eventReceiver, cmuc, cpuc, dbcuc), "Cannot return null from a non-@Nullable @Provides method");
  }
}
