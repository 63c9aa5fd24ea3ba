/*
 * Supplies an EventReceiver to Dagger. Every get() call asks the held AppModule for one and fails
 * fast on null.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.receiver.event.EventReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideEventReceiverFactory implements Factory<EventReceiver> {
  private final AppModule module;

  /**
   * The module is only stored here, not called. Its first use happens when get() runs.
   */
  public AppModule_ProvideEventReceiverFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public EventReceiver get() {
    return provideInstance(module);
  }

  public static EventReceiver provideInstance(AppModule module) {
    return proxyProvideEventReceiver(module);
  }

  public static AppModule_ProvideEventReceiverFactory create(AppModule module) {
    return new AppModule_ProvideEventReceiverFactory(module);
  }

  /**
   * A null from provideEventReceiver becomes a NullPointerException carrying the message below,
   * instead of reaching the injection site.
   */
  public static EventReceiver proxyProvideEventReceiver(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideEventReceiver(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
