/*
 * Dagger Factory for a Handler on the main looper; each get() makes a new Handler, but all of them
 * post to the same UI-thread queue.
 */
package com.quanemex.dagger;

import android.os.Handler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidModule_ProvideHandlerFactory implements Factory<Handler> {
  private final AndroidModule module;

  public AndroidModule_ProvideHandlerFactory(
      AndroidModule module) {
    this.module = module;
  }

  @Override
  public Handler get() {
    return provideHandler(module);
  }

  public static AndroidModule_ProvideHandlerFactory create(
      AndroidModule module) {
    return new AndroidModule_ProvideHandlerFactory(module);
  }

  /** Proxies {@link AndroidModule#provideHandler()}. */
  public static Handler provideHandler(
      AndroidModule instance) {
    // A null result raises a NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideHandler(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
