/*
 * Injects three dependencies into a RecoveryFragment: the preference repository through the shared
 * base-fragment injector, then a NetworkReceiver, then the recovery view-model factory. Each comes
 * from its own provider via get() inside injectMembers. The two static inject methods write the
 * fragment's fields directly, so callers can also use them on their own.
 */
package com.jalraren.android.ui.fragment.recovery;

import com.jalraren.android.receiver.network.NetworkReceiver;
import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecoveryFragment_MembersInjector implements MembersInjector<RecoveryFragment> {
  private final Provider<PreferenceRepository> preferenceProvider;

  private final Provider<NetworkReceiver> networkReceiverProvider;

  private final Provider<RecoveryViewModel.Factory> vmFactoryProvider;

  public RecoveryFragment_MembersInjector(Provider<PreferenceRepository> preferenceProvider,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<RecoveryViewModel.Factory> vmFactoryProvider) {
    this.preferenceProvider = preferenceProvider;
    this.networkReceiverProvider = networkReceiverProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  /**
   * This static factory just wraps the three providers. It calls none of them, so no dependency is
   * created until injectMembers runs.
   */
  public static MembersInjector<RecoveryFragment> create(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<RecoveryViewModel.Factory> vmFactoryProvider) {
    return new RecoveryFragment_MembersInjector(preferenceProvider, networkReceiverProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(RecoveryFragment instance) {
    BaseFragment_MembersInjector.injectPreference(instance, preferenceProvider.get());
    // The order is base field first, then subclass fields in declaration order. If
    // networkReceiverProvider.get() throws, preference is set but networkReceiver and vmFactory
    // are not.
    injectNetworkReceiver(instance, networkReceiverProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectNetworkReceiver(RecoveryFragment instance,
      NetworkReceiver networkReceiver) {
    // This is a direct assignment to a field visible in this package. A null instance throws
    // NullPointerException, and a null receiver is stored unchanged.
    instance.networkReceiver = networkReceiver;
  }

  public static void injectVmFactory(RecoveryFragment instance,
      RecoveryViewModel.Factory vmFactory) {
    // Same pattern as injectNetworkReceiver: the factory is assigned as given, with no null check.
    instance.vmFactory = vmFactory;
  }
}
