/*
 * Creates a NewSnapGraphViewModel.Factory from a device database use case and a graph use case.
 * Both are resolved from providers on each get() and handed to the module's
 * provideNewSnapGraphViewModel. Instance and static entry points converge on one null-checked
 * module call, with the device DB argument always ahead of the graph use case.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.graph.new_snap.GraphNewSnapUseCase;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase;
import com.jalraren.android.ui.fragment.graph.sky_snap.NewSnapGraphViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideNewSnapGraphViewModelFactory implements Factory<NewSnapGraphViewModel.Factory> {
  /**
   * Module instance whose provideNewSnapGraphViewModel builds each result.
   */
  private final ViewModelModule module;

  private final Provider<DBDeviceUseCase> dbDeviceUseCaseProvider;

  private final Provider<GraphNewSnapUseCase> graphNewSnapUseCaseProvider;

  public ViewModelModule_ProvideNewSnapGraphViewModelFactory(ViewModelModule module,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<GraphNewSnapUseCase> graphNewSnapUseCaseProvider) {
    this.module = module;
    this.dbDeviceUseCaseProvider = dbDeviceUseCaseProvider;
    this.graphNewSnapUseCaseProvider = graphNewSnapUseCaseProvider;
  }

  @Override
  public NewSnapGraphViewModel.Factory get() {
    // Routes through the static builder so instance and static callers behave the same.
    return provideInstance(module, dbDeviceUseCaseProvider, graphNewSnapUseCaseProvider);
  }

  public static NewSnapGraphViewModel.Factory provideInstance(ViewModelModule module,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<GraphNewSnapUseCase> graphNewSnapUseCaseProvider) {
    // The device DB use case is resolved before the graph use case. Both lookups repeat on every
    // call because nothing is stored.
    return proxyProvideNewSnapGraphViewModel(module, dbDeviceUseCaseProvider.get(), graphNewSnapUseCaseProvider.get());
  }

  /**
   * Static constructor counterpart; the argument order must match the constructor's.
   */
  public static ViewModelModule_ProvideNewSnapGraphViewModelFactory create(ViewModelModule module,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider,
      Provider<GraphNewSnapUseCase> graphNewSnapUseCaseProvider) {
    return new ViewModelModule_ProvideNewSnapGraphViewModelFactory(module, dbDeviceUseCaseProvider, graphNewSnapUseCaseProvider);
  }

  public static NewSnapGraphViewModel.Factory proxyProvideNewSnapGraphViewModel(
      ViewModelModule instance, DBDeviceUseCase dbduc, GraphNewSnapUseCase gnsuc) {
    // A null result from the module becomes a NullPointerException carrying this message instead
    // of being returned.
    return Preconditions.checkNotNull(instance.provideNewSnapGraphViewModel(dbduc, gnsuc), "Cannot return null from a non-@Nullable @Provides method");
  }
}
