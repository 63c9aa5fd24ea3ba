/*
 * Builds the ThPtacScheduleViewModel.Factory for injection by calling
 * ViewModelModule.provideThPtacScheduleViewModel with a network receiver, an event receiver and
 * five schedule use cases. The constructor, or create, only records the module and the seven
 * providers. Each get() then pulls one value from every provider in the declared order and hands
 * them to the module. A null from the module becomes a NullPointerException in the proxy method.
 * Nothing is memoized in this class, so repeated get() calls run the whole chain again.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.schedule.change.ChangeDeviceScheduleUseCase;
import com.jalraren.android.domain.interactor.api.schedule.delete.DeleteScheduleUseCase;
import com.jalraren.android.domain.interactor.api.schedule.get.GetAllSchedulesUseCase;
import com.jalraren.android.domain.interactor.api.schedule.save_as_new.SaveAsNewScheduleUseCase;
import com.jalraren.android.domain.interactor.api.schedule.send_changes.SendScheduleChangesUseCase;
import com.jalraren.android.receiver.event.EventReceiver;
import com.jalraren.android.receiver.network.NetworkReceiver;
import com.jalraren.android.ui.fragment.schedule.thermostat.ptac.ThPtacScheduleViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideThPtacScheduleViewModelFactory implements Factory<ThPtacScheduleViewModel.Factory> {
  /**
   * Kept because provideThPtacScheduleViewModel is an instance method of this module.
   */
  private final ViewModelModule module;

  /**
   * The two receiver providers come first, matching the first two parameters of the module method.
   */
  private final  Provider<NetworkReceiver> networkReceiverProvider;

  private final  Provider<EventReceiver> eventReceiverProvider;

  /**
   * The five use-case providers are declared in the order the module method expects them, so get()
   * can pass them straight through by position.
   */
  private final Provider<GetAllSchedulesUseCase> allSchedulesUseCaseProvider;

  private final Provider<ChangeDeviceScheduleUseCase> changeDeviceScheduleUseCaseProvider;

  private final Provider<DeleteScheduleUseCase> deleteScheduleUseCaseProvider;

  private final Provider<SendScheduleChangesUseCase> sendScheduleChangesUseCaseProvider;

  private final Provider<SaveAsNewScheduleUseCase> saveAsNewScheduleUseCaseProvider;

  public ViewModelModule_ProvideThPtacScheduleViewModelFactory(ViewModelModule module,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<GetAllSchedulesUseCase> allSchedulesUseCaseProvider,
      Provider<ChangeDeviceScheduleUseCase> changeDeviceScheduleUseCaseProvider,
      Provider<DeleteScheduleUseCase> deleteScheduleUseCaseProvider,
      Provider<SendScheduleChangesUseCase> sendScheduleChangesUseCaseProvider,
      Provider<SaveAsNewScheduleUseCase> saveAsNewScheduleUseCaseProvider) {
    // Assignments only. A provider that would fail is not noticed until get() calls it.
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
  public ThPtacScheduleViewModel.Factory get() {
    // Delegates to the static method, so this path and a direct static call behave the same.
    return provideInstance(module, networkReceiverProvider, eventReceiverProvider, allSchedulesUseCaseProvider, changeDeviceScheduleUseCaseProvider, deleteScheduleUseCaseProvider, sendScheduleChangesUseCaseProvider, saveAsNewScheduleUseCaseProvider);
  }

  public static ThPtacScheduleViewModel.Factory provideInstance(ViewModelModule module,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<GetAllSchedulesUseCase> allSchedulesUseCaseProvider,
      Provider<ChangeDeviceScheduleUseCase> changeDeviceScheduleUseCaseProvider,
      Provider<DeleteScheduleUseCase> deleteScheduleUseCaseProvider,
      Provider<SendScheduleChangesUseCase> sendScheduleChangesUseCaseProvider,
      Provider<SaveAsNewScheduleUseCase> saveAsNewScheduleUseCaseProvider) {
    // Resolution runs left to right: network receiver, event receiver, then the get-all, change,
    // delete, send-changes and save-as-new schedule use cases. For example, if the delete provider
    // throws, the first four values have already been obtained, and the send-changes and
    // save-as-new providers are never called.
    return proxyProvideThPtacScheduleViewModel(module, networkReceiverProvider.get(), eventReceiverProvider.get(), allSchedulesUseCaseProvider.get(), changeDeviceScheduleUseCaseProvider.get(), deleteScheduleUseCaseProvider.get(), sendScheduleChangesUseCaseProvider.get(), saveAsNewScheduleUseCaseProvider.get());
  }

  public static ViewModelModule_ProvideThPtacScheduleViewModelFactory create(ViewModelModule module,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<GetAllSchedulesUseCase> allSchedulesUseCaseProvider,
      Provider<ChangeDeviceScheduleUseCase> changeDeviceScheduleUseCaseProvider,
      Provider<DeleteScheduleUseCase> deleteScheduleUseCaseProvider,
      Provider<SendScheduleChangesUseCase> sendScheduleChangesUseCaseProvider,
      Provider<SaveAsNewScheduleUseCase> saveAsNewScheduleUseCaseProvider) {
    // Same effect as the constructor, with an identical argument list.
    return new ViewModelModule_ProvideThPtacScheduleViewModelFactory(module, networkReceiverProvider, eventReceiverProvider, allSchedulesUseCaseProvider, changeDeviceScheduleUseCaseProvider, deleteScheduleUseCaseProvider, sendScheduleChangesUseCaseProvider, saveAsNewScheduleUseCaseProvider);
  }

  public static ThPtacScheduleViewModel.Factory proxyProvideThPtacScheduleViewModel(
      ViewModelModule instance, NetworkReceiver ecpReceiver, EventReceiver er,
      GetAllSchedulesUseCase allSchedulesUseCase,
      ChangeDeviceScheduleUseCase changeDeviceScheduleUseCase,
      DeleteScheduleUseCase deleteScheduleUseCase,
      SendScheduleChangesUseCase sendScheduleChangesUseCase,
      SaveAsNewScheduleUseCase saveAsNewScheduleUseCase) {
    // The NetworkReceiver arrives under the name ecpReceiver, and only its position matters: it is
    // the first argument after the module. A null result from the module throws
    // NullPointerException with the given message.
    return Preconditions.checkNotNull(instance.provideThPtacScheduleViewModel(ecpReceiver, er, allSchedulesUseCase, changeDeviceScheduleUseCase, deleteScheduleUseCase, sendScheduleChangesUseCase, saveAsNewScheduleUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
