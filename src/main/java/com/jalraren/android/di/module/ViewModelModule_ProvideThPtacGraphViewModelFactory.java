/*
 * Supplies the graph view-model factory bound to this class from two inputs, the device database
 * use case and a GraphThPtacUseCase, by calling the module's matching provide method. The
 * constructor and create() only keep the module and both providers. Each get() resolves the
 * providers once through provideInstance, and the proxy calls the module and rejects null. Nothing
 * is cached, so the module method runs on every get().
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.graph.thermostat.ptac.GraphThPtacUseCase;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase;
import com.jalraren.android.ui.fragment.graph.thermostat.ptac.ThPtacGraphViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideThPtacGraphViewModelFactory implements Factory<ThPtacGraphViewModel.Factory> {
  private final ViewModelModule module;

  private final Provider<DBDeviceUseCase> dbDeviceUseCaseProvider;

  private final Provider<GraphThPtacUseCase> graphThPtacUseCaseProvider;

  public ViewModelModule_ProvideThPtacGraphViewModelFactory(ViewModelModule module,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<GraphThPtacUseCase> graphThPtacUseCaseProvider) {
    this.module = module;
    this.dbDeviceUseCaseProvider = dbDeviceUseCaseProvider;
    this.graphThPtacUseCaseProvider = graphThPtacUseCaseProvider;
  }

  @Override
  public ThPtacGraphViewModel.Factory get() {
    return provideInstance(module, dbDeviceUseCaseProvider, graphThPtacUseCaseProvider);
  }

  public static ThPtacGraphViewModel.Factory provideInstance(ViewModelModule module,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<GraphThPtacUseCase> graphThPtacUseCaseProvider) {
    // The device use case is fetched before the graph use case; if the first provider throws, the
    // second is not asked.
    return proxyProvideThPtacGraphViewModel(module, dbDeviceUseCaseProvider.get(), graphThPtacUseCaseProvider.get());
  }

  public static ViewModelModule_ProvideThPtacGraphViewModelFactory create(ViewModelModule module,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<GraphThPtacUseCase> graphThPtacUseCaseProvider) {
    return new ViewModelModule_ProvideThPtacGraphViewModelFactory(module, dbDeviceUseCaseProvider, graphThPtacUseCaseProvider);
  }

  public static ThPtacGraphViewModel.Factory proxyProvideThPtacGraphViewModel(
      ViewModelModule instance, DBDeviceUseCase dbduc, GraphThPtacUseCase gtpuc) {
    // The two argument types differ, so swapping them would not compile; a null from the module
    // raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideThPtacGraphViewModel(dbduc, gtpuc), "Cannot return null from a non-@Nullable @Provides method");
  }
}
