/*
 * Supplies LocationManager instances to the dependency graph by pulling an Application and
 * AppPreferences from their providers on each get() and passing them, with the held AndroidModule,
 * to the module's provideLocationManager. The static create and provideLocationManager helpers let
 * a caller build the factory or call the module directly, and a null result from the module is
 * rejected with a NullPointerException.
 */
package com.quanemex.dagger;

import android.app.Application;

import com.quanemex.location.LocationManager;
import com.quanemex.ui.preference.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideLocationManagerFactory implements Factory<LocationManager> {
  private final AndroidModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<AppPreferences> preferencesProvider;

  public AndroidModule_ProvideLocationManagerFactory(AndroidModule module,
      Provider<Application> applicationProvider, Provider<AppPreferences> preferencesProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public LocationManager get() {
    // This factory keeps no instance of its own, so every call asks both providers again and runs
    // the module method again.
    return provideLocationManager(module, applicationProvider.get(), preferencesProvider.get());
  }

  public static AndroidModule_ProvideLocationManagerFactory create(AndroidModule module,
      Provider<Application> applicationProvider, Provider<AppPreferences> preferencesProvider) {
    return new AndroidModule_ProvideLocationManagerFactory(module, applicationProvider, preferencesProvider);
  }

  public static LocationManager provideLocationManager(AndroidModule instance, Application context,
      AppPreferences preferences) {
    return Preconditions.checkNotNull(instance.provideLocationManager(context, preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
