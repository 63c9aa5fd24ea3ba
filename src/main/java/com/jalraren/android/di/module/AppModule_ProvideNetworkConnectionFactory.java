/*
 * Supplies a NetworkReceiver to Dagger by handing a NetworkReceiverImpl from its provider to
 * AppModule.provideNetworkConnection. On each request, get() calls provideInstance, which resolves
 * the impl and passes it to the proxy method, which calls the module and null-checks what it
 * returns.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.receiver.network.NetworkReceiver;
import com.jalraren.android.receiver.network.NetworkReceiverImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideNetworkConnectionFactory implements Factory<NetworkReceiver> {
  private final AppModule module;

  /**
   * This provider is read only inside provideInstance, so no NetworkReceiverImpl is requested
   * until get() runs.
   */
  private final Provider<NetworkReceiverImpl> networkReceiverProvider;

  public AppModule_ProvideNetworkConnectionFactory(AppModule module,
      Provider<NetworkReceiverImpl> networkReceiverProvider) {
    this.module = module;
    this.networkReceiverProvider = networkReceiverProvider;
  }

  @Override
  public NetworkReceiver get() {
    return provideInstance(module, networkReceiverProvider);
  }

  public static NetworkReceiver provideInstance(AppModule module,
      Provider<NetworkReceiverImpl> networkReceiverProvider) {
    return proxyProvideNetworkConnection(module, networkReceiverProvider.get());
  }

  public static AppModule_ProvideNetworkConnectionFactory create(AppModule module,
      Provider<NetworkReceiverImpl> networkReceiverProvider) {
    return new AppModule_ProvideNetworkConnectionFactory(module, networkReceiverProvider);
  }

  public static NetworkReceiver proxyProvideNetworkConnection(AppModule instance,
      NetworkReceiverImpl networkReceiver) {
    // If provideNetworkConnection returns null, this throws NullPointerException carrying the
    // message below, rather than injecting null.
    return Preconditions.checkNotNull(
        instance.provideNetworkConnection(networkReceiver), "Cannot return null from a non-@Nullable @Provides method");
  }
}
