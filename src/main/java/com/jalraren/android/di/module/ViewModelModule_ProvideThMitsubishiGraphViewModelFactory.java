/*
 * Supplies the graph view-model factory by passing the device database use case to the module's
 * matching provide method. create() only stores the module and one provider. Each get() resolves
 * that provider through provideInstance, has the proxy call the module, and returns the result
 * after a null check. Nothing is cached, so the module method runs once per get().
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase;
import com.jalraren.android.ui.fragment.graph.thermostat.mitsubishi.ThMitsubishiGraphViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideThMitsubishiGraphViewModelFactory implements Factory<ThMitsubishiGraphViewModel.Factory> {
  private final ViewModelModule module;

  private final Provider<DBDeviceUseCase> dbDeviceUseCaseProvider;

  public ViewModelModule_ProvideThMitsubishiGraphViewModelFactory(ViewModelModule module,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider) {
    this.module = module;
    this.dbDeviceUseCaseProvider = dbDeviceUseCaseProvider;
  }

  @Override
  public ThMitsubishiGraphViewModel.Factory get() {
    return provideInstance(module, dbDeviceUseCaseProvider);
  }

  public static ThMitsubishiGraphViewModel.Factory provideInstance(ViewModelModule module,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider) {
    return proxyProvideThMitsubishiGraphViewModel(module, dbDeviceUseCaseProvider.get());
  }

  public static ViewModelModule_ProvideThMitsubishiGraphViewModelFactory create(
      ViewModelModule module, Provider<DBDeviceUseCase> dbDeviceUseCaseProvider) {
    return new ViewModelModule_ProvideThMitsubishiGraphViewModelFactory(module, dbDeviceUseCaseProvider);
  }

  public static ThMitsubishiGraphViewModel.Factory proxyProvideThMitsubishiGraphViewModel(
      ViewModelModule instance, DBDeviceUseCase dbduc) {
    // A null from the module throws NullPointerException carrying this message instead of being
    // returned.
    return Preconditions.checkNotNull(instance.provideThMitsubishiGraphViewModel(dbduc), "Cannot return null from a non-@Nullable @Provides method");
  }
}
