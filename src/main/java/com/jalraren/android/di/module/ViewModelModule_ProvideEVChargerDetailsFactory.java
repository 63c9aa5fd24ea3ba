/*
 * Supplies an EVChargerDetailsViewModel.Factory to Dagger by asking
 * ViewModelModule.provideEVChargerDetails for it. Building this object, by the constructor or
 * create(), only stores the module and two providers. get() passes them to provideInstance, which
 * resolves the event receiver first and the EV charger database use case second, then hands both
 * to proxyProvideEVChargerDetails. That last step rejects a null result, so the module method must
 * not return null.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.db.devices.ev_charger.DBEVChargerUseCase;
import com.jalraren.android.receiver.event.EventReceiver;
import com.jalraren.android.ui.fragment.details.ev_charger.EVChargerDetailsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideEVChargerDetailsFactory implements Factory<EVChargerDetailsViewModel.Factory> {
  private final ViewModelModule module;

  private final Provider<EventReceiver> eventReceiverProvider;

  private final Provider<DBEVChargerUseCase> dbEVChargerUseCaseProvider;

  public ViewModelModule_ProvideEVChargerDetailsFactory(ViewModelModule module,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<DBEVChargerUseCase> dbEVChargerUseCaseProvider) {
    this.module = module;
    this.eventReceiverProvider = eventReceiverProvider;
    this.dbEVChargerUseCaseProvider = dbEVChargerUseCaseProvider;
  }

  @Override
  public EVChargerDetailsViewModel.Factory get() {
    // Nothing is cached here: every get() resolves both providers again and calls the module
    // method again.
    return provideInstance(module, eventReceiverProvider, dbEVChargerUseCaseProvider);
  }

  public static EVChargerDetailsViewModel.Factory provideInstance(ViewModelModule module,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<DBEVChargerUseCase> dbEVChargerUseCaseProvider) {
    return proxyProvideEVChargerDetails(module, eventReceiverProvider.get(), dbEVChargerUseCaseProvider.get());
  }

  public static ViewModelModule_ProvideEVChargerDetailsFactory create(ViewModelModule module,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<DBEVChargerUseCase> dbEVChargerUseCaseProvider) {
    return new ViewModelModule_ProvideEVChargerDetailsFactory(module, eventReceiverProvider, dbEVChargerUseCaseProvider);
  }

  public static EVChargerDetailsViewModel.Factory proxyProvideEVChargerDetails(
      ViewModelModule instance, EventReceiver eventReceiver, DBEVChargerUseCase dbEVChargerUseCase) {
    // A null from the module becomes a NullPointerException carrying this message rather than
    // reaching the caller.
    return Preconditions.checkNotNull(instance.provideEVChargerDetails(eventReceiver, dbEVChargerUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
