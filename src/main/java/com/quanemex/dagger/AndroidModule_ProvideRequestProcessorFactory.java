/*
 * Produces a RequestProcessor by taking a RequestQueue from its provider and handing it to
 * AndroidModule.provideRequestProcessor. Instances are made through create, and get() routes
 * through the static helper, which throws NullPointerException with a fixed message if the module
 * returns null.
 */
package com.quanemex.dagger;

import com.android.volley.RequestQueue;
import com.quanemex.api.messenger.RequestProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideRequestProcessorFactory implements Factory<RequestProcessor> {
  private final AndroidModule module;

  private final Provider<RequestQueue> requestQueueProvider;

  public AndroidModule_ProvideRequestProcessorFactory(AndroidModule module,
      Provider<RequestQueue> requestQueueProvider) {
    this.module = module;
    this.requestQueueProvider = requestQueueProvider;
  }

  @Override
  public RequestProcessor get() {
    // The queue is fetched only when a processor is requested, so building the factory does not
    // create a queue.
    return provideRequestProcessor(module, requestQueueProvider.get());
  }

  public static AndroidModule_ProvideRequestProcessorFactory create(AndroidModule module,
      Provider<RequestQueue> requestQueueProvider) {
    return new AndroidModule_ProvideRequestProcessorFactory(module, requestQueueProvider);
  }

  public static RequestProcessor provideRequestProcessor(AndroidModule instance,
      RequestQueue requestQueue) {
    return Preconditions.checkNotNull(instance.provideRequestProcessor(requestQueue), "Cannot return null from a non-@Nullable @Provides method");
  }
}
