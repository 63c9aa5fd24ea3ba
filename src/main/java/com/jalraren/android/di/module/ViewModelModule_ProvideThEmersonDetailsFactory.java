/*
 * Supplies a ThEmersonDetailsViewModel.Factory by giving an event receiver, an offset use case and
 * a DB thermostat use case to ViewModelModule.provideThEmersonDetails. The constructor and create
 * keep the module and three Providers unresolved. Each get resolves them through provideInstance
 * and calls proxyProvideThEmersonDetails, which invokes the module and rejects a null result.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.offset.OffsetUseCase;
import com.jalraren.android.domain.interactor.db.devices.thermostat.DBThermostatUseCase;
import com.jalraren.android.receiver.event.EventReceiver;
import com.jalraren.android.ui.fragment.details.thermostat.emerson.ThEmersonDetailsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideThEmersonDetailsFactory implements Factory<ThEmersonDetailsViewModel.Factory> {
  private final ViewModelModule module;

  private final Provider<EventReceiver> eventReceiverProvider;

  private final Provider<OffsetUseCase> offsetUseCaseProvider;

  private final Provider<DBThermostatUseCase> dbThermostatUseCaseProvider;

  public ViewModelModule_ProvideThEmersonDetailsFactory(ViewModelModule module,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<OffsetUseCase> offsetUseCaseProvider,
      Provider<DBThermostatUseCase> dbThermostatUseCaseProvider) {
    this.module = module;
    this.eventReceiverProvider = eventReceiverProvider;
    this.offsetUseCaseProvider = offsetUseCaseProvider;
    this.dbThermostatUseCaseProvider = dbThermostatUseCaseProvider;
  }

  @Override
  public ThEmersonDetailsViewModel.Factory get() {
    // Nothing is cached, so each call asks all three Providers again and calls the module again.
    return provideInstance(module, eventReceiverProvider, offsetUseCaseProvider, dbThermostatUseCaseProvider);
  }

  public static ThEmersonDetailsViewModel.Factory provideInstance(ViewModelModule module,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<OffsetUseCase> offsetUseCaseProvider,
      Provider<DBThermostatUseCase> dbThermostatUseCaseProvider) {
    // Resolution order is event receiver, offset, then DB thermostat use case, matching the module
    // method's parameter order. A throwing Provider stops the rest.
    return proxyProvideThEmersonDetails(module, eventReceiverProvider.get(), offsetUseCaseProvider.get(), dbThermostatUseCaseProvider.get());
  }

  public static ViewModelModule_ProvideThEmersonDetailsFactory create(ViewModelModule module,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<OffsetUseCase> offsetUseCaseProvider,
      Provider<DBThermostatUseCase> dbThermostatUseCaseProvider) {
    return new ViewModelModule_ProvideThEmersonDetailsFactory(module, eventReceiverProvider, offsetUseCaseProvider, dbThermostatUseCaseProvider);
  }

  /**
   * Static path for callers that already hold resolved instances. The DBThermostatUseCase is named
   * getDeviceValueUseCase here and passed third.
   */
  public static ThEmersonDetailsViewModel.Factory proxyProvideThEmersonDetails(
      ViewModelModule instance, EventReceiver eventReceiver, OffsetUseCase offsetUseCase,
      DBThermostatUseCase getDeviceValueUseCase) {
    // A null from the module becomes a NullPointerException with this message, so get never
    // returns null.
    return Preconditions.checkNotNull(instance.provideThEmersonDetails(eventReceiver, offsetUseCase, getDeviceValueUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
