/*
 * Hands out the StringBuilder from ApiModule.provideStringBuilder. get() calls the module again
 * each time, so an instance is shared only if the module's method shares it.
 */
package com.jalraren.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideStringBuilderFactory implements Factory<StringBuilder> {
  private final ApiModule module;

  public ApiModule_ProvideStringBuilderFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public StringBuilder get() {
    return provideInstance(module);
  }

  public static StringBuilder provideInstance(ApiModule module) {
    return proxyProvideStringBuilder(module);
  }

  public static ApiModule_ProvideStringBuilderFactory create(ApiModule module) {
    return new ApiModule_ProvideStringBuilderFactory(module);
  }

  public static StringBuilder proxyProvideStringBuilder(ApiModule instance) {
    // A null from the module is rejected here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideStringBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
