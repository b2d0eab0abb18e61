/*
 * Hosts the app's navigation graph and ties its controller to the toolbar and the bottom
 * navigation view, with helpers that fragments call to show or hide the bars, set the title and
 * pick a tab. At startup it fetches Firebase Remote Config, copies the values into AppPreferences
 * and, once a Firebase id is stored, checks for unread notifications and routes notification
 * extras to a search-results or price-drop screen. A preference listener links stored values back
 * to the UI: an unread-flag change restyles the For You tab, and a new Firebase id reruns the
 * fetch and notification handling. It is registered in onCreate and onRestart and removed in
 * onStop. Every onStart sends an app-launch tracking event.
 */
package com.quanemex.ui.navigation

import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.PorterDuff
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.onNavDestinationSelected
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.quanemex.MainNavigationDirections
import com.quanemex.R
import com.quanemex.api.service.NotificationService
import com.quanemex.dagger.Dagger
import com.quanemex.databinding.ActivityMainNavigationBinding
import com.quanemex.firebase.IdentityService
import com.quanemex.firebase.model.NotificationDocument
import com.quanemex.firebase.model.NotificationItem
import com.quanemex.tracking.Analytics
import com.quanemex.tracking.v2.TrackingEvent
import com.quanemex.tracking.v2.TrackingEventType
import com.quanemex.tracking.v2.TrackingService
import com.quanemex.ui.canitfit.CanItFitActivity
import com.quanemex.ui.canitfit.CanItFitPopupFragment
import com.quanemex.ui.preference.AppPreferences
import com.quanemex.util.SessionManager
import com.google.android.gms.tasks.Task
import com.google.ar.core.ArCoreApk
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.apache.commons.lang3.StringUtils
import java.util.HashMap

/**
 * Implements the popup's listener so the Can It Fit popup can open CanItFitActivity through
 * onConfirmSelected.
 */
class MainNavigationActivity : AppCompatActivity(), CanItFitPopupFragment.OnFragmentInteractionListener {

    /**
     * Resolved when the activity object is constructed, before onCreate runs.
     */
    private val appPreferences = Dagger.get(AppPreferences::class.java)

    private lateinit var appBarConfiguration: AppBarConfiguration
    /**
     * Every use goes through safe calls, so the helpers below do nothing if called before onCreate
     * inflates the layout.
     */
    private var binding: ActivityMainNavigationBinding? = null
    /**
     * Set only in onCreate after the nav host fragment is found; refreshNavMenuItem and
     * handleNotifications read it and must run after that.
     */
    private lateinit var navController: NavController
    /**
     * The For You tab's menu item, cached by setupBottomNavMenu; while null, setDashboardIcon does
     * nothing.
     */
    private var dashboardIcon: MenuItem? = null

    private val pageName = Analytics.buildPageName("_main_navigation_activity")

    /**
     * Kept in a field so the same instance is passed to register and unregister. Any other
     * preference key is ignored.
     */
    private var unreadNotificationListener: SharedPreferences.OnSharedPreferenceChangeListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        when (key) {
            "unreadNotifications" -> setDashboardIcon()
            "firebaseId" -> fetchRemoteConfigSettings {
                // Unlike startupAppServices, this path does not check that the id is non-blank
                // before fetching notifications.
                checkUnreadNotificationsExist()
                handleNotifications()
            }
        }
    }

    private val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    /**
     * Runs at construction. With a 3600-second minimum interval, a fetchAndActivate within an hour
     * of the last successful fetch uses cached values, and the XML defaults answer for keys never
     * fetched.
     */
    init {
        val configSettings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600L).build()

        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The restored back stack already holds any notification screen, so the extras are dropped.
        if (savedInstanceState != null) {
            intent.removeExtra("notificationType")
        }

        binding = ActivityMainNavigationBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        setSupportActionBar(binding?.toolbar)

        // Link navController to the nav host fragment
        val navHostFragment = supportFragmentManager
                .findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment? ?: return
        // If the fragment is missing, onCreate has already returned and skipped the bars, the
        // listener registration and the startup services.
        navController = navHostFragment.navController

        // top level destinations (fragments)
        val topLevelDestinations: Set<Int> = setOf(
                R.id.makePickerFragment,
                R.id.shopHomeFragment,
                R.id.forYouFragment,
                R.id.moreNavigationFragment
        )

        // set up the ui
        appBarConfiguration = AppBarConfiguration.Builder(topLevelDestinations)
                .setOpenableLayout(null)
                .setFallbackOnNavigateUpListener { false }
                .build()

        // setup action bar and bottom nav menu
        setupActionBar(navController, appBarConfiguration)
        // Must follow the navController assignment, because the menu setup wires tab taps to it.
        setupBottomNavMenu(navController)

        // initialize settings changed and remote settings
        appPreferences.registerOnSharedPreferenceChangeListener(unreadNotificationListener)
        // The listener is registered before startup, so a firebaseId or unread flag written while
        // the startup work runs reaches it.
        startupAppServices()

        // this is for debugging/development
        navController.addOnDestinationChangedListener { _, destination, _ ->
            var destinationName: String
            try {
                // getResourceName throws for an id that has no resource entry; the numeric id is
                // logged instead.
                destinationName = resources.getResourceName(destination.id)
            } catch (e: Resources.NotFoundException) {
                destinationName = destination.id.toString()
            }
            Log.d("NavigationActivity", "Navigated to $destinationName")
        }
    }

    // if notifications are pending open the notifications screen
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes handleNotifications read the new extras rather than
        // those of the launching intent.
        setIntent(intent)
        handleNotifications()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Navigates when the item id matches a destination in the graph; otherwise the default
        // menu handling gets the item.
        return item.onNavDestinationSelected(findNavController(R.id.my_nav_host_fragment))
                || super.onOptionsItemSelected(item)
    }

    override fun onRestart() {
        super.onRestart()
        // onStop removed the listener, so it is added back here, and the unread state is rechecked
        // because changes made while stopped were not delivered.
        appPreferences.registerOnSharedPreferenceChangeListener(unreadNotificationListener)
        checkUnreadNotificationsExist()
    }

    public override fun onStart() {
        super.onStart()
        // track app launch
        trackAppLaunch(SessionManager.visitorID)
    }

    override fun onStop() {
        super.onStop()
        appPreferences.unregisterOnSharedPreferenceChangeListener(unreadNotificationListener)
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.my_nav_host_fragment)
        // On a top-level destination there is no Up; the fallback listener returns false, so the
        // call reports it was not handled.
        return navController.navigateUp(appBarConfiguration)
    }

    fun refreshNavMenuItem(itemId: Int) {
        // A tab tap brings back the screens that were open on that tab (navigation 2.4+), so the
        // tab's own screen is brought to the top first.
        navController.popBackStack(itemId, false)
        // Clicking the item view runs the bottom view's selection listener just as a user tap
        // would, whether that is the default one or the fix listener.
        binding?.bottomNavView?.findViewById<View>(itemId)?.performClick()
    }

    fun changeStatusBarColor(resourceColor: Int) {
        window?.apply {
            // The status bar color only takes effect when the window draws the system bar
            // backgrounds. resourceColor is a color resource id, not a color value.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = resources.getColor(resourceColor)
        }

    }


    fun hideActionBar(){
        supportActionBar?.hide()
    }

    fun hideNavMenu() {
        binding?.bottomNavView?.visibility = View.GONE
    }

    fun showActionBar() {
        supportActionBar?.show()
    }

    fun showNavMenu() {
        binding?.bottomNavView?.visibility = View.VISIBLE
    }

    fun setActionBarTitle(title: String) {
        supportActionBar?.title = title
    }

    fun setNavMenuSelectedtItem(resourceId: Int) {
        // Setting the selected id runs the selection listener, so this navigates to the tab rather
        // than only highlighting it.
        binding?.bottomNavView?.selectedItemId = resourceId
    }

    /**
     * Called by CanItFitPopupFragment when the user confirms the popup.
     */
    override fun onConfirmSelected() {
        val intent = Intent(this, CanItFitActivity::class.java)
        startActivity(intent)

    }

    private fun checkUnreadNotificationsExist() {
        NotificationService(this).getNotifications(
                {
                }, {
            // A failed fetch clears the unread flag, which through the preference listener resets
            // the For You icon to the plain heart.
            appPreferences.unreadNotifications = false
            it.printStackTrace()
        })
    }

    private fun fetchRemoteConfigSettings(function: () -> Unit) {
        // The listener is bound to this activity and runs on success or failure, so preferences
        // are rewritten from active or default values and the callback always runs.
        remoteConfig.fetchAndActivate()
                .addOnCompleteListener(this) { task ->
                    logRemoteConfigFetchTaskResult(task)
                    setRemoteConfigSettingsToAppPreferences()
                    function()
                }
    }

    private fun handleNotifications() {
        val extras = intent.extras ?: return
        // Missing extras or an unknown type leave the current screen as it is. Extras are not
        // removed here; onCreate drops them after a restore, whose back stack already holds the screen.
        val notificationType = extras.getString("notificationType") ?: return

        if (notificationType == "NEW_INVENTORY_SAVED_SEARCH_NOTIFICATION") {
            // Without a vins string nothing happens, not even marking the notification read.
            val vins = extras.getString("vins") ?: return

            val action = MainNavigationDirections
                    .actionGlobalSearchResultsNotificationsFragment(vins)

            val notification = NotificationItem.fromBundle(extras)
            // The read mark is sent only for a non-blank timestamp and a present profile id;
            // navigation happens either way.
            if (notification.timestamp.isNotBlank() && notification.profileId != null){
                val service = NotificationService(this)
                service.markNotificationAsRead(notification)
            }

            navController.navigate(action)

        } else if (notificationType == "PRICE_DROP_NOTIFICATION") {
            // A null or empty inventories string skips navigation altogether.
            val inventoryJson = extras.getString("inventories")

            if (!inventoryJson.isNullOrEmpty()) {
                // The TypeToken keeps the list's element type, so Gson builds inventory objects
                // rather than generic maps.
                val listType = object : TypeToken<List<NotificationDocument.NotificationDocumentInventory>>() {}.type
                val inventories = Gson().fromJson<List<NotificationDocument.NotificationDocumentInventory>>(inventoryJson, listType)
                // Wraps the list in a new document with only inventories set, which is passed as
                // the destination's argument.
                val notificationDocument = NotificationDocument().apply {
                    this.inventories = inventories
                }

                val action = MainNavigationDirections
                        .actionGlobalPriceDropNotificationResultsFragment(notificationDocument)

                navController.navigate(action)
            }
        }
    }

    /************************************************************/
    /*                                                          */
    /*            Initialization Functions                      */
    /*                                                          */
    /************************************************************/
    private fun setupActionBar(navController: NavController, appBarConfig: AppBarConfiguration) {
        // Updates the toolbar title from each destination's label and shows Up except on the four
        // top-level destinations.
        setupActionBarWithNavController(navController, appBarConfig)
    }

    private fun setupBottomNavMenu(navController: NavController) {
        binding?.bottomNavView?.apply {
            // By default a tab tap navigates to the destination whose id matches the menu item id.
            setupWithNavController(navController)
        }

        dashboardIcon = binding?.bottomNavView?.menu?.findItem(R.id.forYouFragment)
        // Applies the stored unread flag right away rather than waiting for a preference change.
        setDashboardIcon()
        // The flag is read from values stored by an earlier fetch, so the fetch started in this
        // onCreate affects the menu only on a later creation. When set, its listener replaces the
        // default one, navigating by menu id and marking the item checked.
        if (appPreferences.getNavMenuFixEnabled()) {
            binding?.bottomNavView?.setOnNavigationItemSelectedListener {
                navController.navigate(it.itemId)
                updateBottomNavMenu(it.itemId)
                true
            }
        }
    }

    private fun startupAppServices() {
        ArCoreApk.getInstance().checkAvailability(this)
        // Given the application context, so the shared instance does not hold this activity.
        IdentityService.getSharedInstance(applicationContext)
        fetchRemoteConfigSettings {
            // Without a stored id, the listener's firebaseId case does this work later, once the
            // id is written.
            if (StringUtils.isNotBlank(appPreferences.getFirebaseId())) {
                checkUnreadNotificationsExist()
                handleNotifications()
            }
        }
    }

    /************************************************************/
    /*                                                          */
    /*            Analytics Functions                           */
    /*                                                          */
    /************************************************************/
    private fun trackAppLaunch(visitorId: String?) {
        // Sends an _app_launch page-enter event whose only field is the visitor id, which may be
        // null; the other optional arguments are null.
        val fields: Map<String, String?> = mapOf(
                "visitorId" to visitorId
        )
        val pageName = Analytics.buildPageName("_app_launch")
        val eventType = TrackingEventType.PageEnter
        val event = TrackingEvent(pageName, eventType, null, fields, null, null, null, null, null, null, null, null, null, null, null, false, false)
        TrackingService.trackEvent(event)
    }

    /**
     * Builds the same _app_launch page-enter event as trackAppLaunch, with the three utm values
     * added as fields; null values stay as null entries.
     */
    private fun trackBranchHandoff(visitorId: String?, utmCampaign: String?, utmSource: String?, utmMedium: String?) {
        val fields = HashMap<String, String?>()
        fields["visitorId"] = visitorId
        fields["utm_campaign"] = utmCampaign
        fields["utm_source"] = utmSource
        fields["utm_medium"] = utmMedium
        val pageName = Analytics.buildPageName("_app_launch")
        val eventType = TrackingEventType.PageEnter
        val event = TrackingEvent(pageName, eventType, null, fields, null, null, null, null, null, null, null, null,  null, null, null, false, false)
        TrackingService.trackEvent(event)
    }

    private fun trackPageEnter() {
        val eventType = TrackingEventType.PageEnter
        val event = TrackingEvent(pageName, eventType)
        TrackingService.trackEvent(event)
    }

    private fun updateBottomNavMenu(itemId: Int) {
        // Sets the check state directly on the menu item, without running any selection listener.
        binding?.bottomNavView?.menu?.findItem(itemId)?.isChecked = true
    }

    /************************************************************/
    /*                                                          */
    /*             Remote Config Related Functions               */
    /*                                                          */
    /************************************************************/
    private fun setDashboardIcon() {
        dashboardIcon?.apply {
            // The notification selector is shown with no tint mode so its own colors stay; the
            // heart is tinted with SRC_IN to take the menu's tint colors.
            if (appPreferences.unreadNotifications) {
                setIcon(R.drawable.dashboard_notification_selector)
                setIconTintMode(null)
            } else {
                setIcon(R.drawable.heart_on)
                setIconTintMode(PorterDuff.Mode.SRC_IN)
            }
        }
    }

    private fun logRemoteConfigFetchTaskResult(task: Task<Boolean>) {
        if (task.isSuccessful) {
            // True when newly fetched values were activated, false when the active values were
            // already current.
            val updated = task.result
            Log.d("Main_Nav_Activity", "Config params updated: $updated")
        } else {
            Log.d("Main_Nav_Activity", "Remote config fetch failed")
        }
    }

    /**
     * Runs after every fetch completion. A key missing from both fetched values and defaults reads
     * as false, an empty string or zero.
     */
    private fun setRemoteConfigSettingsToAppPreferences() {
        appPreferences.apply {
            setCCPAEnabled(remoteConfig.getBoolean("android_enable_ccpa"))
            insiderNotificationApiBaseUrl = remoteConfig.getString("insider_notification_api_base_url")
            marketoNewLeadsCampaign = remoteConfig.getString("marketo_new_leads_campaign")
            marketoUsedLeadsCampaign = remoteConfig.getString("marketo_used_leads_campaign")
            setLeadsV2Enabled(remoteConfig.getBoolean("android_enable_leads_service_v2"))
            setMediaV2SRPEnabled(remoteConfig.getBoolean("android_enable_media_v2_for_srp"))
            setMediaV2VDPEnabled(remoteConfig.getBoolean("android_enable_media_v2_for_vdp"))
            setMediaEndpointPhotosEnabled(remoteConfig.getBoolean("android_enable_media_endpoint_photos"))
            setMobileRestFilterCallEnabled(remoteConfig.getBoolean("android_enable_mobile_rest_filter_call"))
            setNavMenuFixEnabled(remoteConfig.getBoolean("android_nav_menu_fix_enabled"))
            setAbTestingEnabled(remoteConfig.getBoolean("andr_ted_6501_wtf"))
            setNewCalculatorEnabled(remoteConfig.getBoolean("ted_6647_android_new_calculator_enable"))
            setMaxSearchresultspageInventory(remoteConfig.getLong("max_searchresultspage_inventory"))
            setSandboxUrl(remoteConfig.getString("sandbox_url"))
        }
    }
}
