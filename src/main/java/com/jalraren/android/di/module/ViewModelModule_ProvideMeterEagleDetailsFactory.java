/*
 * Produces a MeterEagleDetailsViewModel.Factory by passing an event receiver and a meter database
 * use case to ViewModelModule.provideMeterEagleDetails. get() forwards to provideInstance, which
 * resolves both providers. proxyProvideMeterEagleDetails then calls the module and rejects a null
 * result.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.db.devices.meter.DBMeterUseCase;
import com.jalraren.android.receiver.event.EventReceiver;
import com.jalraren.android.ui.fragment.details.meter.MeterEagleDetailsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideMeterEagleDetailsFactory implements Factory<MeterEagleDetailsViewModel.Factory> {
  private final ViewModelModule module;

  private final Provider<EventReceiver> eventReceiverProvider;

  private final Provider<DBMeterUseCase> dbMeterUseCaseProvider;

  /**
   * The event receiver comes before the meter use case here, and create() and provideInstance take
   * them in the same order.
   */
  public ViewModelModule_ProvideMeterEagleDetailsFactory(ViewModelModule module,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<DBMeterUseCase> dbMeterUseCaseProvider) {
    this.module = module;
    this.eventReceiverProvider = eventReceiverProvider;
    this.dbMeterUseCaseProvider = dbMeterUseCaseProvider;
  }

  @Override
  public MeterEagleDetailsViewModel.Factory get() {
    return provideInstance(module, eventReceiverProvider, dbMeterUseCaseProvider);
  }

  public static MeterEagleDetailsViewModel.Factory provideInstance(ViewModelModule module,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<DBMeterUseCase> dbMeterUseCaseProvider) {
    // Both providers are resolved afresh on each get(), event receiver first.
    return proxyProvideMeterEagleDetails(module, eventReceiverProvider.get(), dbMeterUseCaseProvider.get());
  }

  public static ViewModelModule_ProvideMeterEagleDetailsFactory create(ViewModelModule module,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<DBMeterUseCase> dbMeterUseCaseProvider) {
    // Builds a new instance on each call, so create() does not reuse an earlier one.
    return new ViewModelModule_ProvideMeterEagleDetailsFactory(module, eventReceiverProvider, dbMeterUseCaseProvider);
  }

  public static MeterEagleDetailsViewModel.Factory proxyProvideMeterEagleDetails(
      ViewModelModule instance, EventReceiver receiver, DBMeterUseCase dbmuc) {
    // A null from the module method becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideMeterEagleDetails(receiver, dbmuc), "Cannot return null from a non-@Nullable @Provides method");
  }
}
