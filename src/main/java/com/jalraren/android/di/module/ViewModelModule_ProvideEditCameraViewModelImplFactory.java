/*
 * Supplies an EditCameraViewModel.Factory by calling
 * ViewModelModule.provideEditCameraViewModelImpl with five dependencies. They are a network
 * receiver, an event receiver, device and group database use cases, and a camera editing use case.
 * The class stores the module and five providers. get() hands them to provideInstance, which
 * resolves each provider once per call in that order and passes the values to
 * proxyProvideEditCameraViewModelImpl. That method is the only caller of the module here and turns
 * a null result into a NullPointerException.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.edit_camera.EditCameraUseCase;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase;
import com.jalraren.android.domain.interactor.db.groups.DBGroupsUseCase;
import com.jalraren.android.receiver.event.EventReceiver;
import com.jalraren.android.receiver.network.NetworkReceiver;
import com.jalraren.android.ui.activity.edit.camera.EditCameraViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideEditCameraViewModelImplFactory implements Factory<EditCameraViewModel.Factory> {
  private final ViewModelModule module;

  private final Provider<NetworkReceiver> networkReceiverProvider;

  private final Provider<EventReceiver> eventReceiverProvider;

  private final Provider<DBDeviceUseCase> dbDeviceUseCaseProvider;

  private final Provider<DBGroupsUseCase> dbGroupsUseCaseProvider;

  private final Provider<EditCameraUseCase> editCameraUseCaseProvider;

  /**
   * Arguments are only stored, so constructing this object asks no provider for a value.
   */
  public ViewModelModule_ProvideEditCameraViewModelImplFactory(ViewModelModule module,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<DBGroupsUseCase> dbGroupsUseCaseProvider,
      Provider<EditCameraUseCase> editCameraUseCaseProvider) {
    this.module = module;
    this.networkReceiverProvider = networkReceiverProvider;
    this.eventReceiverProvider = eventReceiverProvider;
    this.dbDeviceUseCaseProvider = dbDeviceUseCaseProvider;
    this.dbGroupsUseCaseProvider = dbGroupsUseCaseProvider;
    this.editCameraUseCaseProvider = editCameraUseCaseProvider;
  }

  @Override
  public EditCameraViewModel.Factory get() {
    // Nothing is cached, so every get() repeats all five provider lookups and one module call.
    return provideInstance(module, networkReceiverProvider, eventReceiverProvider, dbDeviceUseCaseProvider, dbGroupsUseCaseProvider, editCameraUseCaseProvider);
  }

  public static EditCameraViewModel.Factory provideInstance(ViewModelModule module,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<DBGroupsUseCase> dbGroupsUseCaseProvider,
      Provider<EditCameraUseCase> editCameraUseCaseProvider) {
    // Left-to-right evaluation fixes the order: network, event, device database, groups database,
    // then camera editing. If one provider throws, the later ones and the module are skipped.
    return proxyProvideEditCameraViewModelImpl(module, networkReceiverProvider.get(), eventReceiverProvider.get(), dbDeviceUseCaseProvider.get(), dbGroupsUseCaseProvider.get(), editCameraUseCaseProvider.get());
  }

  public static ViewModelModule_ProvideEditCameraViewModelImplFactory create(
      ViewModelModule module, Provider<NetworkReceiver> networkReceiverProvider,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<DBGroupsUseCase> dbGroupsUseCaseProvider,
      Provider<EditCameraUseCase> editCameraUseCaseProvider) {
    // Behaves like the constructor and likewise resolves nothing; it gives callers a static entry
    // point.
    return new ViewModelModule_ProvideEditCameraViewModelImplFactory(module, networkReceiverProvider, eventReceiverProvider, dbDeviceUseCaseProvider, dbGroupsUseCaseProvider, editCameraUseCaseProvider);
  }

  public static EditCameraViewModel.Factory proxyProvideEditCameraViewModelImpl(
      ViewModelModule instance, NetworkReceiver networkReceiver,
      EventReceiver eventReceiver, DBDeviceUseCase dbDeviceUseCase,
      DBGroupsUseCase dbGroupsUseCase, EditCameraUseCase editCameraUseCase) {
    // A null from provideEditCameraViewModelImpl becomes a NullPointerException with this message
    // instead of reaching the caller.
    return Preconditions.checkNotNull(instance.provideEditCameraViewModelImpl(networkReceiver, eventReceiver, dbDeviceUseCase, dbGroupsUseCase, editCameraUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
