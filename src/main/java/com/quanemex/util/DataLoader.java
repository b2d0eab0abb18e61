package com.quanemex.util;

/**
 * Work split between a background thread and the main thread, run by BaseFragment.load:
 * loadInBackground runs on the executor, and its result is handed to onLoaded on the main thread.
 */
public interface DataLoader<T> {

    /**
     * Runs off the main thread, so it may read the database but must not touch views.
     */
    T loadInBackground();

    /**
     * Runs on the main thread with what loadInBackground returned, which may be null.
     */
    void onLoaded(T data);
}
