/*
 * Supplies ProvisionSetupViewModel.Factory objects by holding a ViewModelModule and six Providers,
 * one for each argument of provideProvisionSetupViewModel. On get(), provideInstance resolves the
 * Providers in declaration order and passes the objects to proxyProvideProvisionSetupViewModel.
 * That method invokes the module and turns a null result into a NullPointerException. create is a
 * static way to build the same object as the constructor. Every get() repeats the whole
 * resolution, since nothing is stored after construction.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.firmware_finish.FirmwareFinishUseCase;
import com.jalraren.android.domain.interactor.api.firmware_start.FirmwareStartUseCase;
import com.jalraren.android.domain.interactor.api.visible_networks.VisibleNetworksUseCase;
import com.jalraren.android.receiver.network.NetworkReceiver;
import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.repository.provision.ProvisionRepository;
import com.jalraren.android.ui.fragment.provision.setup.ProvisionSetupViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The Factory type argument fixes what get() returns. This class can stand in for a Provider of
 * ProvisionSetupViewModel.Factory.
 */
public final class ViewModelModule_ProvideProvisionSetupViewModelFactory implements Factory<ProvisionSetupViewModel.Factory> {
  private final ViewModelModule module;

  private final Provider<ProvisionRepository> provisionRepositoryProvider;

  private final Provider<PreferenceRepository> preferenceProvider;

  private final Provider<NetworkReceiver> networkReceiverProvider;

  /**
   * The last three Providers supply the network-listing and firmware start and finish use cases.
   * Their position here and in every method signature must match the module method's argument
   * order.
   */
  private final Provider<VisibleNetworksUseCase> visibleNetworksUseCaseProvider;

  private final Provider<FirmwareStartUseCase> firmwareStartUseCaseProvider;

  private final Provider<FirmwareFinishUseCase> firmwareFinishUseCaseProvider;

  public ViewModelModule_ProvideProvisionSetupViewModelFactory(
      ViewModelModule module,
      Provider<ProvisionRepository> provisionRepositoryProvider,
      Provider<PreferenceRepository> preferenceProvider,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<VisibleNetworksUseCase> visibleNetworksUseCaseProvider,
      Provider<FirmwareStartUseCase> firmwareStartUseCaseProvider,
      Provider<FirmwareFinishUseCase> firmwareFinishUseCaseProvider) {
    this.module = module;
    this.provisionRepositoryProvider = provisionRepositoryProvider;
    this.preferenceProvider = preferenceProvider;
    this.networkReceiverProvider = networkReceiverProvider;
    this.visibleNetworksUseCaseProvider = visibleNetworksUseCaseProvider;
    this.firmwareStartUseCaseProvider = firmwareStartUseCaseProvider;
    this.firmwareFinishUseCaseProvider = firmwareFinishUseCaseProvider;
  }

  @Override
  public ProvisionSetupViewModel.Factory get() {
    // Hands the stored module and Providers to the static path unchanged, so get() and direct
    // static calls behave the same.
    return provideInstance(module, provisionRepositoryProvider, preferenceProvider, networkReceiverProvider, visibleNetworksUseCaseProvider, firmwareStartUseCaseProvider, firmwareFinishUseCaseProvider);
  }

  public static ProvisionSetupViewModel.Factory provideInstance(
      ViewModelModule module,
      Provider<ProvisionRepository> provisionRepositoryProvider,
      Provider<PreferenceRepository> preferenceProvider,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<VisibleNetworksUseCase> visibleNetworksUseCaseProvider,
      Provider<FirmwareStartUseCase> firmwareStartUseCaseProvider,
      Provider<FirmwareFinishUseCase> firmwareFinishUseCaseProvider) {
    // Arguments are evaluated left to right, so the Providers are called from the provision
    // repository through the firmware finish use case. A throwing Provider stops the chain before
    // the module method runs.
    return proxyProvideProvisionSetupViewModel(module, provisionRepositoryProvider.get(), preferenceProvider.get(), networkReceiverProvider.get(), visibleNetworksUseCaseProvider.get(), firmwareStartUseCaseProvider.get(), firmwareFinishUseCaseProvider.get());
  }

  public static ViewModelModule_ProvideProvisionSetupViewModelFactory create(
      ViewModelModule module,
      Provider<ProvisionRepository> provisionRepositoryProvider,
      Provider<PreferenceRepository> preferenceProvider,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<VisibleNetworksUseCase> visibleNetworksUseCaseProvider,
      Provider<FirmwareStartUseCase> firmwareStartUseCaseProvider,
      Provider<FirmwareFinishUseCase> firmwareFinishUseCaseProvider) {
    // Only wraps the arguments in a new instance. No Provider is called here, so building the
    // factory triggers no dependency creation.
    return new ViewModelModule_ProvideProvisionSetupViewModelFactory(module, provisionRepositoryProvider, preferenceProvider, networkReceiverProvider, visibleNetworksUseCaseProvider, firmwareStartUseCaseProvider, firmwareFinishUseCaseProvider);
  }

  public static ProvisionSetupViewModel.Factory proxyProvideProvisionSetupViewModel(
      ViewModelModule instance,
      ProvisionRepository provisionRepository,
      PreferenceRepository preferenceRepository,
      NetworkReceiver networkReceiver,
      VisibleNetworksUseCase visibleNetworksUseCase,
      FirmwareStartUseCase firmwareStartUseCase,
      FirmwareFinishUseCase firmwareFinishUseCase) {
    // The module method receives the six resolved objects in the same order. checkNotNull
    // guarantees get() never hands back null, failing with the stated message instead.
    return Preconditions.checkNotNull(instance.provideProvisionSetupViewModel(provisionRepository, preferenceRepository, networkReceiver, visibleNetworksUseCase, firmwareStartUseCase, firmwareFinishUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
