/*
 * Supplies an AmazonSNSClient by asking ApiModule for one each time get() runs; a null client from
 * the module fails with a NullPointerException.
 */
package com.jalraren.android.di.module;

import com.amazonaws.services.sns.AmazonSNSClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideAmazonSNSClientFactory implements Factory<AmazonSNSClient> {
  private final ApiModule module;

  public ApiModule_ProvideAmazonSNSClientFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public AmazonSNSClient get() {
    return provideInstance(module);
  }

  public static AmazonSNSClient provideInstance(ApiModule module) {
    return proxyProvideAmazonSNSClient(module);
  }

  public static ApiModule_ProvideAmazonSNSClientFactory create(ApiModule module) {
    return new ApiModule_ProvideAmazonSNSClientFactory(module);
  }

  /**
   * Static entry point for callers that already hold a module; nothing is cached, so each call
   * returns whatever provideAmazonSNSClient() produces.
   */
  public static AmazonSNSClient proxyProvideAmazonSNSClient(ApiModule instance) {
    return Preconditions.checkNotNull(instance.provideAmazonSNSClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
