/*
 * Dagger Factory for DatabaseHelper; on each call the module builds a new helper around its
 * Application. The DAO factories depend on this type, so they share one helper only if whatever
 * wraps this factory caches its result.
 */
package com.quanemex.dagger;

import com.quanemex.storage.DatabaseHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidModule_ProvideDatabaseHelperFactory implements Factory<DatabaseHelper> {
  private final AndroidModule module;

  public AndroidModule_ProvideDatabaseHelperFactory(
      AndroidModule module) {
    this.module = module;
  }

  @Override
  public DatabaseHelper get() {
    return provideDatabaseHelper(module);
  }

  public static AndroidModule_ProvideDatabaseHelperFactory create(
      AndroidModule module) {
    return new AndroidModule_ProvideDatabaseHelperFactory(module);
  }

  /** Proxies {@link AndroidModule#provideDatabaseHelper()}. */
  public static DatabaseHelper provideDatabaseHelper(
      AndroidModule instance) {
    // A null result raises a NullPointerException here.
    return Preconditions.checkNotNull(
        instance.provideDatabaseHelper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
