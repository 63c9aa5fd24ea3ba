/*
 * Produces a NewSnapOverviewViewModel.Factory from four dependencies: an event receiver, a device
 * dimmer use case, a device relay use case and the sky-snap database use case. The providers are
 * stored at construction. Each get() resolves them in that order and passes the values to the
 * module's provideNewSnapOverviewViewModel, returning only a non-null result. Every entry point
 * (the constructor, create, provideInstance and the proxy) uses the same four-argument order,
 * which must stay aligned with the module method.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.device_dimmer.DeviceDimmerUseCase;
import com.jalraren.android.domain.interactor.api.device_relay.DeviceRelayUseCase;
import com.jalraren.android.domain.interactor.db.devices.sky_snap.DBSkySnapUseCase;
import com.jalraren.android.receiver.event.EventReceiver;
import com.jalraren.android.ui.fragment.overview.sky_snap.NewSnapOverviewViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideNewSnapOverviewViewModelFactory implements Factory<NewSnapOverviewViewModel.Factory> {
  /**
   * Module that owns provideNewSnapOverviewViewModel; it is reused for every get().
   */
  private final ViewModelModule module;

  private final Provider<EventReceiver> eventReceiverProvider;

  private final Provider<DeviceDimmerUseCase> deviceDimmerUseCaseProvider;

  private final Provider<DeviceRelayUseCase> deviceRelayUseCaseProvider;

  /**
   * Despite its shorter name, this provider yields a DBSkySnapUseCase, the same type the other
   * sky-snap factories inject.
   */
  private final Provider<DBSkySnapUseCase> dbSnapUseCaseProvider;

  public ViewModelModule_ProvideNewSnapOverviewViewModelFactory(ViewModelModule module,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<DeviceDimmerUseCase> deviceDimmerUseCaseProvider,
      Provider<DeviceRelayUseCase> deviceRelayUseCaseProvider,
      Provider<DBSkySnapUseCase> dbSnapUseCaseProvider) {
    this.module = module;
    this.eventReceiverProvider = eventReceiverProvider;
    this.deviceDimmerUseCaseProvider = deviceDimmerUseCaseProvider;
    this.deviceRelayUseCaseProvider = deviceRelayUseCaseProvider;
    this.dbSnapUseCaseProvider = dbSnapUseCaseProvider;
  }

  @Override
  public NewSnapOverviewViewModel.Factory get() {
    // Delegates to the static builder with the stored module and all four providers.
    return provideInstance(module, eventReceiverProvider, deviceDimmerUseCaseProvider, deviceRelayUseCaseProvider, dbSnapUseCaseProvider);
  }

  public static NewSnapOverviewViewModel.Factory provideInstance(ViewModelModule module,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<DeviceDimmerUseCase> deviceDimmerUseCaseProvider,
      Provider<DeviceRelayUseCase> deviceRelayUseCaseProvider,
      Provider<DBSkySnapUseCase> dbSnapUseCaseProvider) {
    // Providers are resolved left to right: event, dimmer, relay, sky-snap DB. A failure in one of
    // them stops the call before the module is reached.
    return proxyProvideNewSnapOverviewViewModel(module, eventReceiverProvider.get(), deviceDimmerUseCaseProvider.get(), deviceRelayUseCaseProvider.get(), dbSnapUseCaseProvider.get());
  }

  /**
   * Static alternative to the constructor; it takes the providers in the same order and checks
   * none of them.
   */
  public static ViewModelModule_ProvideNewSnapOverviewViewModelFactory create(ViewModelModule module,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<DeviceDimmerUseCase> deviceDimmerUseCaseProvider,
      Provider<DeviceRelayUseCase> deviceRelayUseCaseProvider,
      Provider<DBSkySnapUseCase> dbSnapUseCaseProvider) {
    return new ViewModelModule_ProvideNewSnapOverviewViewModelFactory(module, eventReceiverProvider, deviceDimmerUseCaseProvider, deviceRelayUseCaseProvider, dbSnapUseCaseProvider);
  }

  public static NewSnapOverviewViewModel.Factory proxyProvideNewSnapOverviewViewModel(
      ViewModelModule instance, EventReceiver eventReceiver, DeviceDimmerUseCase dduc,
      DeviceRelayUseCase druc, DBSkySnapUseCase dbssuc) {
    // Here dduc is the device dimmer use case and druc the relay use case, unlike other factories
    // where dduc is a delete-device use case. A null result throws a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.provideNewSnapOverviewViewModel(eventReceiver, dduc, druc, dbssuc), "Cannot return null from a non-@Nullable @Provides method");
  }
}
