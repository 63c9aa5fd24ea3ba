/*
 * Builds the WaterHeaterOverviewViewModel.Factory from four dependencies: event receiver, water
 * heater database, override and load-shed use cases. They are passed to
 * ViewModelModule.provideWaterHeaterOverviewViewModel. The module and the four Providers are
 * stored at construction, and each get call resolves them through provideInstance. It then calls
 * proxyProvideWaterHeaterOverviewViewModel, which invokes the module and fails on a null result.
 * There is no caching, so every get triggers a new module call.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.load_shed.LoadShedUseCase;
import com.jalraren.android.domain.interactor.api.set_override.SetOverrideUseCase;
import com.jalraren.android.domain.interactor.db.devices.water_heater.DBWaterHeaterUseCase;
import com.jalraren.android.receiver.event.EventReceiver;
import com.jalraren.android.ui.fragment.overview.water_heater.WaterHeaterOverviewViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideWaterHeaterOverviewViewModelFactory implements Factory<WaterHeaterOverviewViewModel.Factory> {
  /**
   * Used only inside proxyProvideWaterHeaterOverviewViewModel; a null value here surfaces there
   * rather than at construction.
   */
  private final ViewModelModule module;

  private final Provider<EventReceiver> eventReceiverProvider;

  private final Provider<DBWaterHeaterUseCase> dbWaterHeaterUseCaseProvider;

  /**
   * Despite its name, this field holds a Provider of SetOverrideUseCase. It fills the third
   * parameter of the module method.
   */
  private final Provider<SetOverrideUseCase> setUserOverrideUseCaseProvider;

  private final Provider<LoadShedUseCase> loadShedUseCaseProvider;

  /**
   * Only records references; no Provider is queried until get is called.
   */
  public ViewModelModule_ProvideWaterHeaterOverviewViewModelFactory(ViewModelModule module,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<DBWaterHeaterUseCase> dbWaterHeaterUseCaseProvider,
      Provider<SetOverrideUseCase> setUserOverrideUseCaseProvider,
      Provider<LoadShedUseCase> loadShedUseCaseProvider) {
    this.module = module;
    this.eventReceiverProvider = eventReceiverProvider;
    this.dbWaterHeaterUseCaseProvider = dbWaterHeaterUseCaseProvider;
    this.setUserOverrideUseCaseProvider = setUserOverrideUseCaseProvider;
    this.loadShedUseCaseProvider = loadShedUseCaseProvider;
  }

  @Override
  public WaterHeaterOverviewViewModel.Factory get() {
    return provideInstance(module, eventReceiverProvider, dbWaterHeaterUseCaseProvider, setUserOverrideUseCaseProvider, loadShedUseCaseProvider);
  }

  public static WaterHeaterOverviewViewModel.Factory provideInstance(ViewModelModule module,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<DBWaterHeaterUseCase> dbWaterHeaterUseCaseProvider,
      Provider<SetOverrideUseCase> setUserOverrideUseCaseProvider,
      Provider<LoadShedUseCase> loadShedUseCaseProvider) {
    // Providers are queried left to right: event, water heater database, override, load shed. If
    // any throws, the remaining ones are not queried and the module method is not reached.
    return proxyProvideWaterHeaterOverviewViewModel(module, eventReceiverProvider.get(), dbWaterHeaterUseCaseProvider.get(), setUserOverrideUseCaseProvider.get(), loadShedUseCaseProvider.get());
  }

  /**
   * Static wiring entry point; same effect as calling the constructor.
   */
  public static ViewModelModule_ProvideWaterHeaterOverviewViewModelFactory create(
      ViewModelModule module, Provider<EventReceiver> eventReceiverProvider,
      Provider<DBWaterHeaterUseCase> dbWaterHeaterUseCaseProvider,
      Provider<SetOverrideUseCase> setUserOverrideUseCaseProvider,
      Provider<LoadShedUseCase> loadShedUseCaseProvider) {
    return new ViewModelModule_ProvideWaterHeaterOverviewViewModelFactory(module, eventReceiverProvider, dbWaterHeaterUseCaseProvider, setUserOverrideUseCaseProvider, loadShedUseCaseProvider);
  }

  /**
   * Takes resolved objects and passes them to the module in the same order they arrive.
   */
  public static WaterHeaterOverviewViewModel.Factory proxyProvideWaterHeaterOverviewViewModel(
      ViewModelModule module, EventReceiver receiver, DBWaterHeaterUseCase dbwhuc,
      SetOverrideUseCase setUserOverrideUseCase, LoadShedUseCase loadShedUseCase) {
    // checkNotNull throws a NullPointerException with this message on a null module result;
    // otherwise it returns that result untouched.
    return Preconditions.checkNotNull(module.provideWaterHeaterOverviewViewModel(receiver, dbwhuc, setUserOverrideUseCase, loadShedUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
