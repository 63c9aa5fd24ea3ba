/*
 * Builds a NewSkySnapViewModel.Factory from six dependencies: network and event receivers, a
 * delete-device use case, the device and sky-snap database use cases, and the sky-snap API use
 * case. The providers are captured at construction. Every get() resolves all six and passes them
 * to the module's provideNewSkySnapViewModel, then rejects a null result. The argument order
 * network, event, delete, device DB, sky-snap DB, sky-snap API is the same in every member and
 * must match the module method. Nothing is memoised, so each get() produces a fresh module call.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.delete_device.DeleteDeviceUseCase;
import com.jalraren.android.domain.interactor.api.sky_snap.SkySnapUseCase;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase;
import com.jalraren.android.domain.interactor.db.devices.sky_snap.DBSkySnapUseCase;
import com.jalraren.android.receiver.event.EventReceiver;
import com.jalraren.android.receiver.network.NetworkReceiver;
import com.jalraren.android.ui.activity.details_activities.sky_snap.NewSkySnapViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideNewSkySnapViewModelFactory implements Factory<NewSkySnapViewModel.Factory> {
  /**
   * The module that builds the factory; it is stored once and reused for every get().
   */
  private final ViewModelModule module;

  /**
   * Stored unresolved so each get() obtains its receiver at call time. A null provider is not
   * caught here and surfaces as a NullPointerException inside provideInstance.
   */
  private final Provider<NetworkReceiver> networkReceiverProvider;

  private final Provider<EventReceiver> eventReceiverProvider;

  private final Provider<DeleteDeviceUseCase> deleteDeviceUseCaseProvider;

  private final Provider<DBDeviceUseCase> dbDeviceUseCaseProvider;

  /**
   * The database-backed sky-snap use case, distinct from the API-backed one stored below; both are
   * passed, in this order, to the module.
   */
  private final Provider<DBSkySnapUseCase> dbSkySnapUseCaseProvider;

  private final Provider<SkySnapUseCase> skySnapUseCaseProvider;

  public ViewModelModule_ProvideNewSkySnapViewModelFactory(ViewModelModule module,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<DeleteDeviceUseCase> deleteDeviceUseCaseProvider,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<DBSkySnapUseCase> dbSkySnapUseCaseProvider,
      Provider<SkySnapUseCase> skySnapUseCaseProvider) {
    this.module = module;
    this.networkReceiverProvider = networkReceiverProvider;
    this.eventReceiverProvider = eventReceiverProvider;
    this.deleteDeviceUseCaseProvider = deleteDeviceUseCaseProvider;
    this.dbDeviceUseCaseProvider = dbDeviceUseCaseProvider;
    this.dbSkySnapUseCaseProvider = dbSkySnapUseCaseProvider;
    this.skySnapUseCaseProvider = skySnapUseCaseProvider;
  }

  @Override
  public NewSkySnapViewModel.Factory get() {
    // Delegates to the static builder so instance and static callers share a single path.
    return provideInstance(module, networkReceiverProvider, eventReceiverProvider, deleteDeviceUseCaseProvider, dbDeviceUseCaseProvider, dbSkySnapUseCaseProvider, skySnapUseCaseProvider);
  }

  public static NewSkySnapViewModel.Factory provideInstance(ViewModelModule module,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<DeleteDeviceUseCase> deleteDeviceUseCaseProvider,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<DBSkySnapUseCase> dbSkySnapUseCaseProvider,
      Provider<SkySnapUseCase> skySnapUseCaseProvider) {
    // Resolves all six providers left to right before calling the module. An exception from any
    // provider aborts the call, and no partial result is returned.
    return proxyProvideNewSkySnapViewModel(module, networkReceiverProvider.get(), eventReceiverProvider.get(), deleteDeviceUseCaseProvider.get(), dbDeviceUseCaseProvider.get(), dbSkySnapUseCaseProvider.get(), skySnapUseCaseProvider.get());
  }

  /**
   * Static constructor equivalent; callers must supply providers in the same six-argument order.
   */
  public static ViewModelModule_ProvideNewSkySnapViewModelFactory create(ViewModelModule module,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<DeleteDeviceUseCase> deleteDeviceUseCaseProvider,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<DBSkySnapUseCase> dbSkySnapUseCaseProvider,
      Provider<SkySnapUseCase> skySnapUseCaseProvider) {
    return new ViewModelModule_ProvideNewSkySnapViewModelFactory(module, networkReceiverProvider, eventReceiverProvider, deleteDeviceUseCaseProvider, dbDeviceUseCaseProvider, dbSkySnapUseCaseProvider, skySnapUseCaseProvider);
  }

  public static NewSkySnapViewModel.Factory proxyProvideNewSkySnapViewModel(ViewModelModule instance,
      NetworkReceiver networkReceiver, EventReceiver eventReceiver, DeleteDeviceUseCase dduc,
      DBDeviceUseCase dbduc, DBSkySnapUseCase dbssuc, SkySnapUseCase ssuc) {
    // In the module call, dbssuc is the sky-snap DB use case and ssuc the sky-snap API use case. A
    // null return is replaced by a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideNewSkySnapViewModel(networkReceiver, eventReceiver, dduc, dbduc, dbssuc, ssuc), "Cannot return null from a non-@Nullable @Provides method");
  }
}
