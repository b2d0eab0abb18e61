/*
 * Dagger Factory that exposes the module's Application under the QuanemexApplication type, so
 * callers can inject the concrete subclass rather than the base Application. No new object is
 * created; every get() returns the module's one stored instance.
 */
package com.quanemex.dagger;

import com.quanemex.QuanemexApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the module's Application cast to QuanemexApplication. A ClassCastException from that cast
 * propagates out of get().
 */
public final class AndroidModule_ProvideQuanemexApplicationFactory implements Factory<QuanemexApplication> {
  private final AndroidModule module;

  public AndroidModule_ProvideQuanemexApplicationFactory(
      AndroidModule module) {
    this.module = module;
  }

  @Override
  public QuanemexApplication get() {
    return provideQuanemexApplication(module);
  }

  public static AndroidModule_ProvideQuanemexApplicationFactory create(
      AndroidModule module) {
    return new AndroidModule_ProvideQuanemexApplicationFactory(module);
  }

  /** Proxies {@link AndroidModule#provideQuanemexApplication()}. */
  public static QuanemexApplication provideQuanemexApplication(
      AndroidModule instance) {
    // The cast runs inside the module method before this check, so a null Application passes the
    // cast and then fails here as a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideQuanemexApplication(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
