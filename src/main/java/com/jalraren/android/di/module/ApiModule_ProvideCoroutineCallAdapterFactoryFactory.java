/*
 * Supplies the CoCallAdapterFactory that the service factories take as a dependency, built by
 * ApiModule from a Gson instance. The Gson provider is queried on each get(), and a null adapter
 * factory from the module throws NullPointerException.
 */
package com.jalraren.android.di.module;

import com.google.gson.Gson;
import com.jalraren.android.data.api.converter.CoCallAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideCoroutineCallAdapterFactoryFactory implements Factory<CoCallAdapterFactory> {
  private final ApiModule module;

  private final Provider<Gson> gsonProvider;

  public ApiModule_ProvideCoroutineCallAdapterFactoryFactory(ApiModule module,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CoCallAdapterFactory get() {
    return provideInstance(module, gsonProvider);
  }

  /**
   * Resolves Gson first; if that provider throws, the module method is never reached.
   */
  public static CoCallAdapterFactory provideInstance(ApiModule module,
      Provider<Gson> gsonProvider) {
    return proxyProvideCoroutineCallAdapterFactory(module, gsonProvider.get());
  }

  public static ApiModule_ProvideCoroutineCallAdapterFactoryFactory create(ApiModule module,
      Provider<Gson> gsonProvider) {
    return new ApiModule_ProvideCoroutineCallAdapterFactoryFactory(module, gsonProvider);
  }

  /**
   * Takes an already-resolved Gson, so tests or other graphs can call the module path directly.
   */
  public static CoCallAdapterFactory proxyProvideCoroutineCallAdapterFactory(ApiModule instance,
      Gson gson) {
    return Preconditions.checkNotNull(instance.provideCoroutineCallAdapterFactory(gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
