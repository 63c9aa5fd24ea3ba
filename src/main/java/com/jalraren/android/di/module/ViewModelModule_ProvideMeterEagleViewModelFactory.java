/*
 * Supplies a MeterEagleViewModel.Factory built from six collaborators: network and event
 * receivers, a delete-device use case, device and meter database use cases, and a meters-data use
 * case. The constructor stores the six providers, and each get() resolves all of them and hands
 * the values to the module's provideMeterEagleViewModel, returning its non-null result. The order
 * network, event, delete, device DB, meter DB, meters data is the same in the constructor, create,
 * provideInstance and the proxy. It must stay aligned with the module method's parameters, because
 * two of them could not be told apart by type if swapped carelessly in a caller.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.delete_device.DeleteDeviceUseCase;
import com.jalraren.android.domain.interactor.api.meters_data.MetersDataUseCase;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase;
import com.jalraren.android.domain.interactor.db.devices.meter.DBMeterUseCase;
import com.jalraren.android.receiver.event.EventReceiver;
import com.jalraren.android.receiver.network.NetworkReceiver;
import com.jalraren.android.ui.activity.details_activities.meter.MeterEagleViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideMeterEagleViewModelFactory implements Factory<MeterEagleViewModel.Factory> {
  /**
   * Owner of provideMeterEagleViewModel; the same module object serves every get() call.
   */
  private final ViewModelModule module;

  /**
   * Providers are kept instead of resolved values so that each get() obtains instances at call
   * time. A null provider is not rejected here and only fails with a NullPointerException at the
   * first get().
   */
  private final Provider<NetworkReceiver> networkReceiverProvider;

  private final Provider<EventReceiver> eventReceiverProvider;

  private final Provider<DeleteDeviceUseCase> deleteDeviceUseCaseProvider;

  private final Provider<DBDeviceUseCase> dbDeviceUseCaseProvider;

  private final Provider<DBMeterUseCase> dbMeterUseCaseProvider;

  private final Provider<MetersDataUseCase> metersDataUseCaseProvider;

  public ViewModelModule_ProvideMeterEagleViewModelFactory(ViewModelModule module,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<DeleteDeviceUseCase> deleteDeviceUseCaseProvider,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<DBMeterUseCase> dbMeterUseCaseProvider,
      Provider<MetersDataUseCase> metersDataUseCaseProvider) {
    this.module = module;
    this.networkReceiverProvider = networkReceiverProvider;
    this.eventReceiverProvider = eventReceiverProvider;
    this.deleteDeviceUseCaseProvider = deleteDeviceUseCaseProvider;
    this.dbDeviceUseCaseProvider = dbDeviceUseCaseProvider;
    this.dbMeterUseCaseProvider = dbMeterUseCaseProvider;
    this.metersDataUseCaseProvider = metersDataUseCaseProvider;
  }

  @Override
  public MeterEagleViewModel.Factory get() {
    // Reuses the static path, so instance and static callers follow one code path.
    return provideInstance(module, networkReceiverProvider, eventReceiverProvider, deleteDeviceUseCaseProvider, dbDeviceUseCaseProvider, dbMeterUseCaseProvider, metersDataUseCaseProvider);
  }

  public static MeterEagleViewModel.Factory provideInstance(ViewModelModule module,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<DeleteDeviceUseCase> deleteDeviceUseCaseProvider,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<DBMeterUseCase> dbMeterUseCaseProvider,
      Provider<MetersDataUseCase> metersDataUseCaseProvider) {
    // All six providers are resolved in argument order before the module is called. An exception
    // from a later provider therefore arrives after the earlier dependencies have already been
    // obtained.
    return proxyProvideMeterEagleViewModel(module, networkReceiverProvider.get(), eventReceiverProvider.get(), deleteDeviceUseCaseProvider.get(), dbDeviceUseCaseProvider.get(), dbMeterUseCaseProvider.get(), metersDataUseCaseProvider.get());
  }

  /**
   * A static equivalent of the constructor with the same argument order; it adds no checks of its
   * own.
   */
  public static ViewModelModule_ProvideMeterEagleViewModelFactory create(ViewModelModule module,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<DeleteDeviceUseCase> deleteDeviceUseCaseProvider,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<DBMeterUseCase> dbMeterUseCaseProvider,
      Provider<MetersDataUseCase> metersDataUseCaseProvider) {
    return new ViewModelModule_ProvideMeterEagleViewModelFactory(module, networkReceiverProvider, eventReceiverProvider, deleteDeviceUseCaseProvider, dbDeviceUseCaseProvider, dbMeterUseCaseProvider, metersDataUseCaseProvider);
  }

  public static MeterEagleViewModel.Factory proxyProvideMeterEagleViewModel(ViewModelModule instance,
      NetworkReceiver networkReceiver, EventReceiver eventReceiver, DeleteDeviceUseCase dduc,
      DBDeviceUseCase dbduc, DBMeterUseCase dbmuc, MetersDataUseCase mduc) {
    // In the module call, dduc is the delete-device use case, dbduc the device DB use case, dbmuc
    // the meter DB use case and mduc the meters-data use case. A null result becomes a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideMeterEagleViewModel(networkReceiver, eventReceiver, dduc, dbduc, dbmuc, mduc), "Cannot return null from a non-@Nullable @Provides method");
  }
}
