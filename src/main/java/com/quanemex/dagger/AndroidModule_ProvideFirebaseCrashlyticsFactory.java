/*
 * Dagger Factory for FirebaseCrashlytics; the module returns FirebaseCrashlytics.getInstance(), so
 * repeated get() calls hand back the library's shared instance rather than new objects. The module
 * reference is the only state kept.
 */
package com.quanemex.dagger;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidModule_ProvideFirebaseCrashlyticsFactory implements Factory<FirebaseCrashlytics> {
  private final AndroidModule module;

  public AndroidModule_ProvideFirebaseCrashlyticsFactory(
      AndroidModule module) {
    this.module = module;
  }

  @Override
  public FirebaseCrashlytics get() {
    return provideFirebaseCrashlytics(module);
  }

  public static AndroidModule_ProvideFirebaseCrashlyticsFactory create(
      AndroidModule module) {
    return new AndroidModule_ProvideFirebaseCrashlyticsFactory(module);
  }

  /** Proxies {@link AndroidModule#provideFirebaseCrashlytics()}. */
  public static FirebaseCrashlytics provideFirebaseCrashlytics(
      AndroidModule instance) {
    // A null result raises a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideFirebaseCrashlytics(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
