/*
 * Produces an EditDeviceViewModel.Factory by calling
 * ViewModelModule.provideEditDeviceViewModelImpl with a network receiver, an event receiver,
 * device and groups database use cases and an edit-device use case. get() hands off to the static
 * provideInstance, which resolves each Provider and passes the plain values to
 * proxyProvideEditDeviceViewModelImpl. That method is the one place the module is called. Nothing
 * is cached here, so each get() resolves all five providers and calls the module again.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.edit_device.EditDeviceUseCase;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase;
import com.jalraren.android.domain.interactor.db.groups.DBGroupsUseCase;
import com.jalraren.android.receiver.event.EventReceiver;
import com.jalraren.android.receiver.network.NetworkReceiver;
import com.jalraren.android.ui.activity.edit.device.EditDeviceViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideEditDeviceViewModelImplFactory implements Factory<EditDeviceViewModel.Factory> {
  private final ViewModelModule module;

  private final Provider<NetworkReceiver> networkReceiverProvider;

  private final Provider<EventReceiver> eventReceiverProvider;

  private final Provider<DBDeviceUseCase> dbDeviceUseCaseProvider;

  private final Provider<DBGroupsUseCase> dbGroupsUseCaseProvider;

  private final Provider<EditDeviceUseCase> editDeviceUseCaseProvider;

  /**
   * Stores the module and the providers without null checks, so a null one fails only later, as a
   * NullPointerException when get() dereferences it.
   */
  public ViewModelModule_ProvideEditDeviceViewModelImplFactory(ViewModelModule module,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<DBGroupsUseCase> dbGroupsUseCaseProvider,
      Provider<EditDeviceUseCase> editDeviceUseCaseProvider) {
    this.module = module;
    this.networkReceiverProvider = networkReceiverProvider;
    this.eventReceiverProvider = eventReceiverProvider;
    this.dbDeviceUseCaseProvider = dbDeviceUseCaseProvider;
    this.dbGroupsUseCaseProvider = dbGroupsUseCaseProvider;
    this.editDeviceUseCaseProvider = editDeviceUseCaseProvider;
  }

  @Override
  public EditDeviceViewModel.Factory get() {
    return provideInstance(module, networkReceiverProvider, eventReceiverProvider, dbDeviceUseCaseProvider, dbGroupsUseCaseProvider, editDeviceUseCaseProvider);
  }

  public static EditDeviceViewModel.Factory provideInstance(ViewModelModule module,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<DBGroupsUseCase> dbGroupsUseCaseProvider,
      Provider<EditDeviceUseCase> editDeviceUseCaseProvider) {
    // Java evaluates arguments left to right, so the providers are asked in parameter order,
    // network receiver first and edit-device use case last. If one of them throws, the later ones
    // are never asked.
    return proxyProvideEditDeviceViewModelImpl(module, networkReceiverProvider.get(), eventReceiverProvider.get(), dbDeviceUseCaseProvider.get(), dbGroupsUseCaseProvider.get(), editDeviceUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same six arguments in the same order.
   */
  public static ViewModelModule_ProvideEditDeviceViewModelImplFactory create(ViewModelModule module,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<DBGroupsUseCase> dbGroupsUseCaseProvider,
      Provider<EditDeviceUseCase> editDeviceUseCaseProvider) {
    return new ViewModelModule_ProvideEditDeviceViewModelImplFactory(module, networkReceiverProvider, eventReceiverProvider, dbDeviceUseCaseProvider, dbGroupsUseCaseProvider, editDeviceUseCaseProvider);
  }

  public static EditDeviceViewModel.Factory proxyProvideEditDeviceViewModelImpl(
      ViewModelModule instance, NetworkReceiver networkReceiver, EventReceiver eventReceiver,
      DBDeviceUseCase dbduc, DBGroupsUseCase dbguc, EditDeviceUseCase educ) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // method returns null, so get() never hands back null.
    return Preconditions.checkNotNull(instance.provideEditDeviceViewModelImpl(networkReceiver, eventReceiver, dbduc, dbguc, educ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
