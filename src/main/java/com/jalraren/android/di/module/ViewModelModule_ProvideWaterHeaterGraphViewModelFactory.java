/*
 * Supplies the WaterHeaterGraphViewModel.Factory by resolving a device database use case and a
 * water heater graph use case and passing them to
 * ViewModelModule.provideWaterHeaterGraphViewModel. Each get call runs provideInstance, which
 * unwraps the two Providers and hands the objects to proxyProvideWaterHeaterGraphViewModel. That
 * method invokes the module and rejects a null return. The result is not kept, so later calls
 * resolve everything again.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.graph.water_heater.GraphWaterHeaterUseCase;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase;
import com.jalraren.android.ui.fragment.graph.water_heater.WaterHeaterGraphViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideWaterHeaterGraphViewModelFactory implements Factory<WaterHeaterGraphViewModel.Factory> {
  /**
   * Kept without a null check; a null module is reported only when get first calls into it.
   */
  private final ViewModelModule module;

  private final Provider<DBDeviceUseCase> dbDeviceUseCaseProvider;

  private final Provider<GraphWaterHeaterUseCase> graphWaterHeaterUseCaseProvider;

  public ViewModelModule_ProvideWaterHeaterGraphViewModelFactory(ViewModelModule module,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<GraphWaterHeaterUseCase> graphWaterHeaterUseCaseProvider) {
    this.module = module;
    this.dbDeviceUseCaseProvider = dbDeviceUseCaseProvider;
    this.graphWaterHeaterUseCaseProvider = graphWaterHeaterUseCaseProvider;
  }

  @Override
  public WaterHeaterGraphViewModel.Factory get() {
    return provideInstance(module, dbDeviceUseCaseProvider, graphWaterHeaterUseCaseProvider);
  }

  public static WaterHeaterGraphViewModel.Factory provideInstance(ViewModelModule module,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<GraphWaterHeaterUseCase> graphWaterHeaterUseCaseProvider) {
    // The device database Provider is queried first and the graph Provider second. An exception
    // from the first stops the second.
    return proxyProvideWaterHeaterGraphViewModel(module, dbDeviceUseCaseProvider.get(), graphWaterHeaterUseCaseProvider.get());
  }

  public static ViewModelModule_ProvideWaterHeaterGraphViewModelFactory create(
      ViewModelModule module, Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<GraphWaterHeaterUseCase> graphWaterHeaterUseCaseProvider) {
    // Static wiring entry point that only calls the constructor.
    return new ViewModelModule_ProvideWaterHeaterGraphViewModelFactory(module, dbDeviceUseCaseProvider, graphWaterHeaterUseCaseProvider);
  }

  public static WaterHeaterGraphViewModel.Factory proxyProvideWaterHeaterGraphViewModel(
      ViewModelModule module, DBDeviceUseCase dbduc, GraphWaterHeaterUseCase gwhuc) {
    // The module result is returned as is, or a NullPointerException with this message is thrown
    // when it is null.
    return Preconditions.checkNotNull(module.provideWaterHeaterGraphViewModel(dbduc, gwhuc), "Cannot return null from a non-@Nullable @Provides method");
  }
}
