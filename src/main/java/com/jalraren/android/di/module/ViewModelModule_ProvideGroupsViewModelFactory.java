/*
 * Produces a GroupsViewModel.Factory by passing a groups database use case, a device database use
 * case and an event receiver to ViewModelModule.provideGroupsViewModel. On the instance path,
 * get() calls provideInstance, which resolves the providers. The static
 * proxyProvideGroupsViewModel makes the module call, so a caller can use either entry depending on
 * whether it holds providers or resolved values.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase;
import com.jalraren.android.domain.interactor.db.groups.DBGroupsUseCase;
import com.jalraren.android.receiver.event.EventReceiver;
import com.jalraren.android.ui.fragment.group.GroupsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideGroupsViewModelFactory implements Factory<GroupsViewModel.Factory> {
  private final ViewModelModule module;

  private final Provider<DBGroupsUseCase> dbGroupsUseCaseProvider;

  private final Provider<DBDeviceUseCase> dbDeviceUseCaseProvider;

  private final Provider<EventReceiver> eventReceiverProvider;

  /**
   * Takes the same three provider types in the same order as the group-details wiring; only the
   * module method called differs.
   */
  public ViewModelModule_ProvideGroupsViewModelFactory(ViewModelModule module,
      Provider<DBGroupsUseCase> dbGroupsUseCaseProvider,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<EventReceiver> eventReceiverProvider) {
    this.module = module;
    this.dbGroupsUseCaseProvider = dbGroupsUseCaseProvider;
    this.dbDeviceUseCaseProvider = dbDeviceUseCaseProvider;
    this.eventReceiverProvider = eventReceiverProvider;
  }

  @Override
  public GroupsViewModel.Factory get() {
    return provideInstance(module, dbGroupsUseCaseProvider, dbDeviceUseCaseProvider, eventReceiverProvider);
  }

  public static GroupsViewModel.Factory provideInstance(ViewModelModule module,
      Provider<DBGroupsUseCase> dbGroupsUseCaseProvider,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<EventReceiver> eventReceiverProvider) {
    // Each get() resolves all three providers again in argument order and makes a fresh module
    // call. No result is stored in this object.
    return proxyProvideGroupsViewModel(module, dbGroupsUseCaseProvider.get(), dbDeviceUseCaseProvider.get(), eventReceiverProvider.get());
  }

  public static ViewModelModule_ProvideGroupsViewModelFactory create(ViewModelModule module,
      Provider<DBGroupsUseCase> dbGroupsUseCaseProvider,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<EventReceiver> eventReceiverProvider) {
    return new ViewModelModule_ProvideGroupsViewModelFactory(module, dbGroupsUseCaseProvider, dbDeviceUseCaseProvider, eventReceiverProvider);
  }

  public static GroupsViewModel.Factory proxyProvideGroupsViewModel(ViewModelModule instance,
      DBGroupsUseCase dbguc, DBDeviceUseCase dbduc, EventReceiver receiver) {
    // checkNotNull rejects a null return from provideGroupsViewModel with a NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(instance.provideGroupsViewModel(dbguc, dbduc, receiver), "Cannot return null from a non-@Nullable @Provides method");
  }
}
