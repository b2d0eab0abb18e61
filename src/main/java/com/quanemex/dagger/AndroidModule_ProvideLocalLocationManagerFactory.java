/*
 * Dagger Factory for ZipManager, bound through the module method provideLocalLocationManager.
 * get() resolves three dependencies in a fixed order (Application, then Messenger, then
 * AppPreferences) and passes them to the module, which constructs a new ZipManager. Because
 * Messenger is unscoped, each call can obtain a newly built Messenger.
 */
package com.quanemex.dagger;

import android.app.Application;

import com.quanemex.ZipManager;
import com.quanemex.api.messenger.Messenger;
import com.quanemex.ui.preference.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideLocalLocationManagerFactory
    implements Factory<ZipManager> {
  private final AndroidModule module;

  /**
   * Each dependency is held as a Provider and resolved only inside get(), never in the
   * constructor.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<Messenger> messengerProvider;

  private final Provider<AppPreferences> preferencesProvider;

  public AndroidModule_ProvideLocalLocationManagerFactory(
      AndroidModule module,
      Provider<Application> applicationProvider,
      Provider<Messenger> messengerProvider,
      Provider<AppPreferences> preferencesProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.messengerProvider = messengerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ZipManager get() {
    // Java evaluates arguments left to right, so an exception from the Application provider stops
    // the Messenger and preferences providers from running.
    return provideLocalLocationManager(
        module,
        applicationProvider.get(),
        messengerProvider.get(),
        preferencesProvider.get());
  }

  public static AndroidModule_ProvideLocalLocationManagerFactory create(
      AndroidModule module,
      Provider<Application> applicationProvider,
      Provider<Messenger> messengerProvider,
      Provider<AppPreferences> preferencesProvider) {
    return new AndroidModule_ProvideLocalLocationManagerFactory(
        module, applicationProvider, messengerProvider, preferencesProvider);
  }

  /**
   * Proxies {@link AndroidModule#provideLocalLocationManager(Application, Messenger,
   * AppPreferences)}.
   */
  public static ZipManager provideLocalLocationManager(
      AndroidModule instance,
      Application application,
      Messenger messenger,
      AppPreferences preferences) {
    // A null ZipManager from the module becomes a NullPointerException with this message rather
    // than reaching an injection site.
    return Preconditions.checkNotNull(
        instance.provideLocalLocationManager(application, messenger, preferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
