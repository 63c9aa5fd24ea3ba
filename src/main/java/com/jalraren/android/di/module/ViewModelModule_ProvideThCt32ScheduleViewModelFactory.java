/*
 * Supplies a ThCt32ScheduleViewModel.Factory by passing seven dependencies to
 * ViewModelModule.provideThCt32ScheduleViewModel. The constructor and create only store the module
 * and seven Providers, so nothing is resolved when the object is wired. Each get then runs
 * provideInstance, which asks every Provider for its value. It hands those values to
 * proxyProvideThCt32ScheduleViewModel, which calls the module method and rejects a null result.
 * The module and Providers sit in final fields shared by every get call.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.schedule.change.ChangeDeviceScheduleUseCase;
import com.jalraren.android.domain.interactor.api.schedule.delete.DeleteScheduleUseCase;
import com.jalraren.android.domain.interactor.api.schedule.get.GetAllSchedulesUseCase;
import com.jalraren.android.domain.interactor.api.schedule.save_as_new.SaveAsNewScheduleUseCase;
import com.jalraren.android.domain.interactor.api.schedule.send_changes.SendScheduleChangesUseCase;
import com.jalraren.android.receiver.event.EventReceiver;
import com.jalraren.android.receiver.network.NetworkReceiver;
import com.jalraren.android.ui.fragment.schedule.thermostat.ct.ThCt32ScheduleViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideThCt32ScheduleViewModelFactory implements Factory<ThCt32ScheduleViewModel.Factory> {
  /**
   * Receiver of the provide call. If it is null, nothing fails at construction; the call inside
   * the proxy throws NullPointerException on the first get.
   */
  private final ViewModelModule module;

  /**
   * Each Provider here matches one argument of the module method and is asked again on every get.
   * Whether the same instance comes back each time depends on that Provider, not on this class.
   */
  private final Provider<NetworkReceiver> networkReceiverProvider;

  private final Provider<EventReceiver> eventReceiverProvider;

  private final Provider<GetAllSchedulesUseCase> allSchedulesUseCaseProvider;

  private final Provider<ChangeDeviceScheduleUseCase> changeDeviceScheduleUseCaseProvider;

  private final Provider<DeleteScheduleUseCase> deleteScheduleUseCaseProvider;

  private final Provider<SendScheduleChangesUseCase> sendScheduleChangesUseCaseProvider;

  private final Provider<SaveAsNewScheduleUseCase> saveAsNewScheduleUseCaseProvider;

  /**
   * Only stores references and does no checks, so a null Provider shows up later as a
   * NullPointerException inside provideInstance.
   */
  public ViewModelModule_ProvideThCt32ScheduleViewModelFactory(ViewModelModule module,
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

  /**
   * Every call runs the whole chain again and returns whatever the module method produces for that
   * call, because this class keeps no cached result.
   */
  @Override
  public ThCt32ScheduleViewModel.Factory get() {
    return provideInstance(module, networkReceiverProvider, eventReceiverProvider, allSchedulesUseCaseProvider, changeDeviceScheduleUseCaseProvider, deleteScheduleUseCaseProvider, sendScheduleChangesUseCaseProvider, saveAsNewScheduleUseCaseProvider);
  }

  /**
   * Resolves the Providers in argument order, from the network receiver to the save-as-new use
   * case, because Java evaluates call arguments left to right. If one Provider throws, the later
   * ones are not asked and the module is never called. Being static, it also works with Providers
   * never stored in an instance.
   */
  public static ThCt32ScheduleViewModel.Factory provideInstance(ViewModelModule module,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<GetAllSchedulesUseCase> allSchedulesUseCaseProvider,
      Provider<ChangeDeviceScheduleUseCase> changeDeviceScheduleUseCaseProvider,
      Provider<DeleteScheduleUseCase> deleteScheduleUseCaseProvider,
      Provider<SendScheduleChangesUseCase> sendScheduleChangesUseCaseProvider,
      Provider<SaveAsNewScheduleUseCase> saveAsNewScheduleUseCaseProvider) {
    return proxyProvideThCt32ScheduleViewModel(module, networkReceiverProvider.get(), eventReceiverProvider.get(), allSchedulesUseCaseProvider.get(), changeDeviceScheduleUseCaseProvider.get(), deleteScheduleUseCaseProvider.get(), sendScheduleChangesUseCaseProvider.get(), saveAsNewScheduleUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor, used to wire the Providers without resolving any of them
   * yet.
   */
  public static ViewModelModule_ProvideThCt32ScheduleViewModelFactory create(ViewModelModule module,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<GetAllSchedulesUseCase> allSchedulesUseCaseProvider,
      Provider<ChangeDeviceScheduleUseCase> changeDeviceScheduleUseCaseProvider,
      Provider<DeleteScheduleUseCase> deleteScheduleUseCaseProvider,
      Provider<SendScheduleChangesUseCase> sendScheduleChangesUseCaseProvider,
      Provider<SaveAsNewScheduleUseCase> saveAsNewScheduleUseCaseProvider) {
    return new ViewModelModule_ProvideThCt32ScheduleViewModelFactory(module, networkReceiverProvider, eventReceiverProvider, allSchedulesUseCaseProvider, changeDeviceScheduleUseCaseProvider, deleteScheduleUseCaseProvider, sendScheduleChangesUseCaseProvider, saveAsNewScheduleUseCaseProvider);
  }

  /**
   * Takes already-resolved dependencies, so a caller holding concrete instances can skip the
   * Providers and still get the null check.
   */
  public static ThCt32ScheduleViewModel.Factory proxyProvideThCt32ScheduleViewModel(
      ViewModelModule instance, NetworkReceiver networkReceiver, EventReceiver eventReceiver,
      GetAllSchedulesUseCase allSchedulesUseCase,
      ChangeDeviceScheduleUseCase changeDeviceScheduleUseCase,
      DeleteScheduleUseCase deleteScheduleUseCase,
      SendScheduleChangesUseCase sendScheduleChangesUseCase,
      SaveAsNewScheduleUseCase saveAsNewScheduleUseCase) {
    // A null from the module method becomes a NullPointerException carrying this message, so get
    // never hands back null.
    return Preconditions.checkNotNull(instance.provideThCt32ScheduleViewModel(networkReceiver, eventReceiver, allSchedulesUseCase, changeDeviceScheduleUseCase, deleteScheduleUseCase, sendScheduleChangesUseCase, saveAsNewScheduleUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
