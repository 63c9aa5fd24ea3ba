/*
 * Supplies a ProvisionCheckViewModel.Factory from seven dependencies passed to
 * ViewModelModule.provideProvisionCheckViewModel. They are a provisioning repository, a preference
 * repository, a NetworkReceiver, and four API use cases: send code, firmware version, config
 * network and visible networks. create and the constructor only store the providers. get routes
 * through provideInstance, which resolves each provider once per call in declaration order and
 * hands the values to proxyProvideProvisionCheckViewModel. That method makes the module call and
 * throws if the module returns null. The module and providers never change after construction, so
 * repeated get calls differ only in what the providers return.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.config_network.ConfigNetworkUseCase;
import com.jalraren.android.domain.interactor.api.firmware_version.FirmwareVersionUseCase;
import com.jalraren.android.domain.interactor.api.send_code.SendCodeUseCase;
import com.jalraren.android.domain.interactor.api.visible_networks.VisibleNetworksUseCase;
import com.jalraren.android.receiver.network.NetworkReceiver;
import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.repository.provision.ProvisionRepository;
import com.jalraren.android.ui.fragment.provision.check.ProvisionCheckViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideProvisionCheckViewModelFactory implements Factory<ProvisionCheckViewModel.Factory> {
  private final ViewModelModule module;

  /**
   * The provisioning repository comes first, matching the first parameter of
   * provideProvisionCheckViewModel.
   */
  private final Provider<ProvisionRepository> provisionRepositoryProvider;

  /**
   * Provides a PreferenceRepository despite the shorter name; the value is passed to the module as
   * its second argument.
   */
  private final Provider<PreferenceRepository> preferenceProvider;

  private final Provider<NetworkReceiver> networkReceiverProvider;

  private final Provider<SendCodeUseCase> sendCodeUseCaseProvider;

  private final Provider<FirmwareVersionUseCase> firmwareVersionUseCaseProvider;

  private final Provider<ConfigNetworkUseCase> configNetworkUseCaseProvider;

  /**
   * The last provider, passed as the seventh argument.
   */
  private final Provider<VisibleNetworksUseCase> visibleNetworksUseCaseProvider;

  public ViewModelModule_ProvideProvisionCheckViewModelFactory(ViewModelModule module,
      Provider<ProvisionRepository> provisionRepositoryProvider,
      Provider<PreferenceRepository> preferenceProvider,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<SendCodeUseCase> sendCodeUseCaseProvider,
      Provider<FirmwareVersionUseCase> firmwareVersionUseCaseProvider,
      Provider<ConfigNetworkUseCase> configNetworkUseCaseProvider,
      Provider<VisibleNetworksUseCase> visibleNetworksUseCaseProvider) {
    this.module = module;
    this.provisionRepositoryProvider = provisionRepositoryProvider;
    this.preferenceProvider = preferenceProvider;
    this.networkReceiverProvider = networkReceiverProvider;
    this.sendCodeUseCaseProvider = sendCodeUseCaseProvider;
    this.firmwareVersionUseCaseProvider = firmwareVersionUseCaseProvider;
    this.configNetworkUseCaseProvider = configNetworkUseCaseProvider;
    this.visibleNetworksUseCaseProvider = visibleNetworksUseCaseProvider;
  }

  @Override
  public ProvisionCheckViewModel.Factory get() {
    // Each call resolves all seven providers again; no factory is cached here.
    return provideInstance(module, provisionRepositoryProvider, preferenceProvider, networkReceiverProvider, sendCodeUseCaseProvider, firmwareVersionUseCaseProvider, configNetworkUseCaseProvider, visibleNetworksUseCaseProvider);
  }

  public static ProvisionCheckViewModel.Factory provideInstance(ViewModelModule module,
      Provider<ProvisionRepository> provisionRepositoryProvider,
      Provider<PreferenceRepository> preferenceProvider,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<SendCodeUseCase> sendCodeUseCaseProvider,
      Provider<FirmwareVersionUseCase> firmwareVersionUseCaseProvider,
      Provider<ConfigNetworkUseCase> configNetworkUseCaseProvider,
      Provider<VisibleNetworksUseCase> visibleNetworksUseCaseProvider) {
    // Arguments are evaluated left to right: provisioning repository, preference repository,
    // network receiver, send code, firmware version, config network, then visible networks. If one
    // provider throws, the later ones are not resolved and the module method is not called. All
    // seven types are distinct, so reordering without matching the module signature would not
    // compile.
    return proxyProvideProvisionCheckViewModel(module, provisionRepositoryProvider.get(), preferenceProvider.get(), networkReceiverProvider.get(), sendCodeUseCaseProvider.get(), firmwareVersionUseCaseProvider.get(), configNetworkUseCaseProvider.get(), visibleNetworksUseCaseProvider.get());
  }

  public static ViewModelModule_ProvideProvisionCheckViewModelFactory create(ViewModelModule module,
      Provider<ProvisionRepository> provisionRepositoryProvider,
      Provider<PreferenceRepository> preferenceProvider,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<SendCodeUseCase> sendCodeUseCaseProvider,
      Provider<FirmwareVersionUseCase> firmwareVersionUseCaseProvider,
      Provider<ConfigNetworkUseCase> configNetworkUseCaseProvider,
      Provider<VisibleNetworksUseCase> visibleNetworksUseCaseProvider) {
    // Stores the providers without calling them, so building this factory has no effect on the
    // dependencies themselves.
    return new ViewModelModule_ProvideProvisionCheckViewModelFactory(module, provisionRepositoryProvider, preferenceProvider, networkReceiverProvider, sendCodeUseCaseProvider, firmwareVersionUseCaseProvider, configNetworkUseCaseProvider, visibleNetworksUseCaseProvider);
  }

  public static ProvisionCheckViewModel.Factory proxyProvideProvisionCheckViewModel(ViewModelModule instance,
      ProvisionRepository provisionRepository, PreferenceRepository preference,
      NetworkReceiver networkReceiver, SendCodeUseCase sendCodeUseCase,
      FirmwareVersionUseCase firmwareVersionUseCase, ConfigNetworkUseCase configNetworkUseCase,
      VisibleNetworksUseCase visibleNetworksUseCase) {
    // Guards the module's contract: a null from provideProvisionCheckViewModel throws
    // NullPointerException with this message rather than returning null.
    return Preconditions.checkNotNull(instance.provideProvisionCheckViewModel(provisionRepository, preference, networkReceiver, sendCodeUseCase, firmwareVersionUseCase, configNetworkUseCase, visibleNetworksUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
