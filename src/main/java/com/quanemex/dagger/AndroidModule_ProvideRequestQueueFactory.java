/*
 * Wraps AndroidModule.provideRequestQueue as a no-argument factory: get() calls the module each
 * time, and the static helper rejects a null queue with a NullPointerException.
 */
package com.quanemex.dagger;

import com.android.volley.RequestQueue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidModule_ProvideRequestQueueFactory implements Factory<RequestQueue> {
  private final AndroidModule module;

  public AndroidModule_ProvideRequestQueueFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public RequestQueue get() {
    return provideRequestQueue(module);
  }

  public static AndroidModule_ProvideRequestQueueFactory create(AndroidModule module) {
    return new AndroidModule_ProvideRequestQueueFactory(module);
  }

  /**
   * Takes no dependencies, so factories that consume a queue can be wired to it first.
   */
  public static RequestQueue provideRequestQueue(AndroidModule instance) {
    return Preconditions.checkNotNull(instance.provideRequestQueue(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
