package com.quanemex.api.service

import android.content.Context
import android.util.Log
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.quanemex.dagger.Dagger
import com.quanemex.firebase.model.NotificationItem
import com.quanemex.ui.preference.AppPreferences
import com.quanemex.util.QuanemexHeaderUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONArray

/**
 * Fetches, marks and deletes notifications for one profile, and keeps the unread flag in
 * preferences in step with the server.
 */
class NotificationService(override val context: Context, private val appPreferences: AppPreferences, private val requestQueue: RequestQueue, private val gson: Gson): CancelingService() {

    constructor(context: Context): this(context, Dagger.get(AppPreferences::class.java), Dagger.get(RequestQueue::class.java), Dagger.get(Gson::class.java))

    override val networkTags: Array<String> = arrayOf(NETWORK_TAG.GET.tag)

    private fun getProfileId(): String = getProfileId(null)

    /**
     * The item's own profileId comes first, then the stored firebaseId, and an empty string when
     * both are null.
     */
    private fun getProfileId(notificationItem: NotificationItem?): String = notificationItem?.profileId ?: appPreferences.firebaseId ?: ""

    private fun checkForUnreadNotifications(notificationItems : List<NotificationItem>) {
        // Only supported types count toward the unread flag, so an unread item of any other type
        // leaves it false. An empty list also gives false.
        appPreferences.unreadNotifications = notificationItems.filter { isTypeSupported(it) }.any { !it.isRead }
    }

    /**
     * For profile "p1" and timestamp 100 this gives base + "p1/notifications/100"; callers append
     * "/read" or "/delete".
     */
    private fun createUrlWithProfileIdAndNotificationTimestamp(notificationItem: NotificationItem): String = getBaseUrl() + getProfileId(notificationItem) + "/notifications/" + notificationItem.timestamp

    private fun getBaseUrl(): String = appPreferences.insiderNotificationApiBaseUrl

    private fun isTypeSupported(notificationItem: NotificationItem): Boolean = "NEW_INVENTORY_SAVED_SEARCH_NOTIFICATION" == notificationItem.notificationType || "PRICE_DROP_NOTIFICATION" == notificationItem.notificationType

    private fun makePutRequest(url: String) {
        val putReq = QuanemexHeaderUtil
                .getStringRequestWithHeaders(
                        Request.Method.PUT,
                        url,
                        Response.Listener { updateUnreadNotificationsPresenceInPreferences() },
                        Response.ErrorListener {
                            Log.w("Notification Error: ", it.toString())
                            updateUnreadNotificationsPresenceInPreferences()
                        })
        requestQueue.add(putReq)
    }

    /**
     * The listeners do nothing; the refetch runs only for its side effect on the unread flag.
     */
    private fun updateUnreadNotificationsPresenceInPreferences() = getNotifications({}, {})

    fun markNotificationAsRead(notificationItem: NotificationItem) = makePutRequest(createUrlWithProfileIdAndNotificationTimestamp(notificationItem) + "/read")

    fun deleteNotification(notificationItem: NotificationItem) = makePutRequest(createUrlWithProfileIdAndNotificationTimestamp(notificationItem) + "/delete")

    fun getNotifications(listener: Response.Listener<List<NotificationItem>>, errorListener: Response.ErrorListener) {
        val notificationsRequest = QuanemexHeaderUtil.getJsonArrayRequestWithHeaders(getBaseUrl() + getProfileId() + "/notifications?includeDeleted=false", Response.Listener<JSONArray> {
            // The element type is passed at runtime because generics are erased; without it Gson
            // would not build NotificationItem objects.
            val notificationType = TypeToken.getParameterized(MutableList::class.java, NotificationItem::class.java).type
            val notificationItems: List<NotificationItem> = gson.fromJson<List<NotificationItem>>(it.toString(), notificationType)

            // First handle unread checks
            checkForUnreadNotifications(notificationItems)

            listener.onResponse(notificationItems)

        }, errorListener)

        notificationsRequest.tag = NETWORK_TAG.GET.tag
        requestQueue.add(notificationsRequest)
    }

    enum class NETWORK_TAG (val tag: String) {
        GET("GetNotifications")
    }
}
