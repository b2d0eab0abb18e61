/*
 * Dagger Factory for a Gson with builder defaults; each get() creates a fresh Gson through the
 * module and keeps nothing between calls.
 */
package com.quanemex.dagger;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidModule_ProvideGsonFactory implements Factory<Gson> {
  private final AndroidModule module;

  public AndroidModule_ProvideGsonFactory(
      AndroidModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static AndroidModule_ProvideGsonFactory create(
      AndroidModule module) {
    return new AndroidModule_ProvideGsonFactory(module);
  }

  /** Proxies {@link AndroidModule#provideGson()}. */
  public static Gson provideGson(
      AndroidModule instance) {
    // A null result raises a NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideGson(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
