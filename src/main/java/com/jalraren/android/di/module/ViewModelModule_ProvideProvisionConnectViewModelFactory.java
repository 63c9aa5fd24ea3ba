/*
 * Supplies ProvisionConnectViewModel.Factory objects to Dagger by holding a ViewModelModule and
 * ten Providers, one for each argument of the module's provideProvisionConnectViewModel method. A
 * call to get() passes the stored fields to provideInstance. That method resolves every Provider
 * and hands the objects to proxyProvideProvisionConnectViewModel, which calls the module method
 * and rejects a null result. create builds an instance from the same arguments as the constructor.
 * Nothing is cached, so each get() runs the module method again.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.add_device_meter.AddMeterUseCase;
import com.jalraren.android.domain.interactor.api.add_device_jalraren.AddDeviceUseCase;
import com.jalraren.android.domain.interactor.api.check_mac.CheckMacUseCase;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase;
import com.jalraren.android.domain.interactor.db.devices.meter.DBMeterUseCase;
import com.jalraren.android.domain.interactor.db.groups.DBGroupsUseCase;
import com.jalraren.android.receiver.event.EventReceiver;
import com.jalraren.android.receiver.network.NetworkReceiver;
import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.repository.provision.ProvisionRepository;
import com.jalraren.android.ui.fragment.provision.connect.ProvisionConnectViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Because dagger.internal.Factory extends javax.inject.Provider, this object can be passed
 * wherever a Provider of ProvisionConnectViewModel.Factory is expected.
 */
public final class ViewModelModule_ProvideProvisionConnectViewModelFactory implements Factory<ProvisionConnectViewModel.Factory> {
  /**
   * The module whose provide method does the actual construction. It is not checked for null here,
   * so a null module only fails with NullPointerException once get() runs.
   */
  private final ViewModelModule module;

  /**
   * Each dependency is kept as a Provider rather than a resolved object, so nothing is obtained
   * until get(). The fields mirror the module method's argument order.
   */
  private final Provider<ProvisionRepository> provisionRepositoryProvider;

  private final Provider<PreferenceRepository> preferenceProvider;

  private final Provider<NetworkReceiver> networkReceiverProvider;

  private final Provider<DBGroupsUseCase> dbGroupsUseCaseProvider;

  private final Provider<EventReceiver> eventReceiverProvider;

  private final Provider<CheckMacUseCase> checkMacUseCaseProvider;

  private final Provider<AddDeviceUseCase> addDeviceUseCaseProvider;

  private final Provider<AddMeterUseCase> addMeterUseCaseProvider;

  private final Provider<DBMeterUseCase> dbMeterUseCaseProvider;

  private final Provider<DBDeviceUseCase> dbDeviceUseCaseProvider;

  /**
   * Only stores the references and validates none of them. create takes the same arguments in the
   * same order.
   */
  public ViewModelModule_ProvideProvisionConnectViewModelFactory(
      ViewModelModule module,
      Provider<ProvisionRepository> provisionRepositoryProvider,
      Provider<PreferenceRepository> preferenceProvider,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<DBGroupsUseCase> dbGroupsUseCaseProvider,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<CheckMacUseCase> checkMacUseCaseProvider,
      Provider<AddDeviceUseCase> addDeviceUseCaseProvider,
      Provider<AddMeterUseCase> addMeterUseCaseProvider,
      Provider<DBMeterUseCase> dbMeterUseCaseProvider,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider) {
    this.module = module;
    this.provisionRepositoryProvider = provisionRepositoryProvider;
    this.preferenceProvider = preferenceProvider;
    this.networkReceiverProvider = networkReceiverProvider;
    this.dbGroupsUseCaseProvider = dbGroupsUseCaseProvider;
    this.eventReceiverProvider = eventReceiverProvider;
    this.checkMacUseCaseProvider = checkMacUseCaseProvider;
    this.addDeviceUseCaseProvider = addDeviceUseCaseProvider;
    this.addMeterUseCaseProvider = addMeterUseCaseProvider;
    this.dbMeterUseCaseProvider = dbMeterUseCaseProvider;
    this.dbDeviceUseCaseProvider = dbDeviceUseCaseProvider;
  }

  @Override
  public ProvisionConnectViewModel.Factory get() {
    // Forwards the fields unchanged. The real work sits in static methods, so code that holds only
    // the Providers can use it without building this object.
    return provideInstance(
        module,
        provisionRepositoryProvider,
        preferenceProvider,
        networkReceiverProvider,
        dbGroupsUseCaseProvider,
        eventReceiverProvider,
        checkMacUseCaseProvider,
        addDeviceUseCaseProvider,
        addMeterUseCaseProvider,
        dbMeterUseCaseProvider,
        dbDeviceUseCaseProvider);
  }

  public static ProvisionConnectViewModel.Factory provideInstance(
      ViewModelModule module,
      Provider<ProvisionRepository> provisionRepositoryProvider,
      Provider<PreferenceRepository> preferenceProvider,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<DBGroupsUseCase> dbGroupsUseCaseProvider,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<CheckMacUseCase> checkMacUseCaseProvider,
      Provider<AddDeviceUseCase> addDeviceUseCaseProvider,
      Provider<AddMeterUseCase> addMeterUseCaseProvider,
      Provider<DBMeterUseCase> dbMeterUseCaseProvider,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider) {
    // Java evaluates arguments left to right, so the providers are asked in parameter order, from
    // the provision repository to the device use case. If one throws, the later ones are not
    // called and the module method never runs. Whether a repeated call yields new dependency
    // objects depends on how each Provider is scoped.
    return proxyProvideProvisionConnectViewModel(module, provisionRepositoryProvider.get(), preferenceProvider.get(), networkReceiverProvider.get(), dbGroupsUseCaseProvider.get(), eventReceiverProvider.get(), checkMacUseCaseProvider.get(), addDeviceUseCaseProvider.get(), addMeterUseCaseProvider.get(), dbMeterUseCaseProvider.get(), dbDeviceUseCaseProvider.get());
  }

  /**
   * Static factory method equivalent to the constructor. It does no resolving, so creating the
   * object has no side effects on the dependencies.
   */
  public static ViewModelModule_ProvideProvisionConnectViewModelFactory create(
      ViewModelModule module,
      Provider<ProvisionRepository> provisionRepositoryProvider,
      Provider<PreferenceRepository> preferenceProvider,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<DBGroupsUseCase> dbGroupsUseCaseProvider,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<CheckMacUseCase> checkMacUseCaseProvider,
      Provider<AddDeviceUseCase> addDeviceUseCaseProvider,
      Provider<AddMeterUseCase> addMeterUseCaseProvider,
      Provider<DBMeterUseCase> dbMeterUseCaseProvider,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider) {
    return new ViewModelModule_ProvideProvisionConnectViewModelFactory(module, provisionRepositoryProvider, preferenceProvider, networkReceiverProvider, dbGroupsUseCaseProvider, eventReceiverProvider, checkMacUseCaseProvider, addDeviceUseCaseProvider, addMeterUseCaseProvider, dbMeterUseCaseProvider, dbDeviceUseCaseProvider);
  }

  public static ProvisionConnectViewModel.Factory proxyProvideProvisionConnectViewModel(
      ViewModelModule instance,
      ProvisionRepository provisionRepository,
      PreferenceRepository preferenceRepository,
      NetworkReceiver networkReceiver,
      DBGroupsUseCase dbGroupsUseCase,
      EventReceiver eventReceiver,
      CheckMacUseCase checkMacUseCase,
      AddDeviceUseCase addDeviceUseCase,
      AddMeterUseCase addMeterUseCase,
      DBMeterUseCase dbMeterUseCase,
      DBDeviceUseCase dbDeviceUseCase) {
    // checkNotNull throws NullPointerException with this message if the module method returns
    // null, so get() never returns null. A non-null result is passed through as is.
    return Preconditions.checkNotNull(instance.provideProvisionConnectViewModel(provisionRepository, preferenceRepository, networkReceiver, dbGroupsUseCase, eventReceiver, checkMacUseCase, addDeviceUseCase, addMeterUseCase, dbMeterUseCase, dbDeviceUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
