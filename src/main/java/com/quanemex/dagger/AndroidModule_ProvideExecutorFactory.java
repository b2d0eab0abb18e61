/*
 * Dagger Factory behind the BACKEND_EXECUTOR-qualified ExecutorService. Each get() calls
 * provideExecutor, which creates a new five-thread background pool, so calling it directly more
 * than once yields separate pools.
 */
package com.quanemex.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;

public final class AndroidModule_ProvideExecutorFactory implements Factory<ExecutorService> {
  private final AndroidModule module;

  public AndroidModule_ProvideExecutorFactory(
      AndroidModule module) {
    this.module = module;
  }

  @Override
  public ExecutorService get() {
    return provideExecutor(module);
  }

  public static AndroidModule_ProvideExecutorFactory create(
      AndroidModule module) {
    return new AndroidModule_ProvideExecutorFactory(module);
  }

  /** Proxies {@link AndroidModule#provideExecutor()}. */
  public static ExecutorService provideExecutor(
      AndroidModule instance) {
    // A null result raises a NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideExecutor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
