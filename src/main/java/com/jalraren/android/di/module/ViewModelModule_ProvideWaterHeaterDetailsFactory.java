/*
 * Supplies the WaterHeaterDetailsViewModel.Factory by resolving an event receiver and a water
 * heater database use case and passing both to ViewModelModule.provideWaterHeaterDetails. The flow
 * is the same on each call: get, then provideInstance unwraps the two Providers, then
 * proxyProvideWaterHeaterDetails calls the module and checks the result for null. Nothing is
 * cached between calls.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.db.devices.water_heater.DBWaterHeaterUseCase;
import com.jalraren.android.receiver.event.EventReceiver;
import com.jalraren.android.ui.fragment.details.water_heater.WaterHeaterDetailsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideWaterHeaterDetailsFactory implements Factory<WaterHeaterDetailsViewModel.Factory> {
  /**
   * Not null-checked on construction; a null module fails at the first get.
   */
  private final ViewModelModule module;

  private final Provider<EventReceiver> eventReceiverProvider;

  private final Provider<DBWaterHeaterUseCase> dbWaterHeaterUseCaseProvider;

  public ViewModelModule_ProvideWaterHeaterDetailsFactory(ViewModelModule module,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<DBWaterHeaterUseCase> dbWaterHeaterUseCaseProvider) {
    this.module = module;
    this.eventReceiverProvider = eventReceiverProvider;
    this.dbWaterHeaterUseCaseProvider = dbWaterHeaterUseCaseProvider;
  }

  @Override
  public WaterHeaterDetailsViewModel.Factory get() {
    return provideInstance(module, eventReceiverProvider, dbWaterHeaterUseCaseProvider);
  }

  public static WaterHeaterDetailsViewModel.Factory provideInstance(ViewModelModule module,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<DBWaterHeaterUseCase> dbWaterHeaterUseCaseProvider) {
    // The event Provider is queried before the database one; if it throws, the database Provider
    // is never touched.
    return proxyProvideWaterHeaterDetails(module, eventReceiverProvider.get(), dbWaterHeaterUseCaseProvider.get());
  }

  public static ViewModelModule_ProvideWaterHeaterDetailsFactory create(ViewModelModule module,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<DBWaterHeaterUseCase> dbWaterHeaterUseCaseProvider) {
    // Static wiring entry point; equivalent to the constructor.
    return new ViewModelModule_ProvideWaterHeaterDetailsFactory(module, eventReceiverProvider, dbWaterHeaterUseCaseProvider);
  }

  public static WaterHeaterDetailsViewModel.Factory proxyProvideWaterHeaterDetails(
      ViewModelModule module, EventReceiver receiver, DBWaterHeaterUseCase dbwhuc) {
    // A null from the module becomes a NullPointerException with this message instead of reaching
    // the caller.
    return Preconditions.checkNotNull(module.provideWaterHeaterDetails(receiver, dbwhuc), "Cannot return null from a non-@Nullable @Provides method");
  }
}
