/*
 * Dagger Factory for Analytics: get() delegates to provideAnalyticTracker, which builds an
 * Analytics with no arguments, so the module reference is the only state. Each call builds a new
 * Analytics, and nothing is cached here.
 */
package com.quanemex.dagger;

import com.quanemex.tracking.Analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidModule_ProvideAnalyticTrackerFactory implements Factory<Analytics> {
  private final AndroidModule module;

  public AndroidModule_ProvideAnalyticTrackerFactory(
      AndroidModule module) {
    this.module = module;
  }

  @Override
  public Analytics get() {
    return provideAnalyticTracker(module);
  }

  public static AndroidModule_ProvideAnalyticTrackerFactory create(
      AndroidModule module) {
    return new AndroidModule_ProvideAnalyticTrackerFactory(module);
  }

  /** Proxies {@link AndroidModule#provideAnalyticTracker()}. */
  public static Analytics provideAnalyticTracker(
      AndroidModule instance) {
    // checkNotNull rejects a null return with a NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideAnalyticTracker(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
