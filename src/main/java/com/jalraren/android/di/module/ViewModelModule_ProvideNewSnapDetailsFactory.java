/*
 * Supplies a NewSnapDetailsViewModel.Factory by resolving an EventReceiver and a DBSkySnapUseCase
 * and passing them to the module's provideNewSnapDetails. get() and the static provideInstance
 * take the same route into the null-checked proxy. Each call asks both providers again, and no
 * result is cached.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.db.devices.sky_snap.DBSkySnapUseCase;
import com.jalraren.android.receiver.event.EventReceiver;
import com.jalraren.android.ui.fragment.details.sky_snap.NewSnapDetailsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideNewSnapDetailsFactory implements Factory<NewSnapDetailsViewModel.Factory> {
  /**
   * Module holding provideNewSnapDetails; it is passed through unchanged.
   */
  private final ViewModelModule module;

  private final Provider<EventReceiver> eventReceiverProvider;

  private final Provider<DBSkySnapUseCase> dbSkySnapUseCaseProvider;

  public ViewModelModule_ProvideNewSnapDetailsFactory(ViewModelModule module,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<DBSkySnapUseCase> dbSkySnapUseCaseProvider) {
    this.module = module;
    this.eventReceiverProvider = eventReceiverProvider;
    this.dbSkySnapUseCaseProvider = dbSkySnapUseCaseProvider;
  }

  @Override
  public NewSnapDetailsViewModel.Factory get() {
    // Delegates to the static path using the stored module and providers.
    return provideInstance(module, eventReceiverProvider, dbSkySnapUseCaseProvider);
  }

  public static NewSnapDetailsViewModel.Factory provideInstance(ViewModelModule module,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<DBSkySnapUseCase> dbSkySnapUseCaseProvider) {
    // Java's left-to-right argument order means the event receiver is resolved before the sky-snap
    // DB use case.
    return proxyProvideNewSnapDetails(module, eventReceiverProvider.get(), dbSkySnapUseCaseProvider.get());
  }

  public static ViewModelModule_ProvideNewSnapDetailsFactory create(ViewModelModule module,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<DBSkySnapUseCase> dbSkySnapUseCaseProvider) {
    // Static equivalent of the constructor; it performs no validation of its inputs.
    return new ViewModelModule_ProvideNewSnapDetailsFactory(module, eventReceiverProvider, dbSkySnapUseCaseProvider);
  }

  public static NewSnapDetailsViewModel.Factory proxyProvideNewSnapDetails(ViewModelModule instance,
      EventReceiver eventReceiver, DBSkySnapUseCase dbssuc) {
    // If provideNewSnapDetails returns null, this throws a NullPointerException with the given
    // message.
    return Preconditions.checkNotNull(instance.provideNewSnapDetails(eventReceiver, dbssuc), "Cannot return null from a non-@Nullable @Provides method");
  }
}
