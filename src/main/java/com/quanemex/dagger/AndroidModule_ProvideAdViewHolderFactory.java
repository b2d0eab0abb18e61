/*
 * Dagger Factory that yields AdViewHolder through the module's provideAdViewHolder, which wraps
 * the module's Application. It needs no other dependencies, so the module is its only state, and
 * each get() calls the module method anew.
 */
package com.quanemex.dagger;

import com.quanemex.util.AdViewHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidModule_ProvideAdViewHolderFactory implements Factory<AdViewHolder> {
  private final AndroidModule module;

  public AndroidModule_ProvideAdViewHolderFactory(
      AndroidModule module) {
    this.module = module;
  }

  @Override
  public AdViewHolder get() {
    return provideAdViewHolder(module);
  }

  public static AndroidModule_ProvideAdViewHolderFactory create(
      AndroidModule module) {
    return new AndroidModule_ProvideAdViewHolderFactory(module);
  }

  /** Proxies {@link AndroidModule#provideAdViewHolder()}. */
  public static AdViewHolder provideAdViewHolder(
      AndroidModule instance) {
    // A null from the module raises a NullPointerException here.
    return Preconditions.checkNotNull(
        instance.provideAdViewHolder(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
