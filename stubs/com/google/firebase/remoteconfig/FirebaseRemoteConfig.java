// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry
// serves here: there is no config server, so a fetch brings nothing new and every value comes
// from the defaults XML the app gives to setDefaultsAsync (<defaultsMap><entry><key/><value/>
// </entry>...</defaultsMap>), read through the running Application's resources.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class FirebaseRemoteConfig {
    private static final String TAG = "FirebaseRemoteConfig";

    /** Strings that getBoolean reads as true or false (compared trimmed and lower-cased). */
    private static final Set<String> TRUE_STRINGS =
            new HashSet<>(Arrays.asList("1", "true", "t", "yes", "y", "on"));
    private static final Set<String> FALSE_STRINGS =
            new HashSet<>(Arrays.asList("0", "false", "f", "no", "n", "off", ""));

    private static FirebaseRemoteConfig instance;

    private final Context application;
    private volatile Map<String, String> defaults = Collections.emptyMap();
    private volatile FirebaseRemoteConfigSettings configSettings =
            new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig(Context application) {
        this.application = application;
    }

    /** One instance per running Application, so each Application starts with no defaults. */
    public static synchronized FirebaseRemoteConfig getInstance() {
        Context application = currentApplication();
        if (instance == null || instance.application != application) {
            instance = new FirebaseRemoteConfig(application);
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        configSettings = settings;
        Log.d(TAG, "minimum fetch interval " + settings.getMinimumFetchIntervalInSeconds() + " s");
        return Tasks.forResult(null);
    }

    /**
     * Replaces the defaults with the entries of the given XML resource. A resource that is
     * missing or can't be read leaves the defaults as they were and fails the task.
     */
    public Task<Void> setDefaultsAsync(int resourceId) {
        if (application == null) {
            return Tasks.forException(new IllegalStateException("No running Application to read defaults from"));
        }
        try {
            defaults = Collections.unmodifiableMap(readDefaults(application.getResources(), resourceId));
            return Tasks.forResult(null);
        } catch (XmlPullParserException | IOException | Resources.NotFoundException e) {
            Log.e(TAG, "Could not read the defaults XML resource", e);
            return Tasks.forException(e);
        }
    }

    /**
     * No config server exists here, so the fetch completes with nothing new: the defaults stay
     * active and the result is false (no newly fetched values were activated).
     */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    /** False when the key is absent or its value is not a recognised boolean string. */
    public boolean getBoolean(String key) {
        String value = defaults.get(key);
        if (value == null) {
            return false;
        }
        String normalized = value.trim().toLowerCase(Locale.ROOT);
        if (TRUE_STRINGS.contains(normalized)) {
            return true;
        }
        if (!FALSE_STRINGS.contains(normalized)) {
            Log.w(TAG, "Value \"" + value + "\" of key " + key + " is not a boolean");
        }
        return false;
    }

    /** An empty string when the key is absent. */
    public String getString(String key) {
        String value = defaults.get(key);
        return value == null ? "" : value;
    }

    /** 0 when the key is absent or its value is not a whole number. */
    public long getLong(String key) {
        String value = defaults.get(key);
        if (value == null) {
            return 0L;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            Log.w(TAG, "Value \"" + value + "\" of key " + key + " is not a long");
            return 0L;
        }
    }

    private static Map<String, String> readDefaults(Resources resources, int resourceId)
            throws XmlPullParserException, IOException {
        Map<String, String> entries = new HashMap<>();
        XmlResourceParser parser = resources.getXml(resourceId);
        try {
            String element = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    element = parser.getName();
                    if ("entry".equals(element)) {
                        key = null;
                        value = null;
                    }
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(element)) {
                        key = parser.getText().trim();
                    } else if ("value".equals(element)) {
                        value = parser.getText();
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName())) {
                        if (key != null && !key.isEmpty()) {
                            entries.put(key, value == null ? "" : value);
                        } else {
                            Log.w(TAG, "Defaults entry without a key skipped");
                        }
                    }
                    element = null;
                }
            }
        } finally {
            parser.close();
        }
        return entries;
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
