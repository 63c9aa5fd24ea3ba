/*
 * Supplies the StethoInterceptor returned by ApiModule.provideStethoInterceptor, through get() or
 * the static provideInstance; both end in the null-checking proxy method.
 */
package com.jalraren.android.di.module;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideStethoInterceptorFactory implements Factory<StethoInterceptor> {
  private final ApiModule module;

  public ApiModule_ProvideStethoInterceptorFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public StethoInterceptor get() {
    return provideInstance(module);
  }

  public static StethoInterceptor provideInstance(ApiModule module) {
    return proxyProvideStethoInterceptor(module);
  }

  public static ApiModule_ProvideStethoInterceptorFactory create(ApiModule module) {
    return new ApiModule_ProvideStethoInterceptorFactory(module);
  }

  public static StethoInterceptor proxyProvideStethoInterceptor(ApiModule instance) {
    // A null from the module becomes a NullPointerException carrying this message instead of
    // reaching the injection site.
    return Preconditions.checkNotNull(instance.provideStethoInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
