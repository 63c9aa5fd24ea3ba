/*
 * Produces a MainViewModel.Factory by passing a cache manager, a network receiver, a preference
 * repository, an endpoint-unregistration use case and a database cache use case to
 * ViewModelModule.provideMainViewModel. get() hands off to the static provideInstance, which
 * resolves the five providers and passes the values to proxyProvideMainViewModel. That method is
 * the single place the module is called. No field holds a result, so every get() resolves the
 * providers again and makes a new module call.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.amazon_sns.unregister.UnregisterEndpointSnsUseCase;
import com.jalraren.android.domain.interactor.db.DBCacheUseCase;
import com.jalraren.android.receiver.network.NetworkReceiver;
import com.jalraren.android.repository.cache.manager.CacheManager;
import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.activity.main.MainViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideMainViewModelFactory implements Factory<MainViewModel.Factory> {
  private final ViewModelModule module;

  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<NetworkReceiver> networkReceiverProvider;

  private final Provider<PreferenceRepository> preferenceProvider;

  private final Provider<UnregisterEndpointSnsUseCase> unregisterEndpointSnsUseCaseProvider;

  private final Provider<DBCacheUseCase> dbCacheUseCaseProvider;

  /**
   * No argument is checked here, so a null module or provider surfaces only when get() runs, as a
   * NullPointerException.
   */
  public ViewModelModule_ProvideMainViewModelFactory(ViewModelModule module,
      Provider<CacheManager> cacheManagerProvider,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<PreferenceRepository> preferenceProvider,
      Provider<UnregisterEndpointSnsUseCase> unregisterEndpointSnsUseCaseProvider,
      Provider<DBCacheUseCase> dbCacheUseCaseProvider) {
    this.module = module;
    this.cacheManagerProvider = cacheManagerProvider;
    this.networkReceiverProvider = networkReceiverProvider;
    this.preferenceProvider = preferenceProvider;
    this.unregisterEndpointSnsUseCaseProvider = unregisterEndpointSnsUseCaseProvider;
    this.dbCacheUseCaseProvider = dbCacheUseCaseProvider;
  }

  @Override
  public MainViewModel.Factory get() {
    return provideInstance(module, cacheManagerProvider, networkReceiverProvider, preferenceProvider, unregisterEndpointSnsUseCaseProvider, dbCacheUseCaseProvider);
  }

  public static MainViewModel.Factory provideInstance(ViewModelModule module,
      Provider<CacheManager> cacheManagerProvider,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<PreferenceRepository> preferenceProvider,
      Provider<UnregisterEndpointSnsUseCase> unregisterEndpointSnsUseCaseProvider,
      Provider<DBCacheUseCase> dbCacheUseCaseProvider) {
    // Providers are resolved left to right: cache manager, network receiver, preference
    // repository, unregistration use case, then database cache use case. An exception from one
    // leaves the later ones unasked.
    return proxyProvideMainViewModel(module, cacheManagerProvider.get(), networkReceiverProvider.get(), preferenceProvider.get(), unregisterEndpointSnsUseCaseProvider.get(), dbCacheUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same six arguments in the same order.
   */
  public static ViewModelModule_ProvideMainViewModelFactory create(ViewModelModule module,
      Provider<CacheManager> cacheManagerProvider,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<PreferenceRepository> preferenceProvider,
      Provider<UnregisterEndpointSnsUseCase> unregisterEndpointSnsUseCaseProvider,
      Provider<DBCacheUseCase> dbCacheUseCaseProvider) {
    return new ViewModelModule_ProvideMainViewModelFactory(module, cacheManagerProvider, networkReceiverProvider, preferenceProvider, unregisterEndpointSnsUseCaseProvider, dbCacheUseCaseProvider);
  }

  public static MainViewModel.Factory proxyProvideMainViewModel(ViewModelModule instance,
      CacheManager manager, NetworkReceiver receiver, PreferenceRepository repository,
      UnregisterEndpointSnsUseCase uesuc, DBCacheUseCase dbcuc) {
    // checkNotNull replaces a null factory from the module with a NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(instance.provideMainViewModel(manager, receiver, repository, uesuc, dbcuc), "Cannot return null from a non-@Nullable @Provides method");
  }
}
