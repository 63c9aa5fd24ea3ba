/*
 * Builds the WaterHeaterScheduleViewModel.Factory from seven dependencies and passes them to
 * ViewModelModule.provideWaterHeaterScheduleViewModel. The dependencies are the network receiver,
 * the event receiver and five schedule use cases: get all, change device schedule, delete, send
 * changes and save as new. The constructor or create stores the module and the seven Providers.
 * Each get call routes them through provideInstance, which unwraps every Provider and calls
 * proxyProvideWaterHeaterScheduleViewModel with the plain objects. That method invokes the module
 * and rejects null. No instance is remembered, so each get call repeats the whole resolution.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.schedule.change.ChangeDeviceScheduleUseCase;
import com.jalraren.android.domain.interactor.api.schedule.delete.DeleteScheduleUseCase;
import com.jalraren.android.domain.interactor.api.schedule.get.GetAllSchedulesUseCase;
import com.jalraren.android.domain.interactor.api.schedule.save_as_new.SaveAsNewScheduleUseCase;
import com.jalraren.android.domain.interactor.api.schedule.send_changes.SendScheduleChangesUseCase;
import com.jalraren.android.receiver.event.EventReceiver;
import com.jalraren.android.receiver.network.NetworkReceiver;
import com.jalraren.android.ui.fragment.schedule.water_heater.WaterHeaterScheduleViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Acts as the graph's Provider for WaterHeaterScheduleViewModel.Factory; get is the only method
 * callers need on an instance.
 */
public final class ViewModelModule_ProvideWaterHeaterScheduleViewModelFactory implements Factory<WaterHeaterScheduleViewModel.Factory> {
  /**
   * Not validated on construction; a null module fails on the first get, when the provides method
   * is called on it.
   */
  private final ViewModelModule module;

  private final Provider<NetworkReceiver> networkReceiverProvider;

  private final Provider<EventReceiver> eventReceiverProvider;

  /**
   * Named without the leading verb, but typed as a Provider of GetAllSchedulesUseCase. It feeds
   * the third argument of the module method.
   */
  private final Provider<GetAllSchedulesUseCase> allSchedulesUseCaseProvider;

  private final Provider<ChangeDeviceScheduleUseCase> changeDeviceScheduleUseCaseProvider;

  private final Provider<DeleteScheduleUseCase> deleteScheduleUseCaseProvider;

  private final Provider<SendScheduleChangesUseCase> sendScheduleChangesUseCaseProvider;

  private final Provider<SaveAsNewScheduleUseCase> saveAsNewScheduleUseCaseProvider;

  /**
   * Stores all eight references as given. None of the Providers is invoked here, so building this
   * object has no side effects on the dependencies.
   */
  public ViewModelModule_ProvideWaterHeaterScheduleViewModelFactory(ViewModelModule module,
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
  public WaterHeaterScheduleViewModel.Factory get() {
    return provideInstance(module, networkReceiverProvider, eventReceiverProvider, allSchedulesUseCaseProvider, changeDeviceScheduleUseCaseProvider, deleteScheduleUseCaseProvider, sendScheduleChangesUseCaseProvider, saveAsNewScheduleUseCaseProvider);
  }

  public static WaterHeaterScheduleViewModel.Factory provideInstance(ViewModelModule module,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<GetAllSchedulesUseCase> allSchedulesUseCaseProvider,
      Provider<ChangeDeviceScheduleUseCase> changeDeviceScheduleUseCaseProvider,
      Provider<DeleteScheduleUseCase> deleteScheduleUseCaseProvider,
      Provider<SendScheduleChangesUseCase> sendScheduleChangesUseCaseProvider,
      Provider<SaveAsNewScheduleUseCase> saveAsNewScheduleUseCaseProvider) {
    // Left-to-right evaluation fixes the query order: network, event, get all schedules, change
    // device schedule, delete, send changes, save as new. A failure in one Provider leaves the
    // later ones unqueried and no Factory is produced.
    return proxyProvideWaterHeaterScheduleViewModel(module, networkReceiverProvider.get(), eventReceiverProvider.get(), allSchedulesUseCaseProvider.get(), changeDeviceScheduleUseCaseProvider.get(), deleteScheduleUseCaseProvider.get(), sendScheduleChangesUseCaseProvider.get(), saveAsNewScheduleUseCaseProvider.get());
  }

  /**
   * Static wiring entry point; equivalent to invoking the constructor with these arguments.
   */
  public static ViewModelModule_ProvideWaterHeaterScheduleViewModelFactory create(
      ViewModelModule module, Provider<NetworkReceiver> networkReceiverProvider,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<GetAllSchedulesUseCase> allSchedulesUseCaseProvider,
      Provider<ChangeDeviceScheduleUseCase> changeDeviceScheduleUseCaseProvider,
      Provider<DeleteScheduleUseCase> deleteScheduleUseCaseProvider,
      Provider<SendScheduleChangesUseCase> sendScheduleChangesUseCaseProvider,
      Provider<SaveAsNewScheduleUseCase> saveAsNewScheduleUseCaseProvider) {
    return new ViewModelModule_ProvideWaterHeaterScheduleViewModelFactory(module, networkReceiverProvider, eventReceiverProvider, allSchedulesUseCaseProvider, changeDeviceScheduleUseCaseProvider, deleteScheduleUseCaseProvider, sendScheduleChangesUseCaseProvider, saveAsNewScheduleUseCaseProvider);
  }

  /**
   * Accepts already-resolved use cases, so callers holding the objects can bypass Providers. The
   * receivers come first, followed by the five schedule use cases in the order the module method
   * expects.
   */
  public static WaterHeaterScheduleViewModel.Factory proxyProvideWaterHeaterScheduleViewModel(
      ViewModelModule module, NetworkReceiver receiver, EventReceiver eventReceiver,
      GetAllSchedulesUseCase allSchedulesUseCase,
      ChangeDeviceScheduleUseCase changeDeviceScheduleUseCase,
      DeleteScheduleUseCase deleteScheduleUseCase,
      SendScheduleChangesUseCase sendScheduleChangesUseCase,
      SaveAsNewScheduleUseCase saveAsNewScheduleUseCase) {
    // Returns the module's object unchanged, or throws a NullPointerException carrying this
    // message if the module returned null.
    return Preconditions.checkNotNull(module.provideWaterHeaterScheduleViewModel(receiver, eventReceiver, allSchedulesUseCase, changeDeviceScheduleUseCase, deleteScheduleUseCase, sendScheduleChangesUseCase, saveAsNewScheduleUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
