/*
 * Gives a LoginFragment three dependencies, a preference repository, a network receiver and a view
 * model factory, by keeping one provider for each and, in injectMembers, reading every provider
 * and writing its value into the fragment.
 */
package com.jalraren.android.ui.fragment.login;

import com.jalraren.android.receiver.network.NetworkReceiver;
import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<PreferenceRepository> preferenceProvider;

  private final Provider<NetworkReceiver> networkReceiverProvider;

  private final Provider<LoginViewModel.Factory> vmFactoryProvider;

  public LoginFragment_MembersInjector(Provider<PreferenceRepository> preferenceProvider,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<LoginViewModel.Factory> vmFactoryProvider) {
    this.preferenceProvider = preferenceProvider;
    this.networkReceiverProvider = networkReceiverProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<LoginFragment> create(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<LoginViewModel.Factory> vmFactoryProvider) {
    return new LoginFragment_MembersInjector(preferenceProvider, networkReceiverProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // Order is base field first, then the receiver, then the factory; until this method returns,
    // any of these fields may still be unset.
    BaseFragment_MembersInjector.injectPreference(instance, preferenceProvider.get());
    injectNetworkReceiver(instance, networkReceiverProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  /**
   * Assigns the receiver as given, with no check, and the field it writes must be visible within
   * this package.
   */
  public static void injectNetworkReceiver(LoginFragment instance,
      NetworkReceiver networkReceiver) {
    instance.networkReceiver = networkReceiver;
  }

  /**
   * Same pattern for the factory: one direct assignment, usable on its own outside injectMembers.
   */
  public static void injectVmFactory(LoginFragment instance, LoginViewModel.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
