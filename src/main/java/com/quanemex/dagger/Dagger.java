package com.quanemex.dagger;

import android.app.Application;

import dagger.ObjectGraph;

/**
 * Static holder for the application graph. init must run before inject, get or updateObjectGraph,
 * which all dereference applicationGraph.
 */
public final class Dagger {

    private static ObjectGraph applicationGraph;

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
    public static ObjectGraph createObjectGraph(Application application) {
        return ObjectGraph.create(new AndroidModule(application));
    }

    public static void inject(Object object) {
        applicationGraph.inject(object);
    }

    public static ObjectGraph inject(Object object, Object... modules) {
        // plus returns a child graph and leaves applicationGraph unchanged. The caller keeps the
        // scoped graph.
        final ObjectGraph scopedGraph = applicationGraph.plus(modules);
        scopedGraph.inject(object);
        return scopedGraph;
    }

    public static void updateObjectGraph(Object module) {
        // Replaces the global graph. Objects injected earlier keep the instances they already
        // received.
        applicationGraph = applicationGraph.plus(module);
    }

    public static <T> T get(Class<T> component) {
        return applicationGraph.get(component);
    }
}
