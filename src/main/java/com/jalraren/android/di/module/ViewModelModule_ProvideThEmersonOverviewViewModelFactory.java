/*
 * Supplies a ThEmersonOverviewViewModel.Factory by passing an event receiver and the setpoint,
 * thermostat hold, override and DB thermostat use cases to
 * ViewModelModule.provideThEmersonOverviewViewModel. The constructor and create store the module
 * and five Providers without resolving them. Each get passes through provideInstance, which
 * resolves every Provider. It then calls proxyProvideThEmersonOverviewViewModel, which calls the
 * module and throws on a null result.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.set_override.SetOverrideUseCase;
import com.jalraren.android.domain.interactor.api.setpoint.SetpointUseCase;
import com.jalraren.android.domain.interactor.api.thermostat_hold.SendThermostatHoldUseCase;
import com.jalraren.android.domain.interactor.db.devices.thermostat.DBThermostatUseCase;
import com.jalraren.android.receiver.event.EventReceiver;
import com.jalraren.android.ui.fragment.overview.thermostat.emerson.ThEmersonOverviewViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideThEmersonOverviewViewModelFactory implements Factory<ThEmersonOverviewViewModel.Factory> {
  private final ViewModelModule module;

  private final Provider<EventReceiver> eventReceiverProvider;

  private final Provider<SetpointUseCase> setpointUseCaseProvider;

  private final Provider<SendThermostatHoldUseCase> sendThermostatHoldUseCaseProvider;

  /**
   * Supplies the SetOverrideUseCase, which is passed as the module method's fourth argument.
   */
  private final Provider<SetOverrideUseCase> setUserOverrideUseCaseProvider;

  private final Provider<DBThermostatUseCase> dbThermostatUseCaseProvider;

  /**
   * Only stores references, so a null Provider or module shows up later as a NullPointerException
   * during get.
   */
  public ViewModelModule_ProvideThEmersonOverviewViewModelFactory(ViewModelModule module,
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
  public ThEmersonOverviewViewModel.Factory get() {
    // Nothing is cached: every call resolves all five Providers and calls the module again.
    return provideInstance(module, eventReceiverProvider, setpointUseCaseProvider, sendThermostatHoldUseCaseProvider, setUserOverrideUseCaseProvider, dbThermostatUseCaseProvider);
  }

  public static ThEmersonOverviewViewModel.Factory provideInstance(ViewModelModule module,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<SetpointUseCase> setpointUseCaseProvider,
      Provider<SendThermostatHoldUseCase> sendThermostatHoldUseCaseProvider,
      Provider<SetOverrideUseCase> setUserOverrideUseCaseProvider,
      Provider<DBThermostatUseCase> dbThermostatUseCaseProvider) {
    // Providers are asked in argument order, event receiver first and DB thermostat use case last.
    // If one throws, the rest are skipped and the module is not called.
    return proxyProvideThEmersonOverviewViewModel(module, eventReceiverProvider.get(), setpointUseCaseProvider.get(), sendThermostatHoldUseCaseProvider.get(), setUserOverrideUseCaseProvider.get(), dbThermostatUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor for wiring without resolving anything.
   */
  public static ViewModelModule_ProvideThEmersonOverviewViewModelFactory create(
      ViewModelModule module, Provider<EventReceiver> eventReceiverProvider,
      Provider<SetpointUseCase> setpointUseCaseProvider,
      Provider<SendThermostatHoldUseCase> sendThermostatHoldUseCaseProvider,
      Provider<SetOverrideUseCase> setUserOverrideUseCaseProvider,
      Provider<DBThermostatUseCase> dbThermostatUseCaseProvider) {
    return new ViewModelModule_ProvideThEmersonOverviewViewModelFactory(module, eventReceiverProvider, setpointUseCaseProvider, sendThermostatHoldUseCaseProvider, setUserOverrideUseCaseProvider, dbThermostatUseCaseProvider);
  }

  /**
   * Lets a caller with resolved instances reach the module directly. The DBThermostatUseCase
   * arrives as getDeviceValueUseCase and is passed last.
   */
  public static ThEmersonOverviewViewModel.Factory proxyProvideThEmersonOverviewViewModel(
      ViewModelModule instance, EventReceiver eventReceiver, SetpointUseCase setpointUseCase,
      SendThermostatHoldUseCase sendThermostatHoldUseCase,
      SetOverrideUseCase setUserOverrideUseCase, DBThermostatUseCase getDeviceValueUseCase) {
    // A null from the module becomes a NullPointerException with this message, so get never
    // returns null.
    return Preconditions.checkNotNull(instance.provideThEmersonOverviewViewModel(eventReceiver, setpointUseCase, sendThermostatHoldUseCase, setUserOverrideUseCase, getDeviceValueUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
