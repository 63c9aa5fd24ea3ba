/*
 * Builds an AddCameraViewModel.Factory, not the view model itself, by drawing a DBGroupsUseCase, a
 * DBCameraUseCase and an AddCameraUseCase from their providers. These are passed to
 * ViewModelModule.provideAddCameraViewModel. The constructor and create only store the module and
 * the three providers. Every get() goes through provideInstance, which resolves all three
 * dependencies. proxyProvideAddCameraViewModel then makes the single call into the module and
 * rejects null.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.add_device_camera.AddCameraUseCase;
import com.jalraren.android.domain.interactor.db.devices.camera.DBCameraUseCase;
import com.jalraren.android.domain.interactor.db.groups.DBGroupsUseCase;
import com.jalraren.android.ui.fragment.add_camera.AddCameraViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideAddCameraViewModelFactory implements Factory<AddCameraViewModel.Factory> {
  private final ViewModelModule module;

  /**
   * Providers are held rather than their values, so no use case is requested until get() runs, and
   * it is requested again on each later get().
   */
  private final Provider<DBGroupsUseCase> dbGroupsUseCaseProvider;

  private final Provider<DBCameraUseCase> dbCameraUseCaseProvider;

  private final Provider<AddCameraUseCase> addCameraUseCaseProvider;

  public ViewModelModule_ProvideAddCameraViewModelFactory(ViewModelModule module,
      Provider<DBGroupsUseCase> dbGroupsUseCaseProvider,
      Provider<DBCameraUseCase> dbCameraUseCaseProvider,
      Provider<AddCameraUseCase> addCameraUseCaseProvider) {
    this.module = module;
    this.dbGroupsUseCaseProvider = dbGroupsUseCaseProvider;
    this.dbCameraUseCaseProvider = dbCameraUseCaseProvider;
    this.addCameraUseCaseProvider = addCameraUseCaseProvider;
  }

  @Override
  public AddCameraViewModel.Factory get() {
    return provideInstance(module, dbGroupsUseCaseProvider, dbCameraUseCaseProvider, addCameraUseCaseProvider);
  }

  public static AddCameraViewModel.Factory provideInstance(ViewModelModule module, Provider<DBGroupsUseCase> dbGroupsUseCaseProvider, Provider<DBCameraUseCase> dbCameraUseCaseProvider, Provider<AddCameraUseCase> addCameraUseCaseProvider) {
    // Java evaluates arguments left to right, so the groups, camera and add-camera providers are
    // queried in that order. An exception from one of them stops the later ones and the module
    // call.
    return proxyProvideAddCameraViewModel(module, dbGroupsUseCaseProvider.get(), dbCameraUseCaseProvider.get(), addCameraUseCaseProvider.get());
  }

  public static ViewModelModule_ProvideAddCameraViewModelFactory create(ViewModelModule module,
      Provider<DBGroupsUseCase> dbGroupsUseCaseProvider,
      Provider<DBCameraUseCase> dbCameraUseCaseProvider,
      Provider<AddCameraUseCase> addCameraUseCaseProvider) {
    // Only wraps the four arguments. None of the providers is called at this point.
    return new ViewModelModule_ProvideAddCameraViewModelFactory(module, dbGroupsUseCaseProvider, dbCameraUseCaseProvider, addCameraUseCaseProvider);
  }

  public static AddCameraViewModel.Factory proxyProvideAddCameraViewModel(ViewModelModule instance,
      DBGroupsUseCase dbGroupsUseCase, DBCameraUseCase dbCameraUseCase,
      AddCameraUseCase addCameraUseCase) {
    // A null return from provideAddCameraViewModel becomes a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideAddCameraViewModel(dbGroupsUseCase, dbCameraUseCase, addCameraUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
