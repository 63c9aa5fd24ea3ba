/*
 * Supplies ProvisionInfoViewModel.Factory objects by keeping a ViewModelModule and three
 * Providers, for the provision repository, the preference repository and the network receiver.
 * get() resolves the three Providers in that order through provideInstance. It then calls the
 * module's provideProvisionInfoViewModel through the proxy method, which rejects a null result. No
 * result is cached between calls.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.receiver.network.NetworkReceiver;
import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.repository.provision.ProvisionRepository;
import com.jalraren.android.ui.fragment.provision.info.ProvisionInfoViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideProvisionInfoViewModelFactory implements Factory<ProvisionInfoViewModel.Factory> {
  private final ViewModelModule module;

  private final Provider<ProvisionRepository> provisionRepositoryProvider;

  private final Provider<PreferenceRepository> preferenceProvider;

  private final Provider<NetworkReceiver> networkReceiverProvider;

  public ViewModelModule_ProvideProvisionInfoViewModelFactory(
      ViewModelModule module,
      Provider<ProvisionRepository> provisionRepositoryProvider,
      Provider<PreferenceRepository> preferenceProvider,
      Provider<NetworkReceiver> networkReceiverProvider) {
    this.module = module;
    this.provisionRepositoryProvider = provisionRepositoryProvider;
    this.preferenceProvider = preferenceProvider;
    this.networkReceiverProvider = networkReceiverProvider;
  }

  @Override
  public ProvisionInfoViewModel.Factory get() {
    // Delegates with the stored fields. The constructor did no null checks, so a missing module or
    // Provider surfaces here.
    return provideInstance(module, provisionRepositoryProvider, preferenceProvider, networkReceiverProvider);
  }

  public static ProvisionInfoViewModel.Factory provideInstance(
      ViewModelModule module,
      Provider<ProvisionRepository> provisionRepositoryProvider,
      Provider<PreferenceRepository> preferenceProvider,
      Provider<NetworkReceiver> networkReceiverProvider) {
    // The three Providers are asked left to right. An exception from one stops the rest and leaves
    // the module method uncalled.
    return proxyProvideProvisionInfoViewModel(module, provisionRepositoryProvider.get(), preferenceProvider.get(), networkReceiverProvider.get());
  }

  public static ViewModelModule_ProvideProvisionInfoViewModelFactory create(
      ViewModelModule module,
      Provider<ProvisionRepository> provisionRepositoryProvider,
      Provider<PreferenceRepository> preferenceProvider,
      Provider<NetworkReceiver> networkReceiverProvider) {
    return new ViewModelModule_ProvideProvisionInfoViewModelFactory(module, provisionRepositoryProvider, preferenceProvider, networkReceiverProvider);
  }

  public static ProvisionInfoViewModel.Factory proxyProvideProvisionInfoViewModel(
      ViewModelModule instance,
      ProvisionRepository provisionRepository,
      PreferenceRepository preferenceRepository,
      NetworkReceiver networkReceiver) {
    // Throws NullPointerException with the given message when the module returns null. Otherwise
    // the module's object is returned unchanged.
    return Preconditions.checkNotNull(instance.provideProvisionInfoViewModel(provisionRepository, preferenceRepository, networkReceiver), "Cannot return null from a non-@Nullable @Provides method");
  }
}
