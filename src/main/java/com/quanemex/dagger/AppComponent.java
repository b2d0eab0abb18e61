/*
 * Declares the application-wide object graph: each no-argument method exposes one type whose
 * instance comes from the AndroidModule bindings, and DaggerAppComponent implements these methods.
 * Callers obtain the graph through DaggerAppComponent.builder(), supply an AndroidModule, call
 * build, and then call the getters they need.
 */
package com.quanemex.dagger;

import android.app.Application;
import android.os.Handler;

import com.android.volley.RequestQueue;
import com.quanemex.QuanemexApplication;
import com.quanemex.ZipManager;
import com.quanemex.api.messenger.Messenger;
import com.quanemex.api.messenger.RequestProcessor;
import com.quanemex.api.service.RegionService;
import com.quanemex.location.LocationManager;
import com.quanemex.storage.DatabaseHelper;
import com.quanemex.storage.DealershipInventoryDao;
import com.quanemex.storage.SubModelDao;
import com.quanemex.storage.UnlockedInventoryDao;
import com.quanemex.storage.VehicleAppraisalDao;
import com.quanemex.tracking.Analytics;
import com.quanemex.tracking.TrackingController;
import com.quanemex.ui.preference.AppPreferences;
import com.quanemex.ui.wtf.AbTestingManager;
import com.quanemex.util.AdViewHolder;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.Component;

import java.util.concurrent.ExecutorService;

import javax.inject.Singleton;

/**
 * Singleton scope ties scoped bindings to one component object, so a value cached by
 * DaggerAppComponent lives as long as that component instance and is not shared with a second
 * component.
 */
@Singleton
@Component(modules = {AndroidModule.class})
public interface AppComponent {

    ImageLoader getImageLoader();

    AppPreferences getAppPreferences();

    DatabaseHelper getDatabaseHelper();

    ExecutorService getExecutor();

    Gson getGson();

    Handler getHandler();

    RequestProcessor getRequestProcessor();

    // In DaggerAppComponent this getter builds a new Messenger on every call, unlike most getters
    // here, which reuse one cached instance.
    Messenger getMessenger();

    Analytics getAnalyticTracker();

    FirebaseCrashlytics getFirebaseCrashlytics();

    Tracker getTracker();

    AbTestingManager getAbTestingManager();

    DealershipInventoryDao getInventoryDao();

    UnlockedInventoryDao getUnlockedInventoryDao();

    VehicleAppraisalDao getVehicleAppraisalDao();

    SubModelDao getSubModelDao();

    LocationManager getLocationManager();

    // Exposes a ZipManager, which DaggerAppComponent builds from the Application, a Messenger and
    // AppPreferences.
    ZipManager getLocalLocationManager();

    RegionService getRegionService();

    // Application and QuanemexApplication come from separate bindings, and each is cached on its
    // own.
    Application getApplication();

    QuanemexApplication getQuanemexApplication();

    TrackingController getTrackingController2();

    ExecutorService getExecutorService();

    RequestQueue getRequestQueue();

    AdViewHolder getAdViewHolder();
}
