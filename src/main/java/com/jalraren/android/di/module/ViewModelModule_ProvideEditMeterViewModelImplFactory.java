/*
 * Produces an EditMeterViewModel.Factory by calling ViewModelModule.provideEditMeterViewModelImpl
 * with a network receiver, an event receiver, device and groups database use cases and an
 * edit-meter use case. get() passes control to the static provideInstance, which unwraps each
 * Provider. The values then go to proxyProvideEditMeterViewModelImpl, which calls the module. The
 * static methods let a caller that already holds a module and providers, or the resolved values
 * themselves, build the factory without an instance of this class.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.edit_meter.EditMeterUseCase;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase;
import com.jalraren.android.domain.interactor.db.groups.DBGroupsUseCase;
import com.jalraren.android.receiver.event.EventReceiver;
import com.jalraren.android.receiver.network.NetworkReceiver;
import com.jalraren.android.ui.activity.edit.meter.EditMeterViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideEditMeterViewModelImplFactory implements Factory<EditMeterViewModel.Factory> {
  private final ViewModelModule module;

  private final Provider<NetworkReceiver> networkReceiverProvider;

  private final Provider<EventReceiver> eventReceiverProvider;

  private final Provider<DBDeviceUseCase> dbDeviceUseCaseProvider;

  private final Provider<DBGroupsUseCase> dbGroupsUseCaseProvider;

  private final Provider<EditMeterUseCase> editMeterUseCaseProvider;

  /**
   * Keeps references only, so no provider is asked for a value until get() runs, and building this
   * object constructs no dependency.
   */
  public ViewModelModule_ProvideEditMeterViewModelImplFactory(ViewModelModule module,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<DBGroupsUseCase> dbGroupsUseCaseProvider,
      Provider<EditMeterUseCase> editMeterUseCaseProvider) {
    this.module = module;
    this.networkReceiverProvider = networkReceiverProvider;
    this.eventReceiverProvider = eventReceiverProvider;
    this.dbDeviceUseCaseProvider = dbDeviceUseCaseProvider;
    this.dbGroupsUseCaseProvider = dbGroupsUseCaseProvider;
    this.editMeterUseCaseProvider = editMeterUseCaseProvider;
  }

  @Override
  public EditMeterViewModel.Factory get() {
    return provideInstance(module, networkReceiverProvider, eventReceiverProvider, dbDeviceUseCaseProvider, dbGroupsUseCaseProvider, editMeterUseCaseProvider);
  }

  public static EditMeterViewModel.Factory provideInstance(ViewModelModule module,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<DBGroupsUseCase> dbGroupsUseCaseProvider,
      Provider<EditMeterUseCase> editMeterUseCaseProvider) {
    // The five providers are resolved in argument order, left to right. Each call to get()
    // resolves them again rather than reusing earlier values.
    return proxyProvideEditMeterViewModelImpl(module, networkReceiverProvider.get(), eventReceiverProvider.get(), dbDeviceUseCaseProvider.get(), dbGroupsUseCaseProvider.get(), editMeterUseCaseProvider.get());
  }

  public static ViewModelModule_ProvideEditMeterViewModelImplFactory create(ViewModelModule module,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<DBGroupsUseCase> dbGroupsUseCaseProvider,
      Provider<EditMeterUseCase> editMeterUseCaseProvider) {
    // Static method equivalent to calling the constructor with the same six arguments.
    return new ViewModelModule_ProvideEditMeterViewModelImplFactory(module, networkReceiverProvider, eventReceiverProvider, dbDeviceUseCaseProvider, dbGroupsUseCaseProvider, editMeterUseCaseProvider);
  }

  public static EditMeterViewModel.Factory proxyProvideEditMeterViewModelImpl(
      ViewModelModule instance, NetworkReceiver networkReceiver, EventReceiver eventReceiver,
      DBDeviceUseCase dbduc, DBGroupsUseCase dbguc, EditMeterUseCase emuc) {
    // A null from the module method becomes a NullPointerException with this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(instance.provideEditMeterViewModelImpl(networkReceiver, eventReceiver, dbduc, dbguc, emuc), "Cannot return null from a non-@Nullable @Provides method");
  }
}
