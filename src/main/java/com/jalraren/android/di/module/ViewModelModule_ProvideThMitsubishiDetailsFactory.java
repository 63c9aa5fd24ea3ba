/*
 * Hands a details view-model factory to Dagger by calling the matching provide method on
 * ViewModelModule. create() only stores the module and three providers, and nothing is resolved
 * until get(). get() goes through provideInstance to pull the event receiver, the offset use case
 * and the thermostat database use case. It then goes through the proxy method, which calls the
 * module and rejects a null result. No result is kept in this class, so every get() reaches the
 * module method again.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.offset.OffsetUseCase;
import com.jalraren.android.domain.interactor.db.devices.thermostat.DBThermostatUseCase;
import com.jalraren.android.receiver.event.EventReceiver;
import com.jalraren.android.ui.fragment.details.thermostat.mitsubishi.ThMitsubishiDetailsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideThMitsubishiDetailsFactory implements Factory<ThMitsubishiDetailsViewModel.Factory> {
  /**
   * The module whose provide method is called on each get(); being final, it cannot be replaced
   * after construction.
   */
  private final ViewModelModule module;

  private final Provider<EventReceiver> eventReceiverProvider;

  private final Provider<OffsetUseCase> offsetUseCaseProvider;

  private final Provider<DBThermostatUseCase> dbThermostatUseCaseProvider;

  public ViewModelModule_ProvideThMitsubishiDetailsFactory(ViewModelModule module,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<OffsetUseCase> offsetUseCaseProvider,
      Provider<DBThermostatUseCase> dbThermostatUseCaseProvider) {
    this.module = module;
    this.eventReceiverProvider = eventReceiverProvider;
    this.offsetUseCaseProvider = offsetUseCaseProvider;
    this.dbThermostatUseCaseProvider = dbThermostatUseCaseProvider;
  }

  @Override
  public ThMitsubishiDetailsViewModel.Factory get() {
    return provideInstance(module, eventReceiverProvider, offsetUseCaseProvider, dbThermostatUseCaseProvider);
  }

  public static ThMitsubishiDetailsViewModel.Factory provideInstance(ViewModelModule module,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<OffsetUseCase> offsetUseCaseProvider,
      Provider<DBThermostatUseCase> dbThermostatUseCaseProvider) {
    // Static, so code that already holds the module and providers can get the value without
    // building this class. The three providers are each asked once, left to right; if one throws,
    // the later ones are not asked and the module is not called.
    return proxyProvideThMitsubishiDetails(module, eventReceiverProvider.get(), offsetUseCaseProvider.get(), dbThermostatUseCaseProvider.get());
  }

  public static ViewModelModule_ProvideThMitsubishiDetailsFactory create(ViewModelModule module,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<OffsetUseCase> offsetUseCaseProvider,
      Provider<DBThermostatUseCase> dbThermostatUseCaseProvider) {
    return new ViewModelModule_ProvideThMitsubishiDetailsFactory(module, eventReceiverProvider, offsetUseCaseProvider, dbThermostatUseCaseProvider);
  }

  public static ThMitsubishiDetailsViewModel.Factory proxyProvideThMitsubishiDetails(
      ViewModelModule instance, EventReceiver receiver, OffsetUseCase ouc,
      DBThermostatUseCase dbtuc) {
    // checkNotNull throws NullPointerException with this message when the module returns null, so
    // the fault shows up here rather than where the factory is first used.
    return Preconditions.checkNotNull(instance.provideThMitsubishiDetails(receiver, ouc, dbtuc), "Cannot return null from a non-@Nullable @Provides method");
  }
}
