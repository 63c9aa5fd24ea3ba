/*
 * Supplies an AddGroupViewModel.Factory by passing a DBGroupsUseCase and an AddGroupUseCase to
 * ViewModelModule.provideAddGroupViewModel. Construction, or create, stores the module and both
 * providers. Each get() calls provideInstance, which resolves the two providers and hands the
 * values to proxyProvideAddGroupViewModel. That method invokes the module and throws if the module
 * yields null.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.add_group.AddGroupUseCase;
import com.jalraren.android.domain.interactor.db.groups.DBGroupsUseCase;
import com.jalraren.android.ui.fragment.add_group.AddGroupViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideAddGroupViewModelFactory implements Factory<AddGroupViewModel.Factory> {
  private final ViewModelModule module;

  private final Provider<DBGroupsUseCase> dbGroupsUseCaseProvider;

  private final Provider<AddGroupUseCase> addGroupUseCaseProvider;

  /**
   * Stores the providers as given. Their values are requested only when get() or provideInstance
   * runs.
   */
  public ViewModelModule_ProvideAddGroupViewModelFactory(ViewModelModule module,
      Provider<DBGroupsUseCase> dbGroupsUseCaseProvider,
      Provider<AddGroupUseCase> addGroupUseCaseProvider) {
    this.module = module;
    this.dbGroupsUseCaseProvider = dbGroupsUseCaseProvider;
    this.addGroupUseCaseProvider = addGroupUseCaseProvider;
  }

  @Override
  public AddGroupViewModel.Factory get() {
    return provideInstance(module, dbGroupsUseCaseProvider, addGroupUseCaseProvider);
  }

  public static AddGroupViewModel.Factory provideInstance(ViewModelModule module, Provider<DBGroupsUseCase> dbGroupsUseCaseProvider, Provider<AddGroupUseCase> addGroupUseCaseProvider) {
    // The groups provider is queried before the add-group provider, because Java evaluates
    // arguments left to right. Both are asked again on every call.
    return proxyProvideAddGroupViewModel(module, dbGroupsUseCaseProvider.get(), addGroupUseCaseProvider.get());
  }

  public static ViewModelModule_ProvideAddGroupViewModelFactory create(ViewModelModule module,
      Provider<DBGroupsUseCase> dbGroupsUseCaseProvider,
      Provider<AddGroupUseCase> addGroupUseCaseProvider) {
    return new ViewModelModule_ProvideAddGroupViewModelFactory(module, dbGroupsUseCaseProvider, addGroupUseCaseProvider);
  }

  public static AddGroupViewModel.Factory proxyProvideAddGroupViewModel(ViewModelModule instance,
      DBGroupsUseCase dbGroupsUseCase, AddGroupUseCase addGroupUseCase) {
    // Turns a null result from provideAddGroupViewModel into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideAddGroupViewModel(dbGroupsUseCase, addGroupUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
