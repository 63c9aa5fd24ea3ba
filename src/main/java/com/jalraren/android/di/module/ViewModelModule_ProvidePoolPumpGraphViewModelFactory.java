/*
 * Supplies a PoolPumpGraphViewModel.Factory by passing a DBDeviceUseCase to
 * ViewModelModule.providePoolPumpGraphViewModel. get delegates to the static provideInstance,
 * which resolves the provider and calls proxyProvidePoolPumpGraphViewModel. create only wraps the
 * module and the provider, so nothing is resolved until a factory is requested.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase;
import com.jalraren.android.ui.fragment.graph.pool_pump.PoolPumpGraphViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvidePoolPumpGraphViewModelFactory implements Factory<PoolPumpGraphViewModel.Factory> {
  private final ViewModelModule module;

  private final Provider<DBDeviceUseCase> dbDeviceUseCaseProvider;

  public ViewModelModule_ProvidePoolPumpGraphViewModelFactory(ViewModelModule module,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider) {
    this.module = module;
    this.dbDeviceUseCaseProvider = dbDeviceUseCaseProvider;
  }

  @Override
  public PoolPumpGraphViewModel.Factory get() {
    return provideInstance(module, dbDeviceUseCaseProvider);
  }

  public static PoolPumpGraphViewModel.Factory provideInstance(ViewModelModule module,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider) {
    // The provider is read here rather than in the constructor, so the use case is obtained fresh
    // on each request.
    return proxyProvidePoolPumpGraphViewModel(module, dbDeviceUseCaseProvider.get());
  }

  public static ViewModelModule_ProvidePoolPumpGraphViewModelFactory create(ViewModelModule module,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider) {
    return new ViewModelModule_ProvidePoolPumpGraphViewModelFactory(module, dbDeviceUseCaseProvider);
  }

  public static PoolPumpGraphViewModel.Factory proxyProvidePoolPumpGraphViewModel(ViewModelModule instance,
      DBDeviceUseCase dbDeviceUseCase) {
    // A null return from the module method throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providePoolPumpGraphViewModel(dbDeviceUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
