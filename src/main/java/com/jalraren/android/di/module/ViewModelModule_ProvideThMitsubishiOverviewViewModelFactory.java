/*
 * Supplies the overview view-model factory, which the module builds from an event receiver, a
 * setpoint use case, a thermostat hold use case, an override use case and the thermostat database
 * use case. create() and the constructor only store the module and the five providers. Each get()
 * passes them to provideInstance, which resolves every provider once and hands the values to the
 * proxy method. The proxy calls the module and rejects a null result. Nothing is kept here, so
 * each get() calls the module again.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.set_override.SetOverrideUseCase;
import com.jalraren.android.domain.interactor.api.setpoint.SetpointUseCase;
import com.jalraren.android.domain.interactor.api.thermostat_hold.SendThermostatHoldUseCase;
import com.jalraren.android.domain.interactor.db.devices.thermostat.DBThermostatUseCase;
import com.jalraren.android.receiver.event.EventReceiver;
import com.jalraren.android.ui.fragment.overview.thermostat.mitsubishi.ThMitsubishiOverviewViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideThMitsubishiOverviewViewModelFactory implements Factory<ThMitsubishiOverviewViewModel.Factory> {
  private final ViewModelModule module;

  private final Provider<EventReceiver> eventReceiverProvider;

  private final Provider<SetpointUseCase> setpointUseCaseProvider;

  private final Provider<SendThermostatHoldUseCase> sendThermostatHoldUseCaseProvider;

  /**
   * Holds the provider of SetOverrideUseCase; its value fills the fourth argument of the module
   * method.
   */
  private final Provider<SetOverrideUseCase> setUserOverrideUseCaseProvider;

  private final Provider<DBThermostatUseCase> dbThermostatUseCaseProvider;

  public ViewModelModule_ProvideThMitsubishiOverviewViewModelFactory(ViewModelModule module,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<SetpointUseCase> setpointUseCaseProvider,
      Provider<SendThermostatHoldUseCase> sendThermostatHoldUseCaseProvider,
      Provider<SetOverrideUseCase> setUserOverrideUseCaseProvider,
      Provider<DBThermostatUseCase> dbThermostatUseCaseProvider) {
    this.module = module;
    this.eventReceiverProvider = eventReceiverProvider;
    this.setpointUseCaseProvider = setpointUseCaseProvider;
    this.sendThermostatHoldUseCaseProvider = sendThermostatHoldUseCaseProvider;
    this.setUserOverrideUseCaseProvider = setUserOverrideUseCaseProvider;
    this.dbThermostatUseCaseProvider = dbThermostatUseCaseProvider;
  }

  @Override
  public ThMitsubishiOverviewViewModel.Factory get() {
    // The five providers all have different types, so passing any two in swapped order would not
    // compile.
    return provideInstance(module, eventReceiverProvider, setpointUseCaseProvider, sendThermostatHoldUseCaseProvider, setUserOverrideUseCaseProvider, dbThermostatUseCaseProvider);
  }

  public static ThMitsubishiOverviewViewModel.Factory provideInstance(ViewModelModule module,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<SetpointUseCase> setpointUseCaseProvider,
      Provider<SendThermostatHoldUseCase> sendThermostatHoldUseCaseProvider,
      Provider<SetOverrideUseCase> setUserOverrideUseCaseProvider,
      Provider<DBThermostatUseCase> dbThermostatUseCaseProvider) {
    // Arguments are evaluated left to right, so the providers are asked in the order listed. If
    // one throws, the later ones are skipped and the module is never reached.
    return proxyProvideThMitsubishiOverviewViewModel(module, eventReceiverProvider.get(), setpointUseCaseProvider.get(), sendThermostatHoldUseCaseProvider.get(), setUserOverrideUseCaseProvider.get(), dbThermostatUseCaseProvider.get());
  }

  public static ViewModelModule_ProvideThMitsubishiOverviewViewModelFactory create(
      ViewModelModule module, Provider<EventReceiver> eventReceiverProvider,
      Provider<SetpointUseCase> setpointUseCaseProvider,
      Provider<SendThermostatHoldUseCase> sendThermostatHoldUseCaseProvider,
      Provider<SetOverrideUseCase> setUserOverrideUseCaseProvider,
      Provider<DBThermostatUseCase> dbThermostatUseCaseProvider) {
    // Only the providers are stored; none of them is asked for a value until get() runs.
    return new ViewModelModule_ProvideThMitsubishiOverviewViewModelFactory(module, eventReceiverProvider, setpointUseCaseProvider, sendThermostatHoldUseCaseProvider, setUserOverrideUseCaseProvider, dbThermostatUseCaseProvider);
  }

  public static ThMitsubishiOverviewViewModel.Factory proxyProvideThMitsubishiOverviewViewModel(
      ViewModelModule instance, EventReceiver receiver, SetpointUseCase suc,
      SendThermostatHoldUseCase sthuc, SetOverrideUseCase souc, DBThermostatUseCase dbtuc) {
    // A null from the module raises NullPointerException with this message; a non-null value is
    // returned as the module gave it.
    return Preconditions.checkNotNull(instance.provideThMitsubishiOverviewViewModel(receiver, suc, sthuc, souc, dbtuc), "Cannot return null from a non-@Nullable @Provides method");
  }
}
