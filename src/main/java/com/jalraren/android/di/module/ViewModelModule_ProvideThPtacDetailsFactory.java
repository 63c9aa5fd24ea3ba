/*
 * Supplies the details view-model factory this class is bound to by calling the module's matching
 * provide method with an event receiver, the offset use case and the thermostat database use case.
 * The constructor and create() only keep the module and three providers. get() routes through
 * provideInstance, which resolves each provider once, then through the proxy, which calls the
 * module and fails on a null result. No value is kept, so every get() calls the module again.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.offset.OffsetUseCase;
import com.jalraren.android.domain.interactor.db.devices.thermostat.DBThermostatUseCase;
import com.jalraren.android.receiver.event.EventReceiver;
import com.jalraren.android.ui.fragment.details.thermostat.ptac.ThPtacDetailsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideThPtacDetailsFactory implements Factory<ThPtacDetailsViewModel.Factory> {
  private final ViewModelModule module;

  private final Provider<EventReceiver> eventReceiverProvider;

  private final Provider<OffsetUseCase> offsetUseCaseProvider;

  private final Provider<DBThermostatUseCase> dbThermostatUseCaseProvider;

  public ViewModelModule_ProvideThPtacDetailsFactory(ViewModelModule module,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<OffsetUseCase> offsetUseCaseProvider,
      Provider<DBThermostatUseCase> dbThermostatUseCaseProvider) {
    this.module = module;
    this.eventReceiverProvider = eventReceiverProvider;
    this.offsetUseCaseProvider = offsetUseCaseProvider;
    this.dbThermostatUseCaseProvider = dbThermostatUseCaseProvider;
  }

  @Override
  public ThPtacDetailsViewModel.Factory get() {
    return provideInstance(module, eventReceiverProvider, offsetUseCaseProvider, dbThermostatUseCaseProvider);
  }

  public static ThPtacDetailsViewModel.Factory provideInstance(ViewModelModule module,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<OffsetUseCase> offsetUseCaseProvider,
      Provider<DBThermostatUseCase> dbThermostatUseCaseProvider) {
    // Providers are read left to right; an exception from one stops the rest and leaves the module
    // uncalled.
    return proxyProvideThPtacDetails(module, eventReceiverProvider.get(), offsetUseCaseProvider.get(), dbThermostatUseCaseProvider.get());
  }

  public static ViewModelModule_ProvideThPtacDetailsFactory create(ViewModelModule module,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<OffsetUseCase> offsetUseCaseProvider,
      Provider<DBThermostatUseCase> dbThermostatUseCaseProvider) {
    return new ViewModelModule_ProvideThPtacDetailsFactory(module, eventReceiverProvider, offsetUseCaseProvider, dbThermostatUseCaseProvider);
  }

  public static ThPtacDetailsViewModel.Factory proxyProvideThPtacDetails(ViewModelModule instance,
      EventReceiver receiver, OffsetUseCase ouc, DBThermostatUseCase dbtuc) {
    // checkNotNull throws NullPointerException with this message if the module returns null, and
    // otherwise returns the value unchanged.
    return Preconditions.checkNotNull(instance.provideThPtacDetails(receiver, ouc, dbtuc), "Cannot return null from a non-@Nullable @Provides method");
  }
}
