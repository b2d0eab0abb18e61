/*
 * Checks start-up wiring of the application under Robolectric. The Crashlytics instance from the
 * Dagger lookup must carry a key tied to this application object and must receive exceptions
 * logged through SLF4J. Every accessor of the app component must resolve through Dagger.get with
 * the expected scoping. Clearing appraisals must remove an eight-day-old unsaved row and keep both
 * a saved row of the same age and a fresh unsaved one. AppTestSupport.tearDownApp runs after every
 * test.
 */
package com.quanemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.quanemex.api.messenger.Messenger;
import com.quanemex.dagger.AppComponent;
import com.quanemex.dagger.Dagger;
import com.quanemex.storage.VehicleAppraisalDao;
import com.quanemex.storage.model.VehicleAppraisal;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.slf4j.LoggerFactory;
import org.slf4j.impl.custom.NativeLoggerAdapter;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class QuanemexApplicationTest {

    @After
    public void tearDown() throws Exception {
        AppTestSupport.tearDownApp();
    }

    @Test
    public void startTagsCrashReportsAndRoutesLoggingToCrashlytics() {
        QuanemexApplication app = (QuanemexApplication) RuntimeEnvironment.getApplication();
        FirebaseCrashlytics crashlytics = Dagger.get(FirebaseCrashlytics.class);
        // The stored key holds the identity hash of the application instance, so equality ties it
        // to this very object. Both sides go through String.valueOf, so the test works whatever
        // type the key value was stored as.
        assertEquals(String.valueOf(System.identityHashCode(app)),
                String.valueOf(crashlytics.getCustomKeys().get("app_created")));

        assertTrue(LoggerFactory.getLogger("Test") instanceof NativeLoggerAdapter);
        IllegalStateException failure = new IllegalStateException("boom");
        // Under SLF4J's formatting, a Throwable left over after the one placeholder's argument is
        // taken as the exception, not a format argument. That is why the same object is expected
        // among the recorded exceptions.
        LoggerFactory.getLogger("Test").error("failed {}", 1, failure);
        assertTrue(crashlytics.getRecordedExceptions().contains(failure));
    }

    @Test
    public void everyBindingOfTheGraphResolvesThroughDaggerGet() throws Exception {
        // Each accessor's return type is looked up twice, so scoping can be checked by comparing
        // identities.
        for (Method accessor : AppComponent.class.getMethods()) {
            Object first = Dagger.get(accessor.getReturnType());
            Object second = Dagger.get(accessor.getReturnType());
            if (accessor.getReturnType() == Messenger.class) {
                // Messenger is unscoped: each call builds a new one.
                assertNotSame(first, second);
            } else {
                // The accessor's name is the assertion message, so a failure names the binding
                // that was not shared.
                assertSame(accessor.getName(), first, second);
            }
        }
        // A type with no binding must raise IllegalArgumentException; the fail call is reached
        // only if Dagger.get returns normally.
        try {
            Dagger.get(String.class);
            fail("String has no binding");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void expiredUnsavedAppraisalsAreClearedAndSavedOnesKept() {
        VehicleAppraisalDao dao = Dagger.get(VehicleAppraisalDao.class);
        RuntimeExceptionDao<VehicleAppraisal, Integer> table = dao.getAppraisalRuntimeExceptionDao();
        // The test expects eight days to count as expired for an unsaved row, while the third row
        // is stamped now.
        long eightDaysAgo = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(8);
        VehicleAppraisal expired = appraisal("Honda", eightDaysAgo, false);
        VehicleAppraisal saved = appraisal("Ford", eightDaysAgo, true);
        VehicleAppraisal recent = appraisal("Tesla", System.currentTimeMillis(), false);
        table.create(expired);
        table.create(saved);
        table.create(recent);

        dao.clearExpiredAppraisals();

        // queryForId gives null for a row that no longer exists, so the expired row must be gone,
        // while the saved row survives despite its age.
        assertEquals(null, table.queryForId(expired.getId()));
        assertEquals("Ford", table.queryForId(saved.getId()).getMake());
        assertEquals("Tesla", table.queryForId(recent.getId()).getMake());
    }

    /**
     * Builds an entity with a fixed model and year; only the make, update time and saved flag
     * differ between rows.
     */
    private static VehicleAppraisal appraisal(String make, long updated, boolean isSaved) {
        VehicleAppraisal appraisal = new VehicleAppraisal();
        appraisal.setMake(make);
        appraisal.setModel("Model");
        appraisal.setYear(2023);
        appraisal.setUpdateDate(updated);
        appraisal.setIsSaved(isSaved);
        return appraisal;
    }
}
