/*
 * Supplies the ContentResolver from AppModule.provideContentResolver and calls the module again on
 * each get(), with no caching in this factory.
 */
package com.jalraren.android.di.module;

import android.content.ContentResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideContentResolverFactory implements Factory<ContentResolver> {
  private final AppModule module;

  public AppModule_ProvideContentResolverFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ContentResolver get() {
    return provideInstance(module);
  }

  public static ContentResolver provideInstance(AppModule module) {
    return proxyProvideContentResolver(module);
  }

  public static AppModule_ProvideContentResolverFactory create(AppModule module) {
    return new AppModule_ProvideContentResolverFactory(module);
  }

  public static ContentResolver proxyProvideContentResolver(AppModule instance) {
    // A null ContentResolver from the module is turned into a NullPointerException with this
    // message, so a ContentResolver handed out by this factory is never null.
    return Preconditions.checkNotNull(instance.provideContentResolver(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
