/*
 * Produces a MeterEagleGraphViewModel.Factory by passing a device database use case and a
 * graph-meters use case to ViewModelModule.provideMeterEagleGraphViewModel. get() hands off to the
 * static provideInstance, which resolves both providers. The values go to
 * proxyProvideMeterEagleGraphViewModel, where the module call is made and a null result is turned
 * into a NullPointerException.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.graph.meters.GraphMetersUseCase;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase;
import com.jalraren.android.ui.fragment.graph.meter.MeterEagleGraphViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideMeterEagleGraphViewModelFactory implements Factory<MeterEagleGraphViewModel.Factory> {
  private final ViewModelModule module;

  private final Provider<DBDeviceUseCase> dbDeviceUseCaseProvider;

  private final Provider<GraphMetersUseCase> graphMetersUseCaseProvider;

  /**
   * Stores references only, so neither dependency is created until get() is called.
   */
  public ViewModelModule_ProvideMeterEagleGraphViewModelFactory(ViewModelModule module,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<GraphMetersUseCase> graphMetersUseCaseProvider) {
    this.module = module;
    this.dbDeviceUseCaseProvider = dbDeviceUseCaseProvider;
    this.graphMetersUseCaseProvider = graphMetersUseCaseProvider;
  }

  @Override
  public MeterEagleGraphViewModel.Factory get() {
    return provideInstance(module, dbDeviceUseCaseProvider, graphMetersUseCaseProvider);
  }

  public static MeterEagleGraphViewModel.Factory provideInstance(ViewModelModule module,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<GraphMetersUseCase> graphMetersUseCaseProvider) {
    // The device use case is resolved before the graph use case. This happens again on every
    // get(), with nothing cached between calls.
    return proxyProvideMeterEagleGraphViewModel(module, dbDeviceUseCaseProvider.get(), graphMetersUseCaseProvider.get());
  }

  public static ViewModelModule_ProvideMeterEagleGraphViewModelFactory create(ViewModelModule module,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<GraphMetersUseCase> graphMetersUseCaseProvider) {
    return new ViewModelModule_ProvideMeterEagleGraphViewModelFactory(module, dbDeviceUseCaseProvider, graphMetersUseCaseProvider);
  }

  public static MeterEagleGraphViewModel.Factory proxyProvideMeterEagleGraphViewModel(
      ViewModelModule instance, DBDeviceUseCase dbduc, GraphMetersUseCase gmuc) {
    // checkNotNull makes sure the caller gets either a factory or an exception carrying this
    // message, never null.
    return Preconditions.checkNotNull(instance.provideMeterEagleGraphViewModel(dbduc, gmuc), "Cannot return null from a non-@Nullable @Provides method");
  }
}
