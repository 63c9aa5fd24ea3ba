/*
 * Assembles NetworkReceiverImpl objects from two platform services, a ConnectivityManager and a
 * WifiManager, each drawn from its own provider. get() hands both providers to provideInstance,
 * which resolves them and calls the constructor. create stores the providers without resolving
 * either, and newNetworkReceiverImpl takes both managers directly.
 */
package com.jalraren.android.receiver.network;

import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkReceiverImpl_Factory implements Factory<NetworkReceiverImpl> {
  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<WifiManager> wifiManagerProvider;

  public NetworkReceiverImpl_Factory(Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<WifiManager> wifiManagerProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.wifiManagerProvider = wifiManagerProvider;
  }

  @Override
  public NetworkReceiverImpl get() {
    return provideInstance(connectivityManagerProvider, wifiManagerProvider);
  }

  public static NetworkReceiverImpl provideInstance(
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<WifiManager> wifiManagerProvider) {
    // Java evaluates arguments left to right, so the connectivity provider is queried before the
    // Wi-Fi provider; if the first throws, the second is never consulted and no receiver is built.
    return new NetworkReceiverImpl(connectivityManagerProvider.get(), wifiManagerProvider.get());
  }

  public static NetworkReceiverImpl_Factory create(
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<WifiManager> wifiManagerProvider) {
    return new NetworkReceiverImpl_Factory(connectivityManagerProvider, wifiManagerProvider);
  }

  public static NetworkReceiverImpl newNetworkReceiverImpl(
      ConnectivityManager connectivityManager, WifiManager wifiManager) {
    return new NetworkReceiverImpl(connectivityManager, wifiManager);
  }
}
