/*
 * Builds the app-wide Dagger object graph from one Application instance. Each provider method
 * either builds a service around that Application, hands out a library's shared instance, or wires
 * storage and networking pieces together. Most bindings are @Singleton, so a component creates
 * each of them once. Messenger is unscoped, so each injection gets a new Messenger, but every one
 * of them shares the singleton RequestProcessor, the five-thread backend pool and the main-thread
 * Handler. The network chain runs from RequestQueue to RequestProcessor to Messenger, which
 * AbTestingManager and ZipManager then consume.
 */
package com.quanemex.dagger;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.quanemex.QuanemexApplication;
import com.quanemex.R;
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
import com.quanemex.util.BackgroundPriorityDecorator;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.Provides;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class AndroidModule {

    /**
     * Qualifier that separates the five-thread pool from the unqualified single-thread
     * ExecutorService; the provider and provideMessenger's parameter both use this constant, so
     * they stay matched if it changes.
     */
    private static final String BACKEND_EXECUTOR = "BACKEND_EXECUTOR";

    /**
     * The one Application that the providers build on; provideApplication exposes this same
     * object, so methods taking Application as a parameter receive it too.
     */
    private final Application application;

    public AndroidModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    RegionService getRegionService(Application application) {
        return new RegionService(application);
    }

    @Provides
    @Singleton
    AbTestingManager provideAbTestingManager(Messenger messenger) {
        return new AbTestingManager(messenger);
    }

    @Provides
    @Singleton
    AdViewHolder provideAdViewHolder() {
        return new AdViewHolder(application);
    }

    @Provides
    @Singleton
    Analytics provideAnalyticTracker() {
        return new Analytics();
    }

    @Provides
    @Singleton
    AppPreferences provideAppPreferences() {
        return new AppPreferences(application);
    }

    @Provides
    @Singleton
    Application provideApplication() {
        return application;
    }

    @Provides
    @Singleton
    DatabaseHelper provideDatabaseHelper() {
        return new DatabaseHelper(application);
    }

    @Provides
    @Singleton
    QuanemexApplication provideQuanemexApplication() {
        // Throws ClassCastException if the module was constructed with an Application that is not
        // an QuanemexApplication.
        return (QuanemexApplication) application;
    }

    /**
     * Fixed pool of five background-priority threads, used by Messenger; tasks beyond five running
     * at once wait in the pool's unbounded queue.
     */
    @Provides
    @Singleton
    @Named(BACKEND_EXECUTOR)
    ExecutorService provideExecutor() {
        return Executors.newFixedThreadPool(5, new BackgroundPriorityDecorator.BackgroundPriorityThreadFactory());
    }

    /**
     * Unqualified binding with a single background-priority thread, so tasks submitted to it run
     * one at a time in submission order.
     */
    @Provides
    @Singleton
    ExecutorService provideExecutorService() {
        return Executors.newSingleThreadExecutor(new BackgroundPriorityDecorator.BackgroundPriorityThreadFactory());
    }

    @Provides
    @Singleton
    FirebaseCrashlytics provideFirebaseCrashlytics() {
        return FirebaseCrashlytics.getInstance();
    }

    /**
     * Plain Gson with builder defaults; no type adapters or naming policies are registered.
     */
    @Provides
    @Singleton
    com.google.gson.Gson provideGson() {
        return new GsonBuilder().create();
    }

    @Provides
    @Singleton
    Handler provideHandler() {
        // Bound to the main looper, so anything posted through this Handler runs on the UI thread,
        // whichever thread posts it.
        return new Handler(Looper.getMainLooper());
    }

    @Provides
    @Singleton
    ImageLoader provideImageLoader() {
        // Returns the library's shared loader; nothing in this module configures it.
        return ImageLoader.getInstance();
    }

    /**
     * Each DAO wrapper here takes its underlying DAO from the singleton DatabaseHelper, so every
     * storage class shares one helper.
     */
    @Provides
    @Singleton
    DealershipInventoryDao provideInventoryDao(DatabaseHelper databaseHelper) {
        return new DealershipInventoryDao(databaseHelper.getInventoryDbDao());
    }

    @Provides
    @Singleton
    ZipManager provideLocalLocationManager(Application application, Messenger messenger, AppPreferences preferences) {
        return new ZipManager(application, messenger, preferences);
    }

    @Provides
    @Singleton
    LocationManager provideLocationManager(Application application, AppPreferences preferences) {
        return new LocationManager(application, preferences);
    }

    /**
     * Not scoped: each injection builds a fresh Messenger, but its processor, pool and handler are
     * the shared singletons.
     */
    @Provides
    Messenger provideMessenger(RequestProcessor requestProcessor,
                               @Named(BACKEND_EXECUTOR) ExecutorService executorService,
                               Handler handler) {
        return new Messenger(requestProcessor, executorService, handler);
    }

    @Provides
    @Singleton
    RequestProcessor provideRequestProcessor(RequestQueue requestQueue) {
        return new RequestProcessor(requestQueue);
    }

    @Provides
    @Singleton
    RequestQueue provideRequestQueue() {
        RequestQueue requestQueue;

        // Responses are cached in a "volley" subfolder of the app cache directory, capped at 20 *
        // 1024 * 1024 = 20,971,520 bytes (20 MiB).
        File rootCache = new File(application.getCacheDir(), "volley");
        BasicNetwork network = new BasicNetwork(new HurlStack());
        DiskBasedCache diskBasedCache = new DiskBasedCache(rootCache, 20 * 1024 * 1024);

        requestQueue = new RequestQueue(diskBasedCache, network);
        // start() launches Volley's cache and network dispatcher threads; without it, requests
        // added to the queue would never be sent.
        requestQueue.start();

        return requestQueue;
    }

    @Provides
    @Singleton
    SubModelDao provideSubModelDao(DatabaseHelper databaseHelper) {
        return new SubModelDao(databaseHelper.getSubModelDbDao());
    }

    @Provides
    @Singleton
    Tracker provideTracker() {
        Tracker tracker = GoogleAnalytics.getInstance(application).newTracker(R.xml.ga_app_tracker);
        // Turns on advertising ID collection for this tracker, which is configured from the
        // ga_app_tracker XML resource.
        tracker.enableAdvertisingIdCollection(true);
        return tracker;
    }

    @Provides
    @Singleton
    TrackingController provideTrackingController2() {
        return TrackingController.instance(application);
    }

    @Provides
    @Singleton
    UnlockedInventoryDao provideUnlockedInventoryDao(DatabaseHelper databaseHelper) {
        return new UnlockedInventoryDao(databaseHelper.getUnlockedInventoryDao());
    }

    @Provides
    @Singleton
    VehicleAppraisalDao provideVehicleAppraisalDao(DatabaseHelper databaseHelper) {
        // The appraisal DAO needs two underlying DAOs, appraisals and style options, both taken
        // from the same helper.
        return new VehicleAppraisalDao(databaseHelper.getVehicleAppraisalDao(), databaseHelper.getStyleOptionsDao());
    }
}
