/*
 * Dagger Factory for ImageLoader; the module returns the library's getInstance() object, so every
 * get() yields that same shared loader. Nothing here initializes it.
 */
package com.quanemex.dagger;

import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidModule_ProvideImageLoaderFactory implements Factory<ImageLoader> {
  private final AndroidModule module;

  public AndroidModule_ProvideImageLoaderFactory(
      AndroidModule module) {
    this.module = module;
  }

  @Override
  public ImageLoader get() {
    return provideImageLoader(module);
  }

  public static AndroidModule_ProvideImageLoaderFactory create(
      AndroidModule module) {
    return new AndroidModule_ProvideImageLoaderFactory(module);
  }

  /** Proxies {@link AndroidModule#provideImageLoader()}. */
  public static ImageLoader provideImageLoader(
      AndroidModule instance) {
    // A null result raises a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideImageLoader(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
