/*
 * Supplies the schedule view-model factory, which the module builds from a network receiver, an
 * event receiver and five schedule use cases: get all, change the device's schedule, delete, send
 * changes and save as new. The constructor and create() only store the module and the seven
 * providers. Each get() hands them to provideInstance, which resolves every provider once in that
 * order and passes the values to the proxy. The proxy calls the module and throws if it returns
 * null. Nothing is cached in this class, so every get() calls the module method again.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.schedule.change.ChangeDeviceScheduleUseCase;
import com.jalraren.android.domain.interactor.api.schedule.delete.DeleteScheduleUseCase;
import com.jalraren.android.domain.interactor.api.schedule.get.GetAllSchedulesUseCase;
import com.jalraren.android.domain.interactor.api.schedule.save_as_new.SaveAsNewScheduleUseCase;
import com.jalraren.android.domain.interactor.api.schedule.send_changes.SendScheduleChangesUseCase;
import com.jalraren.android.receiver.event.EventReceiver;
import com.jalraren.android.receiver.network.NetworkReceiver;
import com.jalraren.android.ui.fragment.schedule.thermostat.mitsubishi.ThMitsubishiScheduleViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideThMitsubishiScheduleViewModelFactory implements Factory<ThMitsubishiScheduleViewModel.Factory> {
  private final ViewModelModule module;

  /**
   * The two receiver providers come first in every parameter list here, with the network one ahead
   * of the event one.
   */
  private final Provider<NetworkReceiver> networkReceiverProvider;

  private final Provider<EventReceiver> eventReceiverProvider;

  /**
   * The five use case providers follow in a fixed order (fetch all, change, delete, send changes,
   * save as new), which is the order the proxy passes their values to the module.
   */
  private final Provider<GetAllSchedulesUseCase> allSchedulesUseCaseProvider;

  private final Provider<ChangeDeviceScheduleUseCase> changeDeviceScheduleUseCaseProvider;

  private final Provider<DeleteScheduleUseCase> deleteScheduleUseCaseProvider;

  private final Provider<SendScheduleChangesUseCase> sendScheduleChangesUseCaseProvider;

  private final Provider<SaveAsNewScheduleUseCase> saveAsNewScheduleUseCaseProvider;

  /**
   * Only stores references; no provider is asked for a value here, so constructing the factory
   * resolves no dependency.
   */
  public ViewModelModule_ProvideThMitsubishiScheduleViewModelFactory(ViewModelModule module,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<GetAllSchedulesUseCase> allSchedulesUseCaseProvider,
      Provider<ChangeDeviceScheduleUseCase> changeDeviceScheduleUseCaseProvider,
      Provider<DeleteScheduleUseCase> deleteScheduleUseCaseProvider,
      Provider<SendScheduleChangesUseCase> sendScheduleChangesUseCaseProvider,
      Provider<SaveAsNewScheduleUseCase> saveAsNewScheduleUseCaseProvider) {
    this.module = module;
    this.networkReceiverProvider = networkReceiverProvider;
    this.eventReceiverProvider = eventReceiverProvider;
    this.allSchedulesUseCaseProvider = allSchedulesUseCaseProvider;
    this.changeDeviceScheduleUseCaseProvider = changeDeviceScheduleUseCaseProvider;
    this.deleteScheduleUseCaseProvider = deleteScheduleUseCaseProvider;
    this.sendScheduleChangesUseCaseProvider = sendScheduleChangesUseCaseProvider;
    this.saveAsNewScheduleUseCaseProvider = saveAsNewScheduleUseCaseProvider;
  }

  @Override
  public ThMitsubishiScheduleViewModel.Factory get() {
    // Delegates to the static path, so an instance and a direct static caller share one
    // construction route.
    return provideInstance(module, networkReceiverProvider, eventReceiverProvider, allSchedulesUseCaseProvider, changeDeviceScheduleUseCaseProvider, deleteScheduleUseCaseProvider, sendScheduleChangesUseCaseProvider, saveAsNewScheduleUseCaseProvider);
  }

  public static ThMitsubishiScheduleViewModel.Factory provideInstance(ViewModelModule module,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<GetAllSchedulesUseCase> allSchedulesUseCaseProvider,
      Provider<ChangeDeviceScheduleUseCase> changeDeviceScheduleUseCaseProvider,
      Provider<DeleteScheduleUseCase> deleteScheduleUseCaseProvider,
      Provider<SendScheduleChangesUseCase> sendScheduleChangesUseCaseProvider,
      Provider<SaveAsNewScheduleUseCase> saveAsNewScheduleUseCaseProvider) {
    // The Provider.get() calls run left to right, and each provider is asked exactly once per
    // call. A provider that throws stops the ones after it, and the module is then never called.
    return proxyProvideThMitsubishiScheduleViewModel(module, networkReceiverProvider.get(), eventReceiverProvider.get(), allSchedulesUseCaseProvider.get(), changeDeviceScheduleUseCaseProvider.get(), deleteScheduleUseCaseProvider.get(), sendScheduleChangesUseCaseProvider.get(), saveAsNewScheduleUseCaseProvider.get());
  }

  public static ViewModelModule_ProvideThMitsubishiScheduleViewModelFactory create(
      ViewModelModule module, Provider<NetworkReceiver> networkReceiverProvider,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<GetAllSchedulesUseCase> allSchedulesUseCaseProvider,
      Provider<ChangeDeviceScheduleUseCase> changeDeviceScheduleUseCaseProvider,
      Provider<DeleteScheduleUseCase> deleteScheduleUseCaseProvider,
      Provider<SendScheduleChangesUseCase> sendScheduleChangesUseCaseProvider,
      Provider<SaveAsNewScheduleUseCase> saveAsNewScheduleUseCaseProvider) {
    return new ViewModelModule_ProvideThMitsubishiScheduleViewModelFactory(module, networkReceiverProvider, eventReceiverProvider, allSchedulesUseCaseProvider, changeDeviceScheduleUseCaseProvider, deleteScheduleUseCaseProvider, sendScheduleChangesUseCaseProvider, saveAsNewScheduleUseCaseProvider);
  }

  public static ThMitsubishiScheduleViewModel.Factory proxyProvideThMitsubishiScheduleViewModel(
      ViewModelModule instance, NetworkReceiver receiver, EventReceiver receiver1,
      GetAllSchedulesUseCase gasuc, ChangeDeviceScheduleUseCase cdsuc, DeleteScheduleUseCase dsuc,
      SendScheduleChangesUseCase sscuc, SaveAsNewScheduleUseCase sansuc) {
    // receiver is the NetworkReceiver and receiver1 the EventReceiver; since all seven argument
    // types differ, swapping any two would not compile. A null result throws NullPointerException
    // with the given message.
    return Preconditions.checkNotNull(instance.provideThMitsubishiScheduleViewModel(receiver, receiver1, gasuc, cdsuc, dsuc, sscuc, sansuc), "Cannot return null from a non-@Nullable @Provides method");
  }
}
