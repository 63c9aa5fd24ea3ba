/*
 * Supplies an EVChargersViewModel.Factory by calling ViewModelModule.provideEVChargersViewModel
 * with six dependencies. Compared with the EVChargerViewModel factory, the device database use
 * case comes first here, and a load shed use case takes the place of the EV charger API use case.
 * The order must match the module method's parameters. The constructor and create() keep only
 * providers, get() runs provideInstance to resolve them, and proxyProvideEVChargersViewModel calls
 * the module and rejects a null return.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.delete_device.DeleteDeviceUseCase;
import com.jalraren.android.domain.interactor.api.load_shed.LoadShedUseCase;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase;
import com.jalraren.android.domain.interactor.db.devices.ev_charger.DBEVChargerUseCase;
import com.jalraren.android.receiver.event.EventReceiver;
import com.jalraren.android.receiver.network.NetworkReceiver;
import com.jalraren.android.ui.fragment.device.ev_chargers.EVChargersViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideEVChargersViewModelFactory implements Factory<EVChargersViewModel.Factory> {
  /**
   * Module whose provideEVChargersViewModel method is invoked on each get(); this class adds no
   * caching of its own.
   */
  private final ViewModelModule module;

  private final Provider<DBDeviceUseCase> dbDeviceUseCaseProvider;

  private final Provider<NetworkReceiver> networkReceiverProvider;

  private final Provider<EventReceiver> eventReceiverProvider;

  private final Provider<DeleteDeviceUseCase> deleteDeviceUseCaseProvider;

  private final Provider<DBEVChargerUseCase> dbEVChargerUseCaseProvider;

  /**
   * Of the six dependencies, the only one that EVChargerViewModel's factory does not take; it is
   * resolved last.
   */
  private final Provider<LoadShedUseCase> loadShedUseCaseProvider;

  public ViewModelModule_ProvideEVChargersViewModelFactory(ViewModelModule module,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<DeleteDeviceUseCase> deleteDeviceUseCaseProvider,
      Provider<DBEVChargerUseCase> dbEVChargerUseCaseProvider,
      Provider<LoadShedUseCase> loadShedUseCaseProvider) {
    this.module = module;
    this.dbDeviceUseCaseProvider = dbDeviceUseCaseProvider;
    this.networkReceiverProvider = networkReceiverProvider;
    this.eventReceiverProvider = eventReceiverProvider;
    this.deleteDeviceUseCaseProvider = deleteDeviceUseCaseProvider;
    this.dbEVChargerUseCaseProvider = dbEVChargerUseCaseProvider;
    this.loadShedUseCaseProvider = loadShedUseCaseProvider;
  }

  @Override
  public EVChargersViewModel.Factory get() {
    // Each call produces a fresh round of provider lookups followed by one module call.
    return provideInstance(module, dbDeviceUseCaseProvider, networkReceiverProvider, eventReceiverProvider, deleteDeviceUseCaseProvider, dbEVChargerUseCaseProvider, loadShedUseCaseProvider);
  }

  public static EVChargersViewModel.Factory provideInstance(ViewModelModule module,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<DeleteDeviceUseCase> deleteDeviceUseCaseProvider,
      Provider<DBEVChargerUseCase> dbEVChargerUseCaseProvider,
      Provider<LoadShedUseCase> loadShedUseCaseProvider) {
    // Providers are read left to right, device database first and load shed last; an exception
    // from one skips the rest and the module call.
    return proxyProvideEVChargersViewModel(module, dbDeviceUseCaseProvider.get(), networkReceiverProvider.get(), eventReceiverProvider.get(), deleteDeviceUseCaseProvider.get(), dbEVChargerUseCaseProvider.get(), loadShedUseCaseProvider.get());
  }

  public static ViewModelModule_ProvideEVChargersViewModelFactory create(
      ViewModelModule module, Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<DeleteDeviceUseCase> deleteDeviceUseCaseProvider,
      Provider<DBEVChargerUseCase> dbEVChargerUseCaseProvider,
      Provider<LoadShedUseCase> loadShedUseCaseProvider) {
    // No provider is consulted here, so a provider that would fail does so only at the first
    // get().
    return new ViewModelModule_ProvideEVChargersViewModelFactory(module, dbDeviceUseCaseProvider, networkReceiverProvider, eventReceiverProvider, deleteDeviceUseCaseProvider, dbEVChargerUseCaseProvider, loadShedUseCaseProvider);
  }

  public static EVChargersViewModel.Factory proxyProvideEVChargersViewModel(
      ViewModelModule instance, DBDeviceUseCase dbDeviceUseCase,
      NetworkReceiver networkReceiver, EventReceiver eventReceiver,
      DeleteDeviceUseCase deleteDeviceUseCase, DBEVChargerUseCase dbEVChargerUseCase,
      LoadShedUseCase loadShedUseCase) {
    // checkNotNull returns the module's result unchanged when it is non-null and throws
    // NullPointerException with this message otherwise.
    return Preconditions.checkNotNull(instance.provideEVChargersViewModel(dbDeviceUseCase, networkReceiver, eventReceiver, deleteDeviceUseCase, dbEVChargerUseCase, loadShedUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
