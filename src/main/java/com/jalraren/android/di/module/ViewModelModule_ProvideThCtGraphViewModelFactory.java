/*
 * Supplies a ThCtGraphViewModel.Factory from a DB device use case and a CT graph use case via
 * ViewModelModule.provideThCtGraphViewModel. The constructor and create only store the module and
 * two Providers. Each get resolves both through provideInstance and passes them to the proxy,
 * which calls the module and rejects null.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.graph.thermostat.ct.GraphThCtUseCase;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase;
import com.jalraren.android.ui.fragment.graph.thermostat.ct.ThCtGraphViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideThCtGraphViewModelFactory implements Factory<ThCtGraphViewModel.Factory> {
  private final ViewModelModule module;

  private final Provider<DBDeviceUseCase> dbDeviceUseCaseProvider;

  private final Provider<GraphThCtUseCase> graphThCtUseCaseProvider;

  public ViewModelModule_ProvideThCtGraphViewModelFactory(ViewModelModule module,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<GraphThCtUseCase> graphThCtUseCaseProvider) {
    this.module = module;
    this.dbDeviceUseCaseProvider = dbDeviceUseCaseProvider;
    this.graphThCtUseCaseProvider = graphThCtUseCaseProvider;
  }

  @Override
  public ThCtGraphViewModel.Factory get() {
    // No result is cached, so each call resolves both Providers again.
    return provideInstance(module, dbDeviceUseCaseProvider, graphThCtUseCaseProvider);
  }

  public static ThCtGraphViewModel.Factory provideInstance(ViewModelModule module,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<GraphThCtUseCase> graphThCtUseCaseProvider) {
    // The DB device use case is resolved before the graph use case, following left-to-right
    // argument evaluation. If the first Provider throws, the second is never asked.
    return proxyProvideThCtGraphViewModel(module, dbDeviceUseCaseProvider.get(), graphThCtUseCaseProvider.get());
  }

  public static ViewModelModule_ProvideThCtGraphViewModelFactory create(ViewModelModule module,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<GraphThCtUseCase> graphThCtUseCaseProvider) {
    return new ViewModelModule_ProvideThCtGraphViewModelFactory(module, dbDeviceUseCaseProvider, graphThCtUseCaseProvider);
  }

  public static ThCtGraphViewModel.Factory proxyProvideThCtGraphViewModel(ViewModelModule instance,
      DBDeviceUseCase dbDeviceUseCase, GraphThCtUseCase graphThCtUseCase) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideThCtGraphViewModel(dbDeviceUseCase, graphThCtUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
