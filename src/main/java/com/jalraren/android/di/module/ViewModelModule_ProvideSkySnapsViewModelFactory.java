/*
 * Supplies SkySnapsViewModel.Factory objects by holding a ViewModelModule and five Providers, from
 * the device database use case through the sky-snap database use case. get() hands them to
 * provideInstance, which resolves each in declaration order. The proxy method then calls
 * provideSkySnapsViewModel and rejects a null result. create builds the same object as the
 * constructor, and no result is cached between get() calls.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.delete_device.DeleteDeviceUseCase;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase;
import com.jalraren.android.domain.interactor.db.devices.sky_snap.DBSkySnapUseCase;
import com.jalraren.android.receiver.event.EventReceiver;
import com.jalraren.android.receiver.network.NetworkReceiver;
import com.jalraren.android.ui.fragment.device.sky_snaps.SkySnapsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideSkySnapsViewModelFactory implements Factory<SkySnapsViewModel.Factory> {
  private final ViewModelModule module;

  /**
   * The device database use case is the first argument here, ahead of the receivers. The same
   * order must hold in every signature and in the module method.
   */
  private final Provider<DBDeviceUseCase> dbDeviceUseCaseProvider;

  private final Provider<NetworkReceiver> networkReceiverProvider;

  private final Provider<EventReceiver> eventReceiverProvider;

  private final Provider<DeleteDeviceUseCase> deleteDeviceUseCaseProvider;

  private final Provider<DBSkySnapUseCase> dbSkySnapUseCaseProvider;

  /**
   * Only stores references. Null arguments are not rejected until get() uses them.
   */
  public ViewModelModule_ProvideSkySnapsViewModelFactory(ViewModelModule module,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<DeleteDeviceUseCase> deleteDeviceUseCaseProvider,
      Provider<DBSkySnapUseCase> dbSkySnapUseCaseProvider) {
    this.module = module;
    this.dbDeviceUseCaseProvider = dbDeviceUseCaseProvider;
    this.networkReceiverProvider = networkReceiverProvider;
    this.eventReceiverProvider = eventReceiverProvider;
    this.deleteDeviceUseCaseProvider = deleteDeviceUseCaseProvider;
    this.dbSkySnapUseCaseProvider = dbSkySnapUseCaseProvider;
  }

  @Override
  public SkySnapsViewModel.Factory get() {
    // Passes the stored fields straight to the static method, so both entry points share one code
    // path.
    return provideInstance(module, dbDeviceUseCaseProvider, networkReceiverProvider, eventReceiverProvider, deleteDeviceUseCaseProvider, dbSkySnapUseCaseProvider);
  }

  public static SkySnapsViewModel.Factory provideInstance(ViewModelModule module,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<DeleteDeviceUseCase> deleteDeviceUseCaseProvider,
      Provider<DBSkySnapUseCase> dbSkySnapUseCaseProvider) {
    // Left-to-right evaluation asks the device use case Provider first and the sky-snap Provider
    // last. An exception from any of them skips the rest and the module call.
    return proxyProvideSkySnapsViewModel(module, dbDeviceUseCaseProvider.get(), networkReceiverProvider.get(), eventReceiverProvider.get(), deleteDeviceUseCaseProvider.get(), dbSkySnapUseCaseProvider.get());
  }

  public static ViewModelModule_ProvideSkySnapsViewModelFactory create(ViewModelModule module,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<DeleteDeviceUseCase> deleteDeviceUseCaseProvider,
      Provider<DBSkySnapUseCase> dbSkySnapUseCaseProvider) {
    return new ViewModelModule_ProvideSkySnapsViewModelFactory(module, dbDeviceUseCaseProvider, networkReceiverProvider, eventReceiverProvider, deleteDeviceUseCaseProvider, dbSkySnapUseCaseProvider);
  }

  public static SkySnapsViewModel.Factory proxyProvideSkySnapsViewModel(ViewModelModule instance,
      DBDeviceUseCase dbDeviceUseCase, NetworkReceiver networkReceiver,
      EventReceiver eventReceiver, DeleteDeviceUseCase deleteDeviceUseCase,
      DBSkySnapUseCase dbSkySnapUseCase) {
    // The module receives the five resolved objects in order. A null return becomes a
    // NullPointerException with this message, so get() never yields null.
    return Preconditions.checkNotNull(instance.provideSkySnapsViewModel(dbDeviceUseCase, networkReceiver, eventReceiver, deleteDeviceUseCase, dbSkySnapUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
