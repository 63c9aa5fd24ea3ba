/*
 * Supplies a ThEmersonGraphViewModel.Factory from a DB device use case and an Emerson graph use
 * case via ViewModelModule.provideThEmersonGraphViewModel. Wiring stores the module and two
 * Providers without touching them. Each get resolves both in provideInstance and hands them to the
 * proxy, which calls the module and rejects null.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.graph.thermostat.emerson.GraphThEmersonUseCase;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase;
import com.jalraren.android.ui.fragment.graph.thermostat.emerson.ThEmersonGraphViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideThEmersonGraphViewModelFactory implements Factory<ThEmersonGraphViewModel.Factory> {
  private final ViewModelModule module;

  private final Provider<DBDeviceUseCase> dbDeviceUseCaseProvider;

  private final Provider<GraphThEmersonUseCase> graphThEmersonUseCaseProvider;

  public ViewModelModule_ProvideThEmersonGraphViewModelFactory(ViewModelModule module,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<GraphThEmersonUseCase> graphThEmersonUseCaseProvider) {
    this.module = module;
    this.dbDeviceUseCaseProvider = dbDeviceUseCaseProvider;
    this.graphThEmersonUseCaseProvider = graphThEmersonUseCaseProvider;
  }

  @Override
  public ThEmersonGraphViewModel.Factory get() {
    // Each call repeats the resolution and the module call, because no result is kept.
    return provideInstance(module, dbDeviceUseCaseProvider, graphThEmersonUseCaseProvider);
  }

  public static ThEmersonGraphViewModel.Factory provideInstance(ViewModelModule module,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<GraphThEmersonUseCase> graphThEmersonUseCaseProvider) {
    // The DB device use case is resolved first, then the graph use case. An exception from the
    // first skips the second, and the module is not called.
    return proxyProvideThEmersonGraphViewModel(module, dbDeviceUseCaseProvider.get(), graphThEmersonUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor; it resolves nothing.
   */
  public static ViewModelModule_ProvideThEmersonGraphViewModelFactory create(
      ViewModelModule module, Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<GraphThEmersonUseCase> graphThEmersonUseCaseProvider) {
    return new ViewModelModule_ProvideThEmersonGraphViewModelFactory(module, dbDeviceUseCaseProvider, graphThEmersonUseCaseProvider);
  }

  public static ThEmersonGraphViewModel.Factory proxyProvideThEmersonGraphViewModel(
      ViewModelModule instance, DBDeviceUseCase dbDeviceUseCase,
      GraphThEmersonUseCase graphThEmersonUseCase) {
    // Throws NullPointerException with this message if the module returns null, so get never
    // yields null.
    return Preconditions.checkNotNull(instance.provideThEmersonGraphViewModel(dbDeviceUseCase, graphThEmersonUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
