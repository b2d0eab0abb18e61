package com.quanemex.dagger;

import android.app.Application;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Static holder for the application graph. init must run before get, which dereferences
 * applicationGraph.
 */
public final class Dagger {

    private static AppComponent applicationGraph;

    private Dagger() {
    }

    /**
     * Creates the application object graph from {@link AndroidModule} once;
     * later calls keep the existing graph.
     */
    public static void init(Application application) {
        applicationGraph = applicationGraph == null ? createObjectGraph(application) : applicationGraph;
    }

    /**
     * Builds a fresh graph on every call without storing it.
     */
    public static AppComponent createObjectGraph(Application application) {
        return DaggerAppComponent.builder().androidModule(new AndroidModule(application)).build();
    }

    /**
     * Answers through the AppComponent accessor whose return type is the requested class.
     */
    public static <T> T get(Class<T> component) {
        for (Method method : AppComponent.class.getMethods()) {
            if (method.getParameterTypes().length == 0 && method.getReturnType() == component) {
                try {
                    return component.cast(method.invoke(applicationGraph));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    final Throwable cause = e.getCause();
                    throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
                }
            }
        }
        throw new IllegalArgumentException("No binding in AppComponent for " + component.getName());
    }
}
