/*
 * Fills a SignUpFragment's injected fields from three providers kept for the injector's life. Each
 * injectMembers call takes one value per provider. The preference repository goes through the base
 * fragment injector, while this class's own static setters write the network receiver and the
 * view-model factory, so those setters can also be used without an injector.
 */
package com.jalraren.android.ui.fragment.sign_up;

import com.jalraren.android.receiver.network.NetworkReceiver;
import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpFragment_MembersInjector implements MembersInjector<SignUpFragment> {
  private final Provider<PreferenceRepository> preferenceProvider;

  private final Provider<NetworkReceiver> networkReceiverProvider;

  private final Provider<SignUpViewModel.Factory> vmFactoryProvider;

  public SignUpFragment_MembersInjector(Provider<PreferenceRepository> preferenceProvider,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<SignUpViewModel.Factory> vmFactoryProvider) {
    this.preferenceProvider = preferenceProvider;
    this.networkReceiverProvider = networkReceiverProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<SignUpFragment> create(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<SignUpViewModel.Factory> vmFactoryProvider) {
    return new SignUpFragment_MembersInjector(preferenceProvider, networkReceiverProvider, vmFactoryProvider);
  }

  /**
   * The base-class field is set first, then the two fields this fragment declares, with the
   * network receiver before the factory.
   */
  @Override
  public void injectMembers(SignUpFragment instance) {
    BaseFragment_MembersInjector.injectPreference(instance, preferenceProvider.get());
    injectNetworkReceiver(instance, networkReceiverProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  /**
   * A plain field assignment: the receiver is stored as given, with no registration or null check
   * here.
   */
  public static void injectNetworkReceiver(SignUpFragment instance,
      NetworkReceiver networkReceiver) {
    instance.networkReceiver = networkReceiver;
  }

  public static void injectVmFactory(SignUpFragment instance,
      SignUpViewModel.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
