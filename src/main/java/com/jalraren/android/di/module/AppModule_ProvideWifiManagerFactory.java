/*
 * Supplies Android's WifiManager to Dagger by calling AppModule.provideWifiManager on every get()
 * call.
 */
package com.jalraren.android.di.module;

import android.net.wifi.WifiManager;

import dagger.internal.Factory;

public final class AppModule_ProvideWifiManagerFactory implements Factory<WifiManager> {
  private final AppModule module;

  public AppModule_ProvideWifiManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public WifiManager get() {
    return provideInstance(module);
  }

  public static WifiManager provideInstance(AppModule module) {
    return proxyProvideWifiManager(module);
  }

  public static AppModule_ProvideWifiManagerFactory create(AppModule module) {
    return new AppModule_ProvideWifiManagerFactory(module);
  }

  /**
   * Unlike the other AppModule factories here, no null check wraps this call. A null from the
   * module therefore reaches whatever requested the WifiManager.
   */
  public static WifiManager proxyProvideWifiManager(AppModule instance) {
    return instance.provideWifiManager();
  }
}
