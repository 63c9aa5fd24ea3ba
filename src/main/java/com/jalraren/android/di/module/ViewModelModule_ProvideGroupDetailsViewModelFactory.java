/*
 * Produces a GroupDetailsViewModel.Factory by passing a groups database use case, a device
 * database use case and an event receiver to ViewModelModule.provideGroupDetailsViewModel. get()
 * forwards to provideInstance, which resolves the three providers and hands the values to
 * proxyProvideGroupDetailsViewModel, which makes the module call.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase;
import com.jalraren.android.domain.interactor.db.groups.DBGroupsUseCase;
import com.jalraren.android.receiver.event.EventReceiver;
import com.jalraren.android.ui.fragment.group_details.GroupDetailsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideGroupDetailsViewModelFactory implements Factory<GroupDetailsViewModel.Factory> {
  private final ViewModelModule module;

  private final Provider<DBGroupsUseCase> dbGroupsUseCaseProvider;

  private final Provider<DBDeviceUseCase> dbDeviceUseCaseProvider;

  private final Provider<EventReceiver> eventReceiverProvider;

  /**
   * The groups use case comes before the device use case here, the reverse of the edit-device and
   * edit-meter wiring. Callers of create() must follow this order.
   */
  public ViewModelModule_ProvideGroupDetailsViewModelFactory(ViewModelModule module,
      Provider<DBGroupsUseCase> dbGroupsUseCaseProvider,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<EventReceiver> eventReceiverProvider) {
    this.module = module;
    this.dbGroupsUseCaseProvider = dbGroupsUseCaseProvider;
    this.dbDeviceUseCaseProvider = dbDeviceUseCaseProvider;
    this.eventReceiverProvider = eventReceiverProvider;
  }

  @Override
  public GroupDetailsViewModel.Factory get() {
    return provideInstance(module, dbGroupsUseCaseProvider, dbDeviceUseCaseProvider, eventReceiverProvider);
  }

  public static GroupDetailsViewModel.Factory provideInstance(ViewModelModule module,
      Provider<DBGroupsUseCase> dbGroupsUseCaseProvider,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<EventReceiver> eventReceiverProvider) {
    // Providers are asked left to right on every call: groups first, then device, then the event
    // receiver.
    return proxyProvideGroupDetailsViewModel(module, dbGroupsUseCaseProvider.get(), dbDeviceUseCaseProvider.get(), eventReceiverProvider.get());
  }

  public static ViewModelModule_ProvideGroupDetailsViewModelFactory create(ViewModelModule module,
      Provider<DBGroupsUseCase> dbGroupsUseCaseProvider,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<EventReceiver> eventReceiverProvider) {
    return new ViewModelModule_ProvideGroupDetailsViewModelFactory(module, dbGroupsUseCaseProvider, dbDeviceUseCaseProvider, eventReceiverProvider);
  }

  public static GroupDetailsViewModel.Factory proxyProvideGroupDetailsViewModel(
      ViewModelModule instance, DBGroupsUseCase dbguc, DBDeviceUseCase dbduc,
      EventReceiver receiver) {
    // checkNotNull returns a non-null factory or throws an exception carrying this message.
    return Preconditions.checkNotNull(instance.provideGroupDetailsViewModel(dbguc, dbduc, receiver), "Cannot return null from a non-@Nullable @Provides method");
  }
}
