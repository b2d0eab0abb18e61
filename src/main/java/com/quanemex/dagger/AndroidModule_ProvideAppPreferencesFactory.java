/*
 * Dagger Factory for AppPreferences, which the module builds around its Application and which the
 * ZipManager and LocationManager bindings consume. Each get() creates a new AppPreferences, so a
 * single shared instance depends on the scoping applied around this factory.
 */
package com.quanemex.dagger;

import com.quanemex.ui.preference.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidModule_ProvideAppPreferencesFactory implements Factory<AppPreferences> {
  private final AndroidModule module;

  public AndroidModule_ProvideAppPreferencesFactory(
      AndroidModule module) {
    this.module = module;
  }

  @Override
  public AppPreferences get() {
    return provideAppPreferences(module);
  }

  public static AndroidModule_ProvideAppPreferencesFactory create(
      AndroidModule module) {
    return new AndroidModule_ProvideAppPreferencesFactory(module);
  }

  /** Proxies {@link AndroidModule#provideAppPreferences()}. */
  public static AppPreferences provideAppPreferences(
      AndroidModule instance) {
    // A null result raises a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideAppPreferences(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
