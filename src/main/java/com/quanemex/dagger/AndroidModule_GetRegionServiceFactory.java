/*
 * Dagger Factory that builds RegionService by calling AndroidModule.getRegionService with an
 * Application taken from a Provider. get() caches nothing itself: every call asks the provider for
 * the Application and runs the module method again, so any single-instance behavior comes from
 * whatever wraps this factory.
 */
package com.quanemex.dagger;

import android.app.Application;

import com.quanemex.api.service.RegionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_GetRegionServiceFactory implements Factory<RegionService> {
  private final AndroidModule module;

  private final Provider<Application> applicationProvider;

  public AndroidModule_GetRegionServiceFactory(
      AndroidModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RegionService get() {
    return getRegionService(module, applicationProvider.get());
  }

  public static AndroidModule_GetRegionServiceFactory create(
      AndroidModule module, Provider<Application> applicationProvider) {
    return new AndroidModule_GetRegionServiceFactory(module, applicationProvider);
  }

  /** Proxies {@link AndroidModule#getRegionService(Application)}. */
  public static RegionService getRegionService(
      AndroidModule instance, Application application) {
    // A null from the module method becomes a NullPointerException with this message, instead of
    // null reaching an injection site.
    return Preconditions.checkNotNull(
        instance.getRegionService(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
