/*
 * Dagger Factory that exposes the module's stored Application. Unlike most factories it builds
 * nothing, so every get() returns the same object the module was constructed with.
 */
package com.quanemex.dagger;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidModule_ProvideApplicationFactory implements Factory<Application> {
  private final AndroidModule module;

  public AndroidModule_ProvideApplicationFactory(
      AndroidModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideApplication(module);
  }

  public static AndroidModule_ProvideApplicationFactory create(
      AndroidModule module) {
    return new AndroidModule_ProvideApplicationFactory(module);
  }

  /** Proxies {@link AndroidModule#provideApplication()}. */
  public static Application provideApplication(
      AndroidModule instance) {
    // Fails with a NullPointerException if the module was built with a null Application.
    return Preconditions.checkNotNull(
        instance.provideApplication(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
