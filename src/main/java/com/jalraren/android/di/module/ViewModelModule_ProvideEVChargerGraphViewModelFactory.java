/*
 * Supplies an EVChargerGraphViewModel.Factory by calling
 * ViewModelModule.provideEVChargerGraphViewModel with a device database use case and a graph use
 * case for EV chargers. The providers are stored at construction and read only when get() runs, so
 * building this object creates no dependency. provideInstance resolves the device use case first
 * and the graph use case second. proxyProvideEVChargerGraphViewModel then calls the module and
 * refuses a null result.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.graph.evcharger.GraphEVChargerUseCase;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase;
import com.jalraren.android.ui.fragment.graph.ev_charger.EVChargerGraphViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideEVChargerGraphViewModelFactory implements Factory<EVChargerGraphViewModel.Factory> {
  private final ViewModelModule module;

  private final Provider<DBDeviceUseCase> dbDeviceUseCaseProvider;

  private final Provider<GraphEVChargerUseCase> graphEVChargerUseCaseProvider;

  public ViewModelModule_ProvideEVChargerGraphViewModelFactory(ViewModelModule module,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<GraphEVChargerUseCase> graphEVChargerUseCaseProvider) {
    this.module = module;
    this.dbDeviceUseCaseProvider = dbDeviceUseCaseProvider;
    this.graphEVChargerUseCaseProvider = graphEVChargerUseCaseProvider;
  }

  @Override
  public EVChargerGraphViewModel.Factory get() {
    return provideInstance(module, dbDeviceUseCaseProvider, graphEVChargerUseCaseProvider);
  }

  public static EVChargerGraphViewModel.Factory provideInstance(ViewModelModule module,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<GraphEVChargerUseCase> graphEVChargerUseCaseProvider) {
    // Java evaluates these arguments left to right, so if the device provider throws, the graph
    // provider and the module are never called.
    return proxyProvideEVChargerGraphViewModel(module, dbDeviceUseCaseProvider.get(), graphEVChargerUseCaseProvider.get());
  }

  public static ViewModelModule_ProvideEVChargerGraphViewModelFactory create(
      ViewModelModule module, Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<GraphEVChargerUseCase> graphEVChargerUseCaseProvider) {
    return new ViewModelModule_ProvideEVChargerGraphViewModelFactory(module, dbDeviceUseCaseProvider, graphEVChargerUseCaseProvider);
  }

  public static EVChargerGraphViewModel.Factory proxyProvideEVChargerGraphViewModel(
      ViewModelModule instance, DBDeviceUseCase dbDeviceUseCase,
      GraphEVChargerUseCase graphEVChargerUseCase) {
    // Usable directly with already built use cases, skipping the providers; a null from the module
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideEVChargerGraphViewModel(dbDeviceUseCase, graphEVChargerUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
