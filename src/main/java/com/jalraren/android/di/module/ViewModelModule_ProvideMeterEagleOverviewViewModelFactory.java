/*
 * Builds a MeterEagleOverviewViewModel.Factory on demand. It resolves an EventReceiver and a
 * DBMeterUseCase from their providers and passes both to the module's
 * provideMeterEagleOverviewViewModel. The instance path (get, then provideInstance, then the proxy
 * method) and the static entry points all end in the same null-checked module call. Nothing is
 * cached here, so every get() asks both providers again and calls the module again.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.db.devices.meter.DBMeterUseCase;
import com.jalraren.android.receiver.event.EventReceiver;
import com.jalraren.android.ui.fragment.overview.meter.MeterEagleOverviewViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideMeterEagleOverviewViewModelFactory implements Factory<MeterEagleOverviewViewModel.Factory> {
  /**
   * The module whose provide method builds the result; it is stored once and only passed along.
   */
  private final ViewModelModule module;

  private final Provider<EventReceiver> eventReceiverProvider;

  private final Provider<DBMeterUseCase> dbMeterUseCaseProvider;

  public ViewModelModule_ProvideMeterEagleOverviewViewModelFactory(ViewModelModule module,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<DBMeterUseCase> dbMeterUseCaseProvider) {
    this.module = module;
    this.eventReceiverProvider = eventReceiverProvider;
    this.dbMeterUseCaseProvider = dbMeterUseCaseProvider;
  }

  @Override
  public MeterEagleOverviewViewModel.Factory get() {
    // Delegates to the static path, so code that holds only the providers and not this object gets
    // the same behaviour.
    return provideInstance(module, eventReceiverProvider, dbMeterUseCaseProvider);
  }

  public static MeterEagleOverviewViewModel.Factory provideInstance(ViewModelModule module,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<DBMeterUseCase> dbMeterUseCaseProvider) {
    // Java evaluates arguments left to right, so the event receiver is resolved before the meter
    // use case, and both are resolved anew on each call.
    return proxyProvideMeterEagleOverviewViewModel(module, eventReceiverProvider.get(), dbMeterUseCaseProvider.get());
  }

  public static ViewModelModule_ProvideMeterEagleOverviewViewModelFactory create(
      ViewModelModule module, Provider<EventReceiver> eventReceiverProvider,
      Provider<DBMeterUseCase> dbMeterUseCaseProvider) {
    return new ViewModelModule_ProvideMeterEagleOverviewViewModelFactory(module, eventReceiverProvider, dbMeterUseCaseProvider);
  }

  public static MeterEagleOverviewViewModel.Factory proxyProvideMeterEagleOverviewViewModel(
      ViewModelModule instance, EventReceiver eventReceiver, DBMeterUseCase dbmuc) {
    // If the module method returns null, this throws a NullPointerException with the message shown
    // instead of handing null to the caller.
    return Preconditions.checkNotNull(instance.provideMeterEagleOverviewViewModel(eventReceiver, dbmuc), "Cannot return null from a non-@Nullable @Provides method");
  }
}
