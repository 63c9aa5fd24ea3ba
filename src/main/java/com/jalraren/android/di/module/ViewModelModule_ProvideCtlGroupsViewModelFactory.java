/*
 * Yields a CtlGroupsViewModel.Factory by resolving a DBDeviceUseCase and an EventReceiver from two
 * stored providers. It then passes them to the module's provideCtlGroupsViewModel, and a null
 * result is rejected. Control runs from get() through provideInstance to
 * proxyProvideCtlGroupsViewModel, and every get() repeats both lookups and the module call.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase;
import com.jalraren.android.receiver.event.EventReceiver;
import com.jalraren.android.ui.fragment.ctl_group.CtlGroupsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideCtlGroupsViewModelFactory implements Factory<CtlGroupsViewModel.Factory> {
  private final ViewModelModule module;

  private final Provider<DBDeviceUseCase> dbDeviceUseCaseProvider;

  private final Provider<EventReceiver> eventReceiverProvider;

  public ViewModelModule_ProvideCtlGroupsViewModelFactory(ViewModelModule module,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<EventReceiver> eventReceiverProvider) {
    this.module = module;
    this.dbDeviceUseCaseProvider = dbDeviceUseCaseProvider;
    this.eventReceiverProvider = eventReceiverProvider;
  }

  @Override
  public CtlGroupsViewModel.Factory get() {
    // No result is remembered, so two calls ask both providers twice and call the module twice.
    return provideInstance(module, dbDeviceUseCaseProvider, eventReceiverProvider);
  }

  public static CtlGroupsViewModel.Factory provideInstance(ViewModelModule module,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<EventReceiver> eventReceiverProvider) {
    // The device use case is resolved before the event receiver. If the first provider throws, the
    // second is never asked.
    return proxyProvideCtlGroupsViewModel(module, dbDeviceUseCaseProvider.get(), eventReceiverProvider.get());
  }

  public static ViewModelModule_ProvideCtlGroupsViewModelFactory create(ViewModelModule module,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<EventReceiver> eventReceiverProvider) {
    return new ViewModelModule_ProvideCtlGroupsViewModelFactory(module, dbDeviceUseCaseProvider, eventReceiverProvider);
  }

  public static CtlGroupsViewModel.Factory proxyProvideCtlGroupsViewModel(ViewModelModule instance,
      DBDeviceUseCase dbduc, EventReceiver receiver) {
    // Throws a NullPointerException with this message if the module returns null. Otherwise it
    // returns the module's factory as is.
    return Preconditions.checkNotNull(instance.provideCtlGroupsViewModel(dbduc, receiver), "Cannot return null from a non-@Nullable @Provides method");
  }
}
