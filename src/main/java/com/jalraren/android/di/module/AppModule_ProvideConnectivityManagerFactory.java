/*
 * Supplies the ConnectivityManager from AppModule.provideConnectivityManager through the get(),
 * provideInstance and proxy chain.
 */
package com.jalraren.android.di.module;

import android.net.ConnectivityManager;

import dagger.internal.Factory;

public final class AppModule_ProvideConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final AppModule module;

  public AppModule_ProvideConnectivityManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ConnectivityManager get() {
    return provideInstance(module);
  }

  public static ConnectivityManager provideInstance(AppModule module) {
    return proxyProvideConnectivityManager(module);
  }

  public static AppModule_ProvideConnectivityManagerFactory create(AppModule module) {
    return new AppModule_ProvideConnectivityManagerFactory(module);
  }

  public static ConnectivityManager proxyProvideConnectivityManager(AppModule instance) {
    // Unlike the other factories in this package, the result is returned without
    // Preconditions.checkNotNull, so a null from the module reaches the caller as is.
    return instance.provideConnectivityManager();
  }
}
