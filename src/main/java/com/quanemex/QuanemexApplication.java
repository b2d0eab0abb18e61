/*
 * Application subclass that sets up app-wide services at startup and counts page views to set an
 * external criterion on RateAppUtil. onCreate calls Dagger.init before any Dagger.get call that
 * follows. It then sets the logger adapter and image helper, tags Crashlytics with this instance's
 * identity hash, queues cleanup of expired stored data on an executor and starts location updates.
 */
package com.quanemex;

import android.app.Application;

import com.quanemex.dagger.Dagger;
import com.quanemex.location.LocationManager;
import com.quanemex.storage.SubModelDao;
import com.quanemex.storage.VehicleAppraisalDao;
import com.quanemex.util.CrashlyticsLogger;
import com.quanemex.util.ImageHelper;
import com.quanemex.util.RateAppUtil;
import com.quanemex.util.SessionManager;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.concurrent.ExecutorService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.impl.custom.NativeLoggerAdapter;

public class QuanemexApplication extends Application {

    private static final Logger LOG = LoggerFactory.getLogger(QuanemexApplication.class.getSimpleName());
    public final static String QUANEMEX_MEDIA_BASE_URL = "https://media.ed.quanemex-media.com";

    public static final int RATE_AFTER_PAGE_VIEWS = 10;
    public static final int RATE_AFTER_SESSION_COUNT = 3;

    private int mPageViewsCount;

    public int getAppVersionCode() {
        return 103304;
    }

    public int getPageViewsCount() {
        return mPageViewsCount;
    }

    public void incrementPageViewsCount() {
        mPageViewsCount++;

        // Fires only when the count equals exactly 10 in a session whose count is a multiple of 3,
        // for example the tenth view in session 3 or 6; the counter is never reset here, so later
        // views never match again.
        if (SessionManager.INSTANCE.getSessionCount() % RATE_AFTER_SESSION_COUNT == 0 &&
                mPageViewsCount == RATE_AFTER_PAGE_VIEWS) {
            RateAppUtil.getInstance(this).setExternalCriteria(true);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Dagger.init(this);
        SessionManager.INSTANCE.requestAdvertisingId();

        NativeLoggerAdapter.setLogger(new CrashlyticsLogger());
        ImageHelper.init(this);
        final FirebaseCrashlytics firebaseCrashlytics = Dagger.get(FirebaseCrashlytics.class);
        firebaseCrashlytics.setCustomKey("app_created", System.identityHashCode(this));
        // Expired appraisals and submodels are cleared on the executor rather than inside onCreate
        // itself.
        Dagger.get(ExecutorService.class).execute(new ExpiredDataClearer());
        final LocationManager locationManager = Dagger.get(LocationManager.class);
        locationManager.startUpdatingLocationIfAvailable(null);
    }

    private class ExpiredDataClearer implements Runnable {
        @Override
        public void run() {
            Dagger.get(VehicleAppraisalDao.class).clearExpiredAppraisals();
            Dagger.get(SubModelDao.class).clearExpiredSubModels();
        }
    }
}
