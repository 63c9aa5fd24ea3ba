/*
 * Fills a ProvisionActivity's three injectable fields from providers captured at construction.
 * injectMembers calls get() once on each provider and writes the results in a fixed sequence. The
 * inherited preference repository comes first, then the provision repository, then the network
 * receiver. Each subclass field also has its own static setter, so it can be set alone without the
 * others or the preference.
 */
package com.jalraren.android.ui.activity;

import com.jalraren.android.receiver.network.NetworkReceiver;
import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.repository.provision.ProvisionRepository;
import com.jalraren.android.ui.base.ac.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProvisionActivity_MembersInjector implements MembersInjector<ProvisionActivity> {
  private final Provider<PreferenceRepository> preferenceProvider;

  /**
   * Source of the ProvisionRepository written into the activity's provisionRepository field.
   */
  private final Provider<ProvisionRepository> provisionRepositoryProvider;

  /**
   * Source of the NetworkReceiver written into the activity's networkReceiver field.
   */
  private final Provider<NetworkReceiver> networkReceiverProvider;

  public ProvisionActivity_MembersInjector(Provider<PreferenceRepository> preferenceProvider,
      Provider<ProvisionRepository> provisionRepositoryProvider,
      Provider<NetworkReceiver> networkReceiverProvider) {
    this.preferenceProvider = preferenceProvider;
    this.provisionRepositoryProvider = provisionRepositoryProvider;
    this.networkReceiverProvider = networkReceiverProvider;
  }

  public static MembersInjector<ProvisionActivity> create(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<ProvisionRepository> provisionRepositoryProvider,
      Provider<NetworkReceiver> networkReceiverProvider) {
    return new ProvisionActivity_MembersInjector(preferenceProvider, provisionRepositoryProvider, networkReceiverProvider);
  }

  /**
   * Calling this twice fetches new values and replaces all three fields, so what the activity ends
   * up holding depends on how each provider scopes its instances.
   */
  @Override
  public void injectMembers(ProvisionActivity instance) {
    BaseActivity_MembersInjector.injectPreference(instance, preferenceProvider.get());
    // Runs after the base preference and before the network receiver; the two subclass setters do
    // not depend on each other.
    injectProvisionRepository(instance, provisionRepositoryProvider.get());
    injectNetworkReceiver(instance, networkReceiverProvider.get());
  }

  public static void injectProvisionRepository(ProvisionActivity instance,
      ProvisionRepository provisionRepository) {
    instance.provisionRepository = provisionRepository;
  }

  /**
   * Writes the field directly; a null argument is stored as is, without a check.
   */
  public static void injectNetworkReceiver(ProvisionActivity instance,
      NetworkReceiver networkReceiver) {
    instance.networkReceiver = networkReceiver;
  }
}
