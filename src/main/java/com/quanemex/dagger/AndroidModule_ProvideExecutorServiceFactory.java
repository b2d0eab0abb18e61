/*
 * Dagger Factory for the unqualified single-thread background ExecutorService. It has the same
 * type as the named backend pool, and only the qualifier on that other binding tells the two
 * apart. Each get() builds a new executor, and nothing is cached.
 */
package com.quanemex.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;

public final class AndroidModule_ProvideExecutorServiceFactory implements Factory<ExecutorService> {
  private final AndroidModule module;

  public AndroidModule_ProvideExecutorServiceFactory(
      AndroidModule module) {
    this.module = module;
  }

  @Override
  public ExecutorService get() {
    return provideExecutorService(module);
  }

  public static AndroidModule_ProvideExecutorServiceFactory create(
      AndroidModule module) {
    return new AndroidModule_ProvideExecutorServiceFactory(module);
  }

  /** Proxies {@link AndroidModule#provideExecutorService()}. */
  public static ExecutorService provideExecutorService(
      AndroidModule instance) {
    // A null result raises a NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideExecutorService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
