/*
 * Implements AppComponent by wiring one provider per exposed type to the AndroidModule factories,
 * then answering each getter from those providers. The private constructor runs initialize once.
 * That method must assign every provider in dependency order, because later factories capture the
 * current values of earlier provider fields. Every provider except the Messenger one is wrapped in
 * DoubleCheck, so each such type is built lazily on first request and reused afterwards, while
 * each Messenger request builds a fresh one. Instances come only from Builder, which insists on an
 * AndroidModule before build.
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

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Kept for getMessenger, which calls the static factory helper directly with this module.
   */
  private final AndroidModule androidModule;

  /**
   * The provider fields are not final because initialize, not a field initializer, assigns them,
   * and each stays null until that method has run.
   */
  private Provider<Application> provideApplicationProvider;

  private Provider<QuanemexApplication> provideQuanemexApplicationProvider;

  private Provider<Handler> provideHandlerProvider;

  private Provider<RequestProcessor> provideRequestProcessorProvider;

  /**
   * Read only when a Messenger is built, both in the wired Messenger provider and in getMessenger.
   */
  private Provider<ExecutorService> provideExecutorProvider;

  private Provider<ExecutorService> provideExecutorServiceProvider;

  private Provider<Tracker> provideTrackerProvider;

  private Provider<TrackingController> provideTrackingController2Provider;

  private Provider<AppPreferences> provideAppPreferencesProvider;

  private Provider<AdViewHolder> provideAdViewHolderProvider;

  private Provider<Analytics> provideAnalyticTrackerProvider;

  private Provider<DatabaseHelper> provideDatabaseHelperProvider;

  private Provider<ImageLoader> provideImageLoaderProvider;

  private Provider<VehicleAppraisalDao> provideVehicleAppraisalDaoProvider;

  private Provider<SubModelDao> provideSubModelDaoProvider;

  private Provider<DealershipInventoryDao> provideInventoryDaoProvider;

  private Provider<UnlockedInventoryDao> provideUnlockedInventoryDaoProvider;

  private Provider<Messenger> provideMessengerProvider;

  private Provider<AbTestingManager> provideAbTestingManagerProvider;

  private Provider<ZipManager> provideLocalLocationManagerProvider;

  private Provider<LocationManager> provideLocationManagerProvider;

  private Provider<FirebaseCrashlytics> provideFirebaseCrashlyticsProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<RequestQueue> provideRequestQueueProvider;

  private Provider<RegionService> getRegionServiceProvider;

  /**
   * Private, so that only Builder.build can create a component, and only after it has checked the
   * module.
   */
  private DaggerAppComponent(AndroidModule androidModuleParam) {
    this.androidModule = androidModuleParam;
    initialize(androidModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each create call copies the current value of the provider fields it
   * receives, so a dependency's provider must be assigned on an earlier line. Passing a field that
   * is not yet assigned would store null and fail with a NullPointerException when the dependent
   * is first requested.
   */
  private void initialize(final AndroidModule androidModuleParam) {
    // DoubleCheck.provider memoizes: the first get() runs the factory under a lock, and later
    // calls return that same object.
    this.provideApplicationProvider = DoubleCheck.provider(AndroidModule_ProvideApplicationFactory.create(androidModuleParam));
    this.provideQuanemexApplicationProvider = DoubleCheck.provider(AndroidModule_ProvideQuanemexApplicationFactory.create(androidModuleParam));
    this.provideHandlerProvider = DoubleCheck.provider(AndroidModule_ProvideHandlerFactory.create(androidModuleParam));
    // Assigned before the request processor line because that factory takes this provider.
    this.provideRequestQueueProvider = DoubleCheck.provider(AndroidModule_ProvideRequestQueueFactory.create(androidModuleParam));
    this.provideRequestProcessorProvider = DoubleCheck.provider(AndroidModule_ProvideRequestProcessorFactory.create(androidModuleParam, provideRequestQueueProvider));
    this.provideExecutorProvider = DoubleCheck.provider(AndroidModule_ProvideExecutorFactory.create(androidModuleParam));
    this.provideExecutorServiceProvider = DoubleCheck.provider(AndroidModule_ProvideExecutorServiceFactory.create(androidModuleParam));
    this.provideTrackerProvider = DoubleCheck.provider(AndroidModule_ProvideTrackerFactory.create(androidModuleParam));
    this.provideTrackingController2Provider = DoubleCheck.provider(AndroidModule_ProvideTrackingController2Factory.create(androidModuleParam));
    this.provideAppPreferencesProvider = DoubleCheck.provider(AndroidModule_ProvideAppPreferencesFactory.create(androidModuleParam));
    this.provideAdViewHolderProvider = DoubleCheck.provider(AndroidModule_ProvideAdViewHolderFactory.create(androidModuleParam));
    this.provideAnalyticTrackerProvider = DoubleCheck.provider(AndroidModule_ProvideAnalyticTrackerFactory.create(androidModuleParam));
    // The database helper provider is set up before the four DAO providers that follow, and all
    // four share it, so they receive the same helper instance.
    this.provideDatabaseHelperProvider = DoubleCheck.provider(AndroidModule_ProvideDatabaseHelperFactory.create(androidModuleParam));
    this.provideImageLoaderProvider = DoubleCheck.provider(AndroidModule_ProvideImageLoaderFactory.create(androidModuleParam));
    this.provideVehicleAppraisalDaoProvider = DoubleCheck.provider(AndroidModule_ProvideVehicleAppraisalDaoFactory.create(androidModuleParam, provideDatabaseHelperProvider));
    this.provideSubModelDaoProvider = DoubleCheck.provider(AndroidModule_ProvideSubModelDaoFactory.create(androidModuleParam, provideDatabaseHelperProvider));
    this.provideInventoryDaoProvider = DoubleCheck.provider(AndroidModule_ProvideInventoryDaoFactory.create(androidModuleParam, provideDatabaseHelperProvider));
    this.provideUnlockedInventoryDaoProvider = DoubleCheck.provider(AndroidModule_ProvideUnlockedInventoryDaoFactory.create(androidModuleParam, provideDatabaseHelperProvider));
    // Left unwrapped, so each get() on this provider builds a new Messenger, though its processor,
    // executor and handler are the cached ones.
    this.provideMessengerProvider = AndroidModule_ProvideMessengerFactory.create(androidModuleParam, provideRequestProcessorProvider, provideExecutorProvider, provideHandlerProvider);
    // The AbTestingManager is cached, so the Messenger it captures is created once, at the
    // manager's first request.
    this.provideAbTestingManagerProvider = DoubleCheck.provider(AndroidModule_ProvideAbTestingManagerFactory.create(androidModuleParam, provideMessengerProvider));
    // The ZipManager receives the Application, a Messenger and AppPreferences, and all three
    // providers are assigned above this line.
    this.provideLocalLocationManagerProvider = DoubleCheck.provider(AndroidModule_ProvideLocalLocationManagerFactory.create(androidModuleParam, provideApplicationProvider, provideMessengerProvider, provideAppPreferencesProvider));
    // LocationManager depends only on the Application and AppPreferences providers, both set
    // earlier.
    this.provideLocationManagerProvider = DoubleCheck.provider(AndroidModule_ProvideLocationManagerFactory.create(androidModuleParam, provideApplicationProvider, provideAppPreferencesProvider));
    this.provideFirebaseCrashlyticsProvider = DoubleCheck.provider(AndroidModule_ProvideFirebaseCrashlyticsFactory.create(androidModuleParam));
    this.provideGsonProvider = DoubleCheck.provider(AndroidModule_ProvideGsonFactory.create(androidModuleParam));
    // The RegionService binding receives the application provider assigned on the first line of
    // this method.
    this.getRegionServiceProvider = DoubleCheck.provider(AndroidModule_GetRegionServiceFactory.create(androidModuleParam, provideApplicationProvider));
  }

  @Override
  public AbTestingManager getAbTestingManager() {
    return provideAbTestingManagerProvider.get();
  }

  @Override
  public AdViewHolder getAdViewHolder() {
    return provideAdViewHolderProvider.get();
  }

  @Override
  public Analytics getAnalyticTracker() {
    return provideAnalyticTrackerProvider.get();
  }

  @Override
  public AppPreferences getAppPreferences() {
    return provideAppPreferencesProvider.get();
  }

  @Override
  public Application getApplication() {
    return provideApplicationProvider.get();
  }

  @Override
  public DatabaseHelper getDatabaseHelper() {
    return provideDatabaseHelperProvider.get();
  }

  @Override
  public QuanemexApplication getQuanemexApplication() {
    return provideQuanemexApplicationProvider.get();
  }

  @Override
  public ExecutorService getExecutor() {
    return provideExecutorServiceProvider.get();
  }

  @Override
  public ExecutorService getExecutorService() {
    return provideExecutorServiceProvider.get();
  }

  @Override
  public FirebaseCrashlytics getFirebaseCrashlytics() {
    return provideFirebaseCrashlyticsProvider.get();
  }

  @Override
  public Gson getGson() {
    return provideGsonProvider.get();
  }

  /**
   * The cached Handler returned here is the same one passed into every Messenger.
   */
  @Override
  public Handler getHandler() {
    return provideHandlerProvider.get();
  }

  @Override
  public ImageLoader getImageLoader() {
    return provideImageLoaderProvider.get();
  }

  @Override
  public DealershipInventoryDao getInventoryDao() {
    return provideInventoryDaoProvider.get();
  }

  @Override
  public ZipManager getLocalLocationManager() {
    return provideLocalLocationManagerProvider.get();
  }

  @Override
  public LocationManager getLocationManager() {
    return provideLocationManagerProvider.get();
  }

  /**
   * Bypasses provideMessengerProvider and calls the factory helper with the cached dependencies.
   * Either way, each call returns a new Messenger and fails with NullPointerException if the
   * module yields null.
   */
  @Override
  public Messenger getMessenger() {
    return AndroidModule_ProvideMessengerFactory.provideMessenger(androidModule, provideRequestProcessorProvider.get(), provideExecutorProvider.get(), provideHandlerProvider.get());
  }

  @Override
  public RegionService getRegionService() {
    return getRegionServiceProvider.get();
  }

  @Override
  public RequestProcessor getRequestProcessor() {
    return provideRequestProcessorProvider.get();
  }

  /**
   * Returns the same cached queue that the request processor was built with.
   */
  @Override
  public RequestQueue getRequestQueue() {
    return provideRequestQueueProvider.get();
  }

  @Override
  public SubModelDao getSubModelDao() {
    return provideSubModelDaoProvider.get();
  }

  @Override
  public Tracker getTracker() {
    return provideTrackerProvider.get();
  }

  @Override
  public TrackingController getTrackingController2() {
    return provideTrackingController2Provider.get();
  }

  /**
   * Backed by the same cached DatabaseHelper as the other DAO getters.
   */
  @Override
  public UnlockedInventoryDao getUnlockedInventoryDao() {
    return provideUnlockedInventoryDaoProvider.get();
  }

  @Override
  public VehicleAppraisalDao getVehicleAppraisalDao() {
    return provideVehicleAppraisalDaoProvider.get();
  }

  /**
   * Collects the one required module, since the component has no other inputs.
   */
  public static final class Builder {
    private AndroidModule androidModule;

    private Builder() {
    }

    /**
     * Rejects null at once with a NullPointerException. Calling this again replaces the stored
     * module.
     */
    public Builder androidModule(AndroidModule androidModule) {
      this.androidModule = Preconditions.checkNotNull(androidModule);
      return this;
    }

    /**
     * Throws IllegalStateException if androidModule was never set. Each call returns a new
     * component with its own caches, so singletons are per component instance.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(androidModule, AndroidModule.class);
      return new DaggerAppComponent(androidModule);
    }
  }
}
