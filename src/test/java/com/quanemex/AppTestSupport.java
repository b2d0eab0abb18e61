package com.quanemex;

import com.google.firebase.FirebaseApp;
import com.quanemex.dagger.Dagger;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * Shared by the Robolectric tests. Robolectric makes a new QuanemexApplication for every test, but
 * Dagger keeps its graph in a static field that init only fills once; clearing it after a test lets
 * the next application build its own graph.
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /**
     * On a device FirebaseInitProvider (declared in the manifest) initialises the default Firebase
     * app before any activity starts; Robolectric does not create manifest content providers.
     */
    public static void startFirebase() {
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        }
    }

    public static void resetDagger() throws Exception {
        Field graph = Dagger.class.getDeclaredField("applicationGraph");
        graph.setAccessible(true);
        graph.set(null, null);
    }
}
