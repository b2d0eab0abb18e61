/*
 * Builds a Messenger from a RequestProcessor, an ExecutorService and a Handler, each fetched from
 * its provider at the moment get() runs, by delegating to AndroidModule.provideMessenger. The
 * static provideMessenger helper does the same with ready values and turns a null module result
 * into a NullPointerException, so callers never receive null.
 */
package com.quanemex.dagger;

import android.os.Handler;

import com.quanemex.api.messenger.Messenger;
import com.quanemex.api.messenger.RequestProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class AndroidModule_ProvideMessengerFactory implements Factory<Messenger> {
  private final AndroidModule module;

  private final Provider<RequestProcessor> requestProcessorProvider;

  private final Provider<ExecutorService> executorProvider;

  private final Provider<Handler> handlerProvider;

  public AndroidModule_ProvideMessengerFactory(AndroidModule module,
      Provider<RequestProcessor> requestProcessorProvider,
      Provider<ExecutorService> executorProvider, Provider<Handler> handlerProvider) {
    this.module = module;
    this.requestProcessorProvider = requestProcessorProvider;
    this.executorProvider = executorProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public Messenger get() {
    // The three providers are read left to right: request processor, then executor, then handler.
    // The factory stores no result, so each get() yields whatever the module method returns on
    // that call.
    return provideMessenger(module, requestProcessorProvider.get(), executorProvider.get(), handlerProvider.get());
  }

  public static AndroidModule_ProvideMessengerFactory create(AndroidModule module,
      Provider<RequestProcessor> requestProcessorProvider,
      Provider<ExecutorService> executorProvider, Provider<Handler> handlerProvider) {
    return new AndroidModule_ProvideMessengerFactory(module, requestProcessorProvider, executorProvider, handlerProvider);
  }

  public static Messenger provideMessenger(AndroidModule instance,
      RequestProcessor requestProcessor, ExecutorService executor, Handler handler) {
    return Preconditions.checkNotNull(instance.provideMessenger(requestProcessor, executor, handler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
