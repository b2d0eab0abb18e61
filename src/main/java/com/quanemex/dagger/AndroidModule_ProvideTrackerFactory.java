/*
 * Supplies a Tracker by calling AndroidModule.provideTracker with no inputs on each get(), failing
 * with NullPointerException if the module returns null.
 */
package com.quanemex.dagger;

import com.google.android.gms.analytics.Tracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidModule_ProvideTrackerFactory implements Factory<Tracker> {
  private final AndroidModule module;

  public AndroidModule_ProvideTrackerFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public Tracker get() {
    return provideTracker(module);
  }

  public static AndroidModule_ProvideTrackerFactory create(AndroidModule module) {
    return new AndroidModule_ProvideTrackerFactory(module);
  }

  /**
   * Static, so a caller holding only the module can use it without a factory instance.
   */
  public static Tracker provideTracker(AndroidModule instance) {
    return Preconditions.checkNotNull(instance.provideTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
