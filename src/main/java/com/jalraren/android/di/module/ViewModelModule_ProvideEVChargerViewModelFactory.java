/*
 * Supplies an EVChargerViewModel.Factory by calling ViewModelModule.provideEVChargerViewModel with
 * six dependencies. They are a network receiver, an event receiver, a delete-device use case, the
 * device and EV charger database use cases, and an EV charger API use case. The factory holds only
 * providers, so no dependency is built until get() runs. get() delegates to provideInstance, which
 * resolves the six providers in declaration order. It forwards the values to
 * proxyProvideEVChargerViewModel, the one place that calls the module and checks its result for
 * null.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.delete_device.DeleteDeviceUseCase;
import com.jalraren.android.domain.interactor.api.ev_charger.EVChargerUseCase;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase;
import com.jalraren.android.domain.interactor.db.devices.ev_charger.DBEVChargerUseCase;
import com.jalraren.android.receiver.event.EventReceiver;
import com.jalraren.android.receiver.network.NetworkReceiver;
import com.jalraren.android.ui.activity.details_activities.ev_charger.EVChargerViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideEVChargerViewModelFactory implements Factory<EVChargerViewModel.Factory> {
  /**
   * The module instance whose provideEVChargerViewModel method builds the result; it is called
   * afresh on each get().
   */
  private final ViewModelModule module;

  private final Provider<NetworkReceiver> networkReceiverProvider;

  private final Provider<EventReceiver> eventReceiverProvider;

  private final Provider<DeleteDeviceUseCase> deleteDeviceUseCaseProvider;

  private final Provider<DBDeviceUseCase> dbDeviceUseCaseProvider;

  private final Provider<DBEVChargerUseCase> dbEVChargerUseCaseProvider;

  private final Provider<EVChargerUseCase> evChargerUseCaseProvider;

  /**
   * Parameters are positional and must match create() and provideInstance. Each has a distinct
   * type, so a swapped pair fails to compile rather than wiring the wrong object.
   */
  public ViewModelModule_ProvideEVChargerViewModelFactory(ViewModelModule module,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<DeleteDeviceUseCase> deleteDeviceUseCaseProvider,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<DBEVChargerUseCase> dbEVChargerUseCaseProvider,
      Provider<EVChargerUseCase> evChargerUseCaseProvider) {
    this.module = module;
    this.networkReceiverProvider = networkReceiverProvider;
    this.eventReceiverProvider = eventReceiverProvider;
    this.deleteDeviceUseCaseProvider = deleteDeviceUseCaseProvider;
    this.dbDeviceUseCaseProvider = dbDeviceUseCaseProvider;
    this.dbEVChargerUseCaseProvider = dbEVChargerUseCaseProvider;
    this.evChargerUseCaseProvider = evChargerUseCaseProvider;
  }

  @Override
  public EVChargerViewModel.Factory get() {
    return provideInstance(module, networkReceiverProvider, eventReceiverProvider, deleteDeviceUseCaseProvider, dbDeviceUseCaseProvider, dbEVChargerUseCaseProvider, evChargerUseCaseProvider);
  }

  public static EVChargerViewModel.Factory provideInstance(ViewModelModule module,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<DeleteDeviceUseCase> deleteDeviceUseCaseProvider,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<DBEVChargerUseCase> dbEVChargerUseCaseProvider,
      Provider<EVChargerUseCase> evChargerUseCaseProvider) {
    // Resolution order is network receiver, event receiver, delete use case, device database, EV
    // charger database, then EV charger API. If, say, the third provider throws, the last three
    // are never asked and the module is not called.
    return proxyProvideEVChargerViewModel(module, networkReceiverProvider.get(), eventReceiverProvider.get(), deleteDeviceUseCaseProvider.get(), dbDeviceUseCaseProvider.get(), dbEVChargerUseCaseProvider.get(), evChargerUseCaseProvider.get());
  }

  public static ViewModelModule_ProvideEVChargerViewModelFactory create(
      ViewModelModule module, Provider<NetworkReceiver> networkReceiverProvider,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<DeleteDeviceUseCase> deleteDeviceUseCaseProvider,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<DBEVChargerUseCase> dbEVChargerUseCaseProvider,
      Provider<EVChargerUseCase> evChargerUseCaseProvider) {
    // Only stores the providers; callers that need the value must call get() on the returned
    // object.
    return new ViewModelModule_ProvideEVChargerViewModelFactory(module, networkReceiverProvider, eventReceiverProvider, deleteDeviceUseCaseProvider, dbDeviceUseCaseProvider, dbEVChargerUseCaseProvider, evChargerUseCaseProvider);
  }

  public static EVChargerViewModel.Factory proxyProvideEVChargerViewModel(ViewModelModule instance,
      NetworkReceiver networkReceiver, EventReceiver eventReceiver,
      DeleteDeviceUseCase deleteDeviceUseCase, DBDeviceUseCase dbDeviceUseCase,
      DBEVChargerUseCase dbEVChargerUseCase, EVChargerUseCase evChargerUseCase) {
    // Callers holding ready-made dependencies can use this directly and skip the providers; a null
    // from the module still ends in NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideEVChargerViewModel(networkReceiver, eventReceiver, deleteDeviceUseCase, dbDeviceUseCase, dbEVChargerUseCase, evChargerUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
