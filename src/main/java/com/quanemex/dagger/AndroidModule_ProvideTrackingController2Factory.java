/*
 * Provides a TrackingController through AndroidModule.provideTrackingController2, which takes no
 * arguments. get() delegates to the static helper, and a null result raises NullPointerException
 * with a fixed message.
 */
package com.quanemex.dagger;

import com.quanemex.tracking.TrackingController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidModule_ProvideTrackingController2Factory implements Factory<TrackingController> {
  private final AndroidModule module;

  public AndroidModule_ProvideTrackingController2Factory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public TrackingController get() {
    // Each call invokes the module method anew. DaggerAppComponent caches the result by wrapping
    // this factory in DoubleCheck.
    return provideTrackingController2(module);
  }

  public static AndroidModule_ProvideTrackingController2Factory create(AndroidModule module) {
    return new AndroidModule_ProvideTrackingController2Factory(module);
  }

  public static TrackingController provideTrackingController2(AndroidModule instance) {
    return Preconditions.checkNotNull(instance.provideTrackingController2(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
