/*
 * Dagger Factory for AbTestingManager: get() resolves a Messenger from its provider and passes it
 * to the module's provideAbTestingManager. The Messenger binding is unscoped, so each call here
 * can receive a newly built Messenger; this class itself caches nothing.
 */
package com.quanemex.dagger;

import com.quanemex.api.messenger.Messenger;
import com.quanemex.ui.wtf.AbTestingManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideAbTestingManagerFactory implements Factory<AbTestingManager> {
  private final AndroidModule module;

  /**
   * Resolved anew inside each get(), not once at construction.
   */
  private final Provider<Messenger> messengerProvider;

  public AndroidModule_ProvideAbTestingManagerFactory(
      AndroidModule module, Provider<Messenger> messengerProvider) {
    this.module = module;
    this.messengerProvider = messengerProvider;
  }

  @Override
  public AbTestingManager get() {
    return provideAbTestingManager(module, messengerProvider.get());
  }

  public static AndroidModule_ProvideAbTestingManagerFactory create(
      AndroidModule module, Provider<Messenger> messengerProvider) {
    return new AndroidModule_ProvideAbTestingManagerFactory(module, messengerProvider);
  }

  /** Proxies {@link AndroidModule#provideAbTestingManager(Messenger)}. */
  public static AbTestingManager provideAbTestingManager(
      AndroidModule instance, Messenger messenger) {
    // A null result fails fast with a NullPointerException and this message.
    return Preconditions.checkNotNull(
        instance.provideAbTestingManager(messenger),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
