// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), which no registry
// serves here: nothing is sent anywhere; custom keys, log lines and recorded exceptions are kept
// in memory, one instance per running Application, and can be read back.
package com.google.firebase.crashlytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";

    private static FirebaseCrashlytics instance;

    private final Context application;
    private final Map<String, String> customKeys = new LinkedHashMap<>();
    private final List<String> logs = new ArrayList<>();
    private final List<Throwable> recordedExceptions = new ArrayList<>();

    private FirebaseCrashlytics(Context application) {
        this.application = application;
    }

    /**
     * One instance per running Application, so a new Application (e.g. the next Robolectric test)
     * starts with no keys, logs or exceptions.
     */
    public static synchronized FirebaseCrashlytics getInstance() {
        Context application = currentApplication();
        if (instance == null || instance.application != application) {
            instance = new FirebaseCrashlytics(application);
        }
        return instance;
    }

    /** A later value for the same key replaces the earlier one; values are kept as strings. */
    public synchronized void setCustomKey(String key, String value) {
        if (key == null) {
            return;
        }
        customKeys.put(key, value == null ? "" : value);
    }

    public void setCustomKey(String key, int value) {
        setCustomKey(key, Integer.toString(value));
    }

    public synchronized void log(String message) {
        logs.add(message);
        Log.d(TAG, "log: " + message);
    }

    /** A null throwable is ignored, as the library does. */
    public synchronized void recordException(Throwable throwable) {
        if (throwable == null) {
            Log.w(TAG, "recordException called with null");
            return;
        }
        recordedExceptions.add(throwable);
        Log.d(TAG, "non-fatal: " + throwable);
    }

    /** Stand-in only: the custom keys set so far, in the order first set. */
    public synchronized Map<String, String> getCustomKeys() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(customKeys));
    }

    /** Stand-in only: the log lines so far, oldest first. */
    public synchronized List<String> getLogs() {
        return Collections.unmodifiableList(new ArrayList<>(logs));
    }

    /** Stand-in only: the exceptions recorded so far, oldest first. */
    public synchronized List<Throwable> getRecordedExceptions() {
        return Collections.unmodifiableList(new ArrayList<>(recordedExceptions));
    }

    /** The running Application (Robolectric sets one per test), or null on a plain JVM. */
    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
